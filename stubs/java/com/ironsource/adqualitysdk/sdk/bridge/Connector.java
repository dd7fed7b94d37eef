// Stand-in for the ad-quality SDK's internal Connector, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class Connector {
    public String fetch(AdRequestSpec.Pair2 request, CallbackListener listener) { return null; }
    public void send(String message, AdQualityManager$1$2 callback) {}
}
