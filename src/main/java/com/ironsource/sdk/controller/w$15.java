/*
 * Reports a failed product initialization on whatever thread runs it: rewarded video, interstitial
 * and banner failures are logged and passed to a listener looked up from the controller, offerwall
 * and offerwall-credit failures go to methods on the controller's P field, and other types are
 * ignored.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;
import com.ironsource.sdk.j.a.a;

final class w$15 implements Runnable {
    private w controller;
    private e adType;
    private c productInfo;
    private String message;

    w$15(w controller, e adType, c productInfo, String message) {
        this.controller = controller;
        this.adType = adType;
        this.productInfo = productInfo;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.adType == e.RewardedVideo || this.adType == e.Interstitial
                || this.adType == e.Banner) {
            // A null productInfo or empty b drops the failure entirely, without even logging it.
            if (this.productInfo != null && !TextUtils.isEmpty(this.productInfo.b)) {
                a listener = w.access$3500(this.controller, this.adType);
                Log.d(this.controller.a_3, "onAdProductInitFailed (message:" + this.message + ")(" + this.adType + ")");
                // The log line is written even when no listener is found.
                if (listener != null) {
                    listener.a(this.adType, this.productInfo.b, this.message);
                }
            }
        } else if (this.adType == e.OfferWall) {
            this.controller.P.onOfferwallInitFail(this.message);
        } else if (this.adType == e.OfferWallCredits) {
            this.controller.P.onGetOWCreditsFailed(this.message);
        }
    }
}
