package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;

final class w$15 implements Runnable {
    private w d_3;
    private com.ironsource.sdk.g.d.e a;
    private com.ironsource.sdk.g.c b;
    private String c;

    w$15(w controller, com.ironsource.sdk.g.d.e adType, com.ironsource.sdk.g.c productInfo, String message) {
        this.d_3 = controller;
        this.a = adType;
        this.b = productInfo;
        this.c = message;
    }

    @Override
    public final void run() {
        if (this.a == com.ironsource.sdk.g.d.e.RewardedVideo || this.a == com.ironsource.sdk.g.d.e.Interstitial
                || this.a == com.ironsource.sdk.g.d.e.Banner) {
            // Placement types are only reported when product info and its b field are present; a
            // null product or empty b drops the failure silently, since the listener call needs b.
            if (this.b != null && !TextUtils.isEmpty(this.b.b)) {
                // The listener is chosen per ad type; a null result still logs but skips
                // notification.
                com.ironsource.sdk.j.a.a listener = w.access$3500(this.d_3, this.a);
                Log.d(this.d_3.a_3, "onAdProductInitFailed (message:" + this.c + ")(" + this.a + ")");
                if (listener != null) {
                    listener.a(this.a, this.b.b, this.c);
                }
            }
        } else if (this.a == com.ironsource.sdk.g.d.e.OfferWall) {
            // OfferWall and OfferWallCredits bypass that check and go straight to P.
            this.d_3.P.onOfferwallInitFail(this.c);
        } else if (this.a == com.ironsource.sdk.g.d.e.OfferWallCredits) {
            this.d_3.P.onGetOWCreditsFailed(this.c);
        }
    }
}
