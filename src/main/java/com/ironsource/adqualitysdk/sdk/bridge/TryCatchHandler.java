/*
 * Runs a script try/catch: the try body is resolved in a new Callback built on the caller's scope.
 * Any Throwable it raises goes to the catch body, which runs in a scope that may bind the error
 * under a key taken from errorSpec. A null ScriptValue is returned when there is no try body, or
 * when an error occurs and there is no catch body. equals and hashCode combine all three fields
 * and treat null fields as equal or as 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchHandler extends FunctionBody {
    private TerminalHandler tryBranch;
    private TerminalHandler catchBranch;
    private ErrorSpec errorSpec;

    
    public TryCatchHandler( TerminalHandler tryBranch,  TerminalHandler catchBranch,  ErrorSpec errorSpec) {
        super();
        this.tryBranch = tryBranch;
        this.catchBranch = catchBranch;
        this.errorSpec = errorSpec;
    }

    @Override
    public final ScriptValue resolve( Callback scope,  EvalContext context) {
        try {
            if (tryBranch != null) {
                return tryBranch.resolve(new Callback(scope), context);
            }
        } catch ( Throwable throwable) {
            if (catchBranch != null) {
                Map<String, Object> values = new HashMap<>();
                if (errorSpec != null) {
                    // Without an errorSpec the catch body still runs, but its scope map is empty
                    // and the throwable is not bound.
                    values.put( ErrorKeys.keyFor(errorSpec.getCode()), throwable);
                }

                return catchBranch.resolve( new Callback( values, scope ), context )
                ;
            }
        }

        return new ScriptValue( null );
    }

    @Override
    public final boolean equals( Object o) {
        if ( this == o ) {
            return true;
        }
        else if ( o != null && getClass() == o.getClass() ) {
            TryCatchHandler that = ( TryCatchHandler ) o;

            if ( tryBranch != null ? !tryBranch.equals( that.tryBranch ) : that.tryBranch != null ) {
                return false;
            }
            else if ( catchBranch != null ? !catchBranch.equals( that.catchBranch ) : that.catchBranch != null ) {
                return false;
            }
            else if ( errorSpec != null ) {
                return errorSpec.equals( that.errorSpec );
            }
            else if ( that.errorSpec == null ) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int whole = tryBranch != null ? tryBranch.hashCode() : 0;
        int tail = catchBranch != null ? catchBranch.hashCode() : 0;
        // With hashes 1, 2 and 3 for the three fields, the result is (1*31 + 2)*31 + 3 = 1026.
        tail = ( whole * 31 + tail ) * 31;

        return ( tail + ( errorSpec != null ? errorSpec.hashCode() : 0 ) );
    }

}
