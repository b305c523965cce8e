/* Stand-in for the Kuaishou (快手) ad SDK: only the members this app calls; it serves no ads. */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final int NO_AD = 40003;

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        // Every load fails inside the call; the SDK requests an ad.
        return (scene, listener) -> listener.onError(NO_AD, "no ad");
    }
}
