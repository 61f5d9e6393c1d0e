// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
package com.ironsource.mediationsdk;

public enum ISBannerSize { BANNER, LARGE, RECTANGLE, SMART }
