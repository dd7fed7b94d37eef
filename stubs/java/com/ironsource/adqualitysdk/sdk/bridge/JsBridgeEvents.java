// Stand-in for the ad-quality SDK's internal JsBridgeEvents, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsBridgeEvents {
    // Maps the JsBridgeHandler callbacks onto on* methods, by position (see JsBridgeHandler).
    @SuppressWarnings("rawtypes")
    public abstract static class Adapter implements JsBridgeHandler {
        public void onLoad(JSONObject json, Object view, Object activity) {}
        public void onImpression(JSONObject json, Object view, Object activity) {}
        public void onClose(JSONObject json, Object view, Object activity) {}
        public void onClick(JSONObject json, Object view, Object activity) {}
        public void onCreate(JSONObject json, Object view, Object activity) {}
        public void onLoadWithExtra(JSONObject json, Object view, Object extra, Object activity) {}
        public void onImpressionWithExtra(JSONObject json, Object view, Object extra, Object activity) {}
        public void onClickWithExtra(JSONObject json, Object view, Object extra, Object activity) {}

        @Override
        public void dispatchStart(JSONObject json, Object view, Object activity) { onLoad(json, view, activity); }

        @Override
        public void dispatchStop(JSONObject json, Object view, Object activity) { onImpression(json, view, activity); }

        @Override
        public void dispatchResume(JSONObject json, Object view, Object activity) { onClose(json, view, activity); }

        @Override
        public void dispatchPause(JSONObject json, Object view, Object activity) { onClick(json, view, activity); }

        @Override
        public void dispatchCreate(JSONObject json, Object view, Object activity) { onCreate(json, view, activity); }

        @Override
        public void dispatchStartWithData(JSONObject json, Object view, Object extra, Object activity) {
            onLoadWithExtra(json, view, extra, activity);
        }

        @Override
        public void dispatchStopWithData(JSONObject json, Object view, Object extra, Object activity) {
            onImpressionWithExtra(json, view, extra, activity);
        }

        @Override
        public void dispatchPauseWithData(JSONObject json, Object view, Object extra, Object activity) {
            onClickWithExtra(json, view, extra, activity);
        }
    }
}
