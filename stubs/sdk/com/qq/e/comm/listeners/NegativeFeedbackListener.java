/* Stand-in for the GDT (广点通, Tencent) ad SDK: only the members this app calls; it serves no ads. */
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
