// Stand-in for the ad-quality SDK's internal AdUnit, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

public class AdUnit {
    private final AdData adData;

    public AdUnit(Context context, RequestParams params, RequestManager2 requestManager, Storage storage, AdData adData) {
        this.adData = adData;
    }

    public void destroy() {}
    public String getConfigUrl() { return adData == null ? null : adData.getConfigUrl(); }
    public String getId() { return null; }
    public String getName() { return null; }
    public String getMinVersion() { return null; }
    public String getMaxVersion() { return null; }
    public String getMinSdkVersion() { return null; }
    public Object getStatus() { return null; }
    public void handleEvent(String name, List<Object> args) {}
}
