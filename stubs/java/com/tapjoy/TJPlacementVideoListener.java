// Stand-in for the Tapjoy SDK's TJPlacementVideoListener (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.tapjoy;

public interface TJPlacementVideoListener {
}
