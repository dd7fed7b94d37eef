// Stand-in for the ad-quality SDK's internal AdQualityManager, missing from the first commit: only the members this package calls.
// The AdQualityManager$N files of this package are top-level classes, so this class must
// declare no nested, local or anonymous class (javac would name them AdQualityManager$1 ...).
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityManager {
    private static final AdQualityManager INSTANCE = new AdQualityManager();

    private final Connector connector = new Connector();
    private Context context;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean enabled;

    public static AdQualityManager getInstance() { return INSTANCE; }
    public boolean isEnabled() { return enabled; }
    public ISAdQualityLogLevel getLogLevel() { return logLevel; }
    public boolean isLogDisabled() { return logLevel == ISAdQualityLogLevel.NONE; }
    static Connector getConnector(AdQualityManager manager) { return manager.connector; }
    static Context getContext(AdQualityManager manager) { return manager.context; }
    static ISAdQualityAdListener getAdListener(AdQualityManager manager) { return manager.adListener; }
    static void onConfigMissing(AdQualityManager manager) {}

    static void onInitSuccess(AdQualityManager manager) {
        if (manager.initListener != null) {
            manager.initListener.adQualitySdkInitSuccess();
        }
    }

    static void onInitFailed(AdQualityManager manager, ISAdQualityInitError error, String message) {
        ThreadUtils.runOnMainThread(new AdQualityManager$7(manager.initListener, error, message));
    }
}
