// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
// It keeps what each call hands it; a test or a run, standing for the ad network, reads that and
// answers through the kept listeners.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IronSource {
    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public static RewardedVideoListener rewardedVideoListener;
    public static InterstitialListener interstitialListener;
    public static final Map<String, String> metaData = new LinkedHashMap<>();
    public static String appKey;
    public static AD_UNIT[] adUnits;
    /** The placement names that shows asked for, in order. */
    public static final List<String> shownPlacements = new ArrayList<>();
    public static int interstitialLoads;
    public static boolean rewardedVideoAvailable, interstitialReady;
    public static Activity resumedActivity;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
        adUnits = units;
    }

    public static boolean isRewardedVideoAvailable() {
        // Returns a flag that the tests set directly, whereas the real SDK reports whether a
        // rewarded video is actually loaded.
        return rewardedVideoAvailable;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        // Only counts the calls. The real SDK starts an interstitial load and later answers
        // through the interstitial listener.
        interstitialLoads++;
    }

    public static void showInterstitial(String placementName) {
        shownPlacements.add(placementName);
    }

    public static void showRewardedVideo(String placementName) {
        shownPlacements.add(placementName);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        banner.placementName = placementName;
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroyed = true;
        }
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }
}
