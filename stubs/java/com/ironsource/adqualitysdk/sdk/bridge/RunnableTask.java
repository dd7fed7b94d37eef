// Stand-in for the ad-quality SDK's internal RunnableTask, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class RunnableTask implements Runnable {
    public RunnableTask() {}

    // Subclasses override either run() or execute(); by default run() calls execute().
    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            Logger.error(getClass().getName(), String.valueOf(e), e);
        }
    }

    public void execute() throws Exception {}
}
