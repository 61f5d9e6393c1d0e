// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
package com.ironsource.sdk.j.a;

import com.ironsource.sdk.g.d.e;

/** Listener of an ad product type. */
public interface a {
    void a(e type, String name, String message);
}
