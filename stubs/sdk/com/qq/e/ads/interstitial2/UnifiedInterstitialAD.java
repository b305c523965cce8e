/* Stand-in for the GDT (广点通, Tencent) ad SDK: only the members this app calls; it serves no ads. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final int NO_AD = 5004;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * onNoAD runs inside loadAD itself; the SDK requests an ad first.
     */
    public void loadAD() {
        listener.onNoAD(new AdError(NO_AD, "no ad"));
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }
}
