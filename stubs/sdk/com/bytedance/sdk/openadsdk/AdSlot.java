/* Stand-in for the Pangle (穿山甲) ad SDK: only the members this app calls; it serves no ads. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        /**
         * Unlike the SDK's builder, no setting reaches the built slot.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
