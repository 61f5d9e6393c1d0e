// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    /**
     * This logs one line only; the SDK's version checks each network adapter.
     */
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "Verifying integration for " + activity.getClass().getName());
    }
}
