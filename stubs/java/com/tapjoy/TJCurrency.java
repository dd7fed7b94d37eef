// Stand-in for the Tapjoy SDK's TJCurrency (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.tapjoy;

public class TJCurrency {
}
