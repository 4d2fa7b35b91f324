// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry
// serves: the location type TTCustomController returns.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
