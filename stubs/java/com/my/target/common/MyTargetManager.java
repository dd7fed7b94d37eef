// Stand-in for the myTarget SDK's MyTargetManager (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.my.target.common;

public class MyTargetManager {
}
