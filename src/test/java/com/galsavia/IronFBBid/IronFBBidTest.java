/*
 * Robolectric tests that drive the IronFBBid plug-in against the IronSource stub and act as the ad
 * network by calling the listeners the stub kept. A proxy listener records every callback that
 * reaches the host as the method name plus its arguments. Each test then compares that record, and
 * the fields the stub filled, with the expected sequence. setUp clears the stub's static state and
 * installs the recorder before each test, because both the stub's fields and the plug-in's host
 * listener are static and shared.
 */
package com.galsavia.IronFBBid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronFBBidTest {
    /**
     * Read when this test class is initialized, before any setUp in it installs the recorder, so
     * that one test can put the plug-in's default listener back.
     */
    private static final IronFBBid.mIronFBListener DEFAULT_LISTENER = IronFBBid.mListener;
    private final List<String> mCalls = new ArrayList<>();
    /**
     * A dynamic proxy implements the listener interface. It returns null for every call, which
     * suits callbacks that return nothing.
     */
    private final IronFBBid.mIronFBListener mRecorder = (IronFBBid.mIronFBListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {IronFBBid.mIronFBListener.class},
            (proxy, method, args) -> {
                // args is null for a method without parameters, so such a call is recorded by name
                // alone ("OnRewOpened"). Otherwise Arrays.toString adds the values, e.g.
                // "OnBanLoadFail[606 No fill]".
                mCalls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                return null;
            });
    private Activity mActivity;
    private IronFBBid mPlugin;
    private FrameLayout mContainer;

    @Before
    public void setUp() {
        // The stub keeps everything in static fields. Each one is reset so that placements, loads
        // or metadata from an earlier test cannot leak into this test's asserts.
        IronSource.rewardedVideoListener = null;
        IronSource.interstitialListener = null;
        IronSource.metaData.clear();
        IronSource.appKey = null;
        IronSource.adUnits = null;
        IronSource.shownPlacements.clear();
        IronSource.interstitialLoads = 0;
        IronSource.rewardedVideoAvailable = IronSource.interstitialReady = false;
        IronSource.resumedActivity = null;
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mContainer = new FrameLayout(mActivity);
        // Built with the debug flag on, so its failure callbacks are logged;
        // failuresAreLoggedOnlyInDebug depends on this.
        mPlugin = new IronFBBid(new Object(), mActivity, true);
        mPlugin.setListener(mRecorder);
    }

    /**
     * LoadBanner adds the banner layout to the container, so the index counts every earlier child,
     * including any plain View a test put there first.
     */
    private IronSourceBannerLayout banner(int index) {
        return (IronSourceBannerLayout) mContainer.getChildAt(index);
    }

    @Test
    public void initializeStartsTheSdkAndTellsTheHost() {
        mPlugin.InitializeIronFb("appKey");

        assertEquals("appKey", IronSource.appKey);
        // The ad units must be passed in exactly this order, and initialization reports only
        // OnSdkInitialized to the host.
        assertEquals(Arrays.asList(IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER), Arrays.asList(IronSource.adUnits));
        assertNotNull(IronSource.rewardedVideoListener);
        assertNotNull(IronSource.interstitialListener);
        assertEquals(Arrays.asList("OnSdkInitialized"), mCalls);
    }

    @Test
    public void rewardedVideoShowsThePlacementAndReachesTheHost() {
        mPlugin.InitializeIronFb("appKey");
        // Availability is read straight from the stub's flag, so it changes only when the test
        // sets it.
        assertFalse(mPlugin.IsRewardedVideoAvailable());
        IronSource.rewardedVideoAvailable = true;
        assertTrue(mPlugin.IsRewardedVideoAvailable());
        mPlugin.SetRewardPlacementName("Home");
        mPlugin.ShowRewardedVideo();
        Placement placement = new Placement("Home", "coins", 5);
        IronSource.rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        IronSource.rewardedVideoListener.onRewardedVideoAdOpened();
        IronSource.rewardedVideoListener.onRewardedVideoAdStarted();
        IronSource.rewardedVideoListener.onRewardedVideoAdClicked(placement);
        IronSource.rewardedVideoListener.onRewardedVideoAdEnded();
        // The host receives the placement name, the amount and the reward name in that order. For
        // example, Placement("Home", "coins", 5) arrives as [Home, 5, coins], which differs from
        // the constructor's argument order.
        IronSource.rewardedVideoListener.onRewardedVideoAdRewarded(placement);
        IronSource.rewardedVideoListener.onRewardedVideoAdClosed();

        // The show call passes on the name set earlier with SetRewardPlacementName.
        assertEquals(Arrays.asList("Home"), IronSource.shownPlacements);
        assertEquals(Arrays.asList("OnSdkInitialized", "OnRewAvailChanged[true]", "OnRewOpened", "OnRewStarted",
                "OnRewClicked", "OnRewEnded", "OnRewRewarded[Home, 5, coins]", "OnRewClosed"), mCalls);
    }

    @Test
    public void interstitialLoadsShowsThePlacementAndReachesTheHost() {
        mPlugin.InitializeIronFb("appKey");
        mPlugin.LoadInterstitial();
        // Each LoadInterstitial asks the SDK for one load.
        assertEquals(1, IronSource.interstitialLoads);
        assertFalse(mPlugin.IsInterstitialAvailable());
        IronSource.interstitialReady = true;
        assertTrue(mPlugin.IsInterstitialAvailable());
        mPlugin.SetInterestitialPlacementName("Level");
        mPlugin.ShowInterstitial();
        IronSource.interstitialListener.onInterstitialAdReady();
        IronSource.interstitialListener.onInterstitialAdOpened();
        IronSource.interstitialListener.onInterstitialAdShowSucceeded();
        IronSource.interstitialListener.onInterstitialAdClicked();
        IronSource.interstitialListener.onInterstitialAdClosed();

        assertEquals(Arrays.asList("Level"), IronSource.shownPlacements);
        assertEquals(Arrays.asList("OnSdkInitialized", "OnIntReady", "OnIntOpened", "OnIntShowSuccess",
                "OnIntClicked", "OnIntClosed"), mCalls);
    }

    @Test
    public void bannerFillsTheContainerLoadsThePlacementAndIsDestroyed() {
        mPlugin.SetBannerPlacementName("Bottom");
        mPlugin.LoadBanner(mContainer, 0);

        assertEquals(1, mContainer.getChildCount());
        // The banner is added filling the container's width and wrapping its height.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, banner(0).getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, banner(0).getLayoutParams().height);
        assertEquals("Bottom", banner(0).placementName);
        banner(0).listener.onBannerAdLoaded();
        banner(0).listener.onBannerAdClicked();
        assertEquals(Arrays.asList("OnBanLoaded", "OnBanClicked"), mCalls);
        mPlugin.Destroy();
        // After Destroy the banner is still a child of the container, so it can still be read
        // here.
        assertTrue(banner(0).destroyed);
    }

    @Test
    public void theHostListenerIsSharedAndTheDefaultOneTakesEveryCallback() {
        IronFBBid other = new IronFBBid(new Object(), mActivity, false);
        other.InitializeIronFb("appKey");
        assertEquals(Arrays.asList("OnSdkInitialized"), mCalls);

        // Putting the default listener back cannot leak into the next test, because setUp installs
        // the recorder again. The calls below check that the default listener takes rewarded,
        // interstitial and banner callbacks without throwing.
        IronFBBid.mListener = DEFAULT_LISTENER;
        other.InitializeIronFb("appKey");
        other.LoadBanner(mContainer, 0);
        IronSource.rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("Home", "coins", 5));
        IronSource.interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(1, "x"));
        banner(0).listener.onBannerAdLoadFailed(new IronSourceError(2, "y"));
        assertEquals("SDK Initialized", ShadowLog.getLogsForTag("galsavia").get(0).msg);
    }

    @Test
    public void resumeAndPauseHandTheHostActivityToTheSdk() {
        mPlugin.Resume();
        // Resume and Pause pass the host activity to the SDK's lifecycle calls. The stub stores it
        // on resume and clears it on pause.
        assertSame(mActivity, IronSource.resumedActivity);
        mPlugin.Pause();
        assertNull(IronSource.resumedActivity);
        assertEquals(Activity.class.getName(), mPlugin.ActivityName());
    }

    @Test
    public void failuresAreLoggedOnlyInDebug() {
        // The stub keeps only the last listener it was given, so this failure goes to the
        // non-debug instance's listener and nothing is logged.
        new IronFBBid(new Object(), mActivity, false).InitializeIronFb("appKey");
        IronSource.rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads"));
        assertTrue(ShadowLog.getLogsForTag(IronFBBid.TAG).isEmpty());

        // Initializing the debug instance replaces the SDK listener, so the same failure is now
        // logged as "Rew Show Failed - code message".
        mPlugin.InitializeIronFb("appKey");
        IronSource.rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads"));
        assertEquals("Rew Show Failed - 509 No ads", ShadowLog.getLogsForTag(IronFBBid.TAG).get(0).msg);
    }

    @Test
    public void bannerTypeCodesPickTheSize() {
        // The codes map as follows: 2 to LARGE, 3 to RECTANGLE, 4 to SMART and 7 to BANNER. Every
        // call adds a new child, so banner(i) belongs to the i-th call.
        int[] types = {2, 3, 4, 7};
        for (int type : types) {
            mPlugin.LoadBanner(mContainer, type);
        }
        assertEquals(ISBannerSize.LARGE, banner(0).size);
        assertEquals(ISBannerSize.RECTANGLE, banner(1).size);
        assertEquals(ISBannerSize.SMART, banner(2).size);
        assertEquals(ISBannerSize.BANNER, banner(3).size);
    }

    @Test
    public void aFailedBannerLoadEmptiesTheContainer() {
        mContainer.addView(new View(mActivity));
        mPlugin.LoadBanner(mContainer, 0);
        // The banner is at index 1 because of the View added first.
        banner(1).listener.onBannerAdLoadFailed(new IronSourceError(606, "No fill"));

        // A failed load removes every child of the container, not just the banner, and the host
        // receives the code and the message.
        assertEquals(0, mContainer.getChildCount());
        assertEquals(Arrays.asList("OnBanLoadFail[606 No fill]"), mCalls);
    }

    @Test
    public void loadingAgainDestroysTheOldBannerAndDestroyedBannerTheNewest() {
        mPlugin.LoadBanner(mContainer, 0);
        mPlugin.LoadBanner(mContainer, 0);
        // A second load destroys the earlier banner but leaves it in the container.
        assertTrue(banner(0).destroyed);
        assertFalse(banner(1).destroyed);
        // DestroyedBanner destroys only the banner loaded last.
        mPlugin.DestroyedBanner();

        assertTrue(banner(1).destroyed);
    }

    @Test
    public void showAndLoadFailuresReachTheHostAsCodeAndMessage() {
        mPlugin.InitializeIronFb("appKey");
        IronSource.rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads"));
        IronSource.interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(510, "Load failed"));
        IronSource.interstitialListener.onInterstitialAdShowFailed(new IronSourceError(520, "Show failed"));

        // Every failure reaches the host as its code followed by its message, e.g. 510 and "Load
        // failed" become "[510 Load failed]".
        assertEquals(Arrays.asList("OnSdkInitialized", "OnRewShowFail[509 No ads]",
                "OnIntLoadFailed[510 Load failed]", "OnIntShowFail[520 Show failed]"), mCalls);
    }

    @Test
    public void biddingMetadataIsSetOnlyWhenBiddingCameFirst() {
        mPlugin.InitializeIronFb("appKey");
        // Without bidding, initialization sets no metadata.
        assertTrue(IronSource.metaData.isEmpty());

        mPlugin.IsUsingFbBidding(true);
        mPlugin.InitializeIronFb("appKey");
        // After IsUsingFbBidding(true), initialization sets three keys. The stub's LinkedHashMap
        // keeps insertion order, so this string also checks the order in which they were set.
        assertEquals("{Facebook_IS_CacheFlag=IMAGE, AdMob_TFCD=false, AdMob_TFUA=false}", IronSource.metaData.toString());
    }

    @Test
    public void noPlacementNameAsksForNull() {
        mPlugin.ShowRewardedVideo();
        mPlugin.ShowInterstitial();
        // Without a placement name, both shows pass null to the SDK.
        assertEquals(Arrays.asList(null, null), IronSource.shownPlacements);
    }
}
