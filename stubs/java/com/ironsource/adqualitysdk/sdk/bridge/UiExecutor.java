// Stand-in for the ad-quality SDK's internal UiExecutor, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class UiExecutor {
    public static void run(RunnableTask task) { ThreadUtils.runOnMainThread(task); }
}
