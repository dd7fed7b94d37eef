// Stand-in for the Tapjoy SDK's TJPlacement (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    /**
     * Always null in this stub; Tapjoy's TJPlacement returns the placement's name.
     */
    public String getName() { return null; }
    public TJPlacementListener getListener() { return listener; }
    public TJPlacementVideoListener getVideoListener() { return videoListener; }
    public void setVideoListener(TJPlacementVideoListener videoListener) { this.videoListener = videoListener; }
}
