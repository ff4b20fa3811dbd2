// Stand-in for the IM SDK's hook that registers the extension services of a build flavour.
package com.netease.nimlib.extra;

import com.netease.nimlib.invocation.ServiceRegistry;

public final class FlavorDependent {
    private static final FlavorDependent INSTANCE = new FlavorDependent();

    public static FlavorDependent getInstance() {
        return INSTANCE;
    }

    /** This build has no extension services. */
    public void registerServices(ServiceRegistry registry) {
    }
}
