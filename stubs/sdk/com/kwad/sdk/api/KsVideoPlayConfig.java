/* Stand-in for the Kuaishou (快手) ad SDK: only the members this app calls; it serves no ads. */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {
        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            return this;
        }

        /**
         * Unlike the SDK, the built config keeps no setting.
         */
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
