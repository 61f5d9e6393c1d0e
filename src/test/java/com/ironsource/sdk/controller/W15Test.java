/*
 * Tests for the controller w's reporting of failed ad product initializations.
 * onAdProductInitFailed posts its work to the main looper, so each case drains that looper before
 * checking which listener received the failure. Product failures go to the listener registered for
 * their type in an EnumMap. Offerwall and offerwall-credit failures go to the controller's own
 * offerwall listener.
 */
package com.ironsource.sdk.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class W15Test {
    private final List<String> mCalls = new ArrayList<>();
    /**
     * This map is handed to the controller, which looks listeners up by product type. A type with
     * no entry therefore has no listener.
     */
    private final Map<e, com.ironsource.sdk.j.a.a> mProductListeners = new EnumMap<>(e.class);
    private final w mController = new w(new w.OfferwallListener() {
        @Override
        public void onOfferwallInitFail(String description) {
            mCalls.add("onOfferwallInitFail " + description);
        }

        @Override
        public void onGetOWCreditsFailed(String description) {
            mCalls.add("onGetOWCreditsFailed " + description);
        }
    }, mProductListeners);

    private void initFailed(e type, c product, String message) {
        mController.onAdProductInitFailed(type, product, message);
        // Running the main looper here makes the task posted by onAdProductInitFailed finish
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedProductReachesTheListenerOfItsType() {
        // A named product of a type that has a listener reaches that listener as type, name and
        // message. An OfferWall failure reaches onOfferwallInitFail with the message, even when
        // the product is null.
        mProductListeners.put(e.RewardedVideo, (type, name, message) -> mCalls.add(type + " " + name + " " + message));
        initFailed(e.RewardedVideo, new c("rv"), "timeout");
        initFailed(e.OfferWall, null, "no offers");

        assertEquals(Arrays.asList("RewardedVideo rv timeout", "onOfferwallInitFail no offers"), mCalls);
    }

    @Test
    public void productFailuresWithoutNameOrListenerReachNoListener() {
        mProductListeners.put(e.Interstitial, (type, name, message) -> mCalls.add(type + " " + name));
        // Three cases reach no listener here: an empty product name, a null product, and a type
        // with no registered listener. The missing-listener case is the one logged under tag "w",
        // with the message and the type.
        initFailed(e.Interstitial, new c(""), "empty name");
        initFailed(e.Interstitial, null, "no product");
        initFailed(e.Banner, new c("ban"), "no listener");
        // OfferWallCredits failures go to onGetOWCreditsFailed, with a null product as well.
        initFailed(e.OfferWallCredits, null, "no credits");

        assertEquals(Arrays.asList("onGetOWCreditsFailed no credits"), mCalls);
        assertEquals("onAdProductInitFailed (message:no listener)(Banner)", ShadowLog.getLogsForTag("w").get(0).msg);
    }
}
