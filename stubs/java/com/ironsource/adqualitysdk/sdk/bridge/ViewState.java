// Stand-in for the ad-quality SDK's internal ViewState, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class ViewState {
    private final int width;
    private final int height;
    private final long firstTime;
    private final long lastTime;

    public ViewState(int width, int height, long firstTime, long lastTime) {
        this.width = width;
        this.height = height;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }
}
