// Stand-in for the Tapjoy SDK's Browser (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.tapjoy.mraid.view;

public class Browser {
}
