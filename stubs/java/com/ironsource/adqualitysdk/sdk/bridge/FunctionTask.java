// Stand-in for the ad-quality SDK's internal FunctionTask, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Runs a script function later with the arguments it was given.
public class FunctionTask extends RunnableTask {
    private final List<Object> args;
    private final CustomFunction function;
    private final Callback scope;
    private final EvalContext context;

    public FunctionTask(List<Object> args, CustomFunction function, Callback scope, EvalContext context) {
        this.args = args;
        this.function = function;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public void execute() { function.invoke(scope, context, args); }
}
