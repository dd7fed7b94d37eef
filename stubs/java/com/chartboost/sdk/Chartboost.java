// Stand-in for the Chartboost SDK's Chartboost (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.chartboost.sdk;

public class Chartboost {
}
