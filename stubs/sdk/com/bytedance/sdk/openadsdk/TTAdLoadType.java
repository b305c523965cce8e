/* Stand-in for the Pangle (穿山甲) ad SDK: only the members this app calls; it serves no ads. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
