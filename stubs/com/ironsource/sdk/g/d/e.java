// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
package com.ironsource.sdk.g.d;

/** The ad product types. */
public enum e { RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits }
