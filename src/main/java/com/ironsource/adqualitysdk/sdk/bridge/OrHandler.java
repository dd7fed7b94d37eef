/*
 * Evaluates a conditional script node: it resolves the condition, reads it as a boolean, then
 * resolves one of the two bodies and returns that body's value. If the condition is false and
 * there is no else body, the result is a ScriptValue holding Boolean.FALSE. toString rebuilds text
 * from the condition and bodies, and picks different joining text when a body is a
 * TerminalHandler. equals and hashCode work from the three child nodes, so separately built nodes
 * with equal children are equal. flipCounter and slotCounter are static, so every instance shares
 * them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class OrHandler extends FunctionBody {
    /**
     * resolve calls this without a null check, so it must be set before resolving, although equals
     * and hashCode tolerate null.
     */
    private BaseExpression condition;
    private FunctionBody whenTrue;
    /**
     * Null means there is no else branch.
     */
    private FunctionBody whenFalse;

    private static int flipCounter = 1;
    private static int slotCounter;
    private static long seed = (long) 1910815883943563463L;

    
    public OrHandler(BaseExpression condition, FunctionBody whenTrue, FunctionBody whenFalse) {
        super();
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final ScriptValue resolve(Callback scope, EvalContext context) {
        boolean guard = 2 % 2 != 0;

        int a = flipCounter + 1;
        slotCounter = a % 128;
        a = a % 2;

        // Only the chosen branch is resolved, so side effects in the other body never run; both
        // branches get the caller's scope and context directly, with no new child scope.
        if (condition.resolve(scope, context).asBoolean()) {
            a = slotCounter + 45;
            flipCounter = (a) % 128;

            if ((a % 2 == 0)) {
                whenTrue.resolve(scope, context);
                ((OrHandler) null).superHashCode();
                throw null;
            }

            return whenTrue.resolve(scope, context);
        } else if (whenFalse != null) {
            return whenFalse.resolve(scope, context);
        } else {
            // Returning a wrapped false rather than null keeps the result readable as a boolean by
            // the caller.
            return new ScriptValue(Boolean.FALSE);
        }
    }

    @Override
    public final String toString() {
        boolean guard = 2 % 2 != 0;

        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", 1 - Color.green(0)).intern());

        sb.append(condition);
        // getPackedPositionForGroup(0) is 0, so the sign expression below is 0 and the key passed
        // is 1.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        sb.append(decodeString("", 1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());

        int x;
        // Whether the true body is a TerminalHandler decides which joining text comes before it;
        // the else part makes the same test for its own text.
        if (whenTrue instanceof TerminalHandler)
        {
            x = flipCounter + 7;

            slotCounter = x % 128;

            sb.append(decodeString("", x % 2 != 0 ? 1 >> KeyEvent.normalizeMetaState(0) : 1 - KeyEvent.normalizeMetaState(0)).intern());
        } else {
            sb.append(decodeString("", Color.blue(0) + 1).intern());
        }

        sb.append(whenTrue);

        // Nothing is appended for a missing else body, so the text ends after the true body.
        if (whenFalse != null) {
            x = slotCounter + 43;
            flipCounter = (x) % 128;

            if (whenFalse instanceof TerminalHandler) {
                sb.append(decodeString("", Color.green(0) + 1).intern());
                x = flipCounter + 15;
                slotCounter = (x) % 128;
                if ((x % 2 != 0)) {
                    int y = 2 % 3;
                }
            } else {
                sb.append(decodeString("", View.MeasureSpec.getMode(0) + 1).intern());
            }
            sb.append(decodeString("", 1 - KeyEvent.normalizeMetaState(0)).intern());

            if (!(whenFalse instanceof TerminalHandler)) {
                sb.append(decodeString("", 1 - Color.green(0)).intern());
            } else {
                x = slotCounter + 115;
                flipCounter = (x) % 128;
                sb.append(decodeString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            }

            sb.append(whenFalse);
        }

        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        boolean guard = 2 % 2 != 0;

        int x = flipCounter + 103;
        slotCounter = (x) % 128;
        if ((this == o)) {
            return true;
        }
        if ((o == null || getClass() != o.getClass())) {
            return false;
        }
        
        OrHandler orHandler = ((OrHandler) (o));
        
        // Null-safe test: two nulls match, while one null and one non-null do not.
        if ((condition != null ? !condition.equals(orHandler.condition): (orHandler.condition != null))) {
            return false;
        }
        int j;
        if ((whenTrue != null)) {
            j = slotCounter + 79;

            flipCounter = (j) % 128;

            if (j % 2 == 0) {
                whenTrue.equals(orHandler.whenTrue);
                ((OrHandler) null).superHashCode();
                throw null;
            }
            if (!(whenTrue.equals(orHandler.whenTrue))) {
                return false;
            }
        } else if ((orHandler.whenTrue != null)) {
            return false;
        }
        if ((whenFalse != null)) {
            boolean same = whenFalse.equals(orHandler.whenFalse);
            j = slotCounter + 109;

            flipCounter = (j) % 128;

            if (j % 2 == 0) {
                throw null;
            }

            // whenFalse is the last field compared, so its result is the answer.
            return same;
        }
        if ((orHandler.whenFalse == null)) {
            j = flipCounter;
            x = j + 99;
            slotCounter = x % 128;
            x = x % 2;
            j = j + 53;
            slotCounter = (j) % 128;
            if ((j % 2 != 0)) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean guard = 2 % 2 != 0;

        int start = flipCounter;
        int j = start + 17;
        slotCounter = (j) % 128;
        if (j % 2 != 0) {
            throw null;
        }
        int intHash;
        int d1 = 0;
        int d2;

        if ((condition != null)) {
            start += 71;

            slotCounter = (start) % 128;

            intHash = condition.hashCode();
        } else {
            intHash = 0;
        }

        // Uses the usual multiply-by-31 pattern with null children counted as 0: condition hash 1,
        // whenTrue hash 2 and no whenFalse give (1*31 + 2)*31 + 0 = 1023.
        int result = (intHash) * (31);

        if (whenTrue != null) {
            j = flipCounter + 79;
            slotCounter = j % 128;
            d2 = whenTrue.hashCode();
        } else {
            d2 = 0;
        }

        int h = (result + d2) * (31);

        if (whenFalse != null) {
            j = slotCounter + 9;
            flipCounter = j % 128;
            d1 = whenFalse.hashCode();
        }

        return h + d1;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String paramString, int paramInt) {
        char[] arrayOfChar1 = (char[]) null;
        if (paramString != null) {
            arrayOfChar1 = paramString.toCharArray();
        }
        char[] arrayOfChar2 = arrayOfChar1;
        synchronized (SeededCipherState.lock) {
            // SeededCipherState.decode builds the working buffer from seed, the input and the key,
            // and its first four chars are then used as a repeating mask.
            arrayOfChar1 = SeededCipherState.decode(seed, arrayOfChar2, paramInt);
            SeededCipherState.index = 4;
            for (; (SeededCipherState.index < arrayOfChar1.length); SeededCipherState.index += 1)
            {
                SeededCipherState.offset = (SeededCipherState.index - 4);
                // From index 4 on, each char is XORed with mask char index % 4 and with
                // offset*seed cut to 16 bits; for example, index 6 uses mask char 2 and offset 2.
                arrayOfChar1[SeededCipherState.index] = ((char) (arrayOfChar1[SeededCipherState.index] ^ arrayOfChar1[(SeededCipherState.index % 4)] ^ SeededCipherState.offset * seed));
            }
            // The four mask chars are dropped, so the buffer must hold at least four chars or this
            // constructor throws.
            paramString = new String(arrayOfChar1, 4, arrayOfChar1.length - 4);
            return paramString;
        }
    }

    /**
     * Calls FunctionBody's hashCode instead of the field-based override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
