// Stand-in for the Maio SDK's MaioAds (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package jp.maio.sdk.android;

public class MaioAds {
}
