/* Stand-in for the Pangle (穿山甲) ad SDK: only the members this app calls; it serves no ads. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final int NO_AD = 20001;

    /**
     * Every load reports onError inside the call itself; the SDK requests an ad.
     */
    private static final TTAdNative NO_FILL = new TTAdNative() {
        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return context -> NO_FILL;
    }
}
