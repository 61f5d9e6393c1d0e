package com.galsavia.IronFBBid;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * The host engine's part, for a person to watch: it loads the plug-in in an Activity and prints
 * the plug-in's log and each callback. Not a test: run it with mvn -B -q test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() {
        // Sends Android log output to standard output, so the plug-in's debug log prints in order
        // with the callbacks.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IronFBBid plugin = new IronFBBid(new Object(), activity, true);
        // A dynamic proxy stands for the host listener. It prints every callback by name with its
        // arguments and returns null.
        plugin.setListener((IronFBBid.mIronFBListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IronFBBid.mIronFBListener.class}, (proxy, method, args) -> {
                    System.out.println("host: " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        plugin.SetRewardPlacementName("Home");
        plugin.SetInterestitialPlacementName("Level");
        plugin.SetBannerPlacementName("Bottom");
        plugin.InitializeIronFb("exampleAppKey");
        FrameLayout bannerContainer = new FrameLayout(activity);
        plugin.LoadBanner(bannerContainer, 2);
        plugin.Resume();
        plugin.Pause();
    }
}
