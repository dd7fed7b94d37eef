// Stand-in for the ad-quality SDK's internal FunctionBody, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FunctionBody {
    public FunctionBody() {}

    public abstract ScriptValue resolve(Callback scope, EvalContext context);

    public ScriptValue execute(Callback scope, EvalContext context) { return resolve(scope, context); }
}
