// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
// The SDK controller that w$15 belongs to, with just what w$15 reads; the mediation layer that
// hands it its listeners is not rebuilt.
package com.ironsource.sdk.controller;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;
import com.ironsource.sdk.j.a.a;

import java.util.Map;

public class w {
    final String a_3 = "w";
    final OfferwallListener P;
    private final Map<e, a> mProductListeners;

    public w(OfferwallListener offerwallListener, Map<e, a> productListeners) {
        P = offerwallListener;
        mProductListeners = productListeners;
    }

    static a access$3500(w controller, e type) {
        return controller.mProductListeners.get(type);
    }

    /** Reports a failed ad product initialization on the main thread. */
    public void onAdProductInitFailed(e type, c product, String message) {
        new Handler(Looper.getMainLooper()).post(new w$15(this, type, product, message));
    }

    public interface OfferwallListener {
        void onOfferwallInitFail(String description);
        void onGetOWCreditsFailed(String description);
    }
}
