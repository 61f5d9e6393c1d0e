// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
package com.ironsource.sdk.g;

/** An ad product; b is its name. */
public class c {
    public final String b;

    public c(String name) {
        b = name;
    }
}
