/*
 * Runs a counted loop inside the script evaluator: head runs once, middle is tested before each
 * pass, rest is the body, and last runs after each pass that completes. Control leaves the loop
 * when middle's value is false, or when the body yields a value with isParity true, in which case
 * the loop yields an empty value. It also leaves when the body yields a flagged value, which goes
 * straight back to the caller. toString renders the four parts with decoded separators, and equals
 * and hashCode compare all four. The static stateA and stateB counters are shared by every method
 * and kept in 0..127 by the modulo.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.StandardCharsets;

public final class LoopHandler extends FunctionBody {
    /**
     * head and last may be null and are then skipped, but middle is resolved directly and must be
     * set; rest is the loop body.
     */
    private BaseExpression head, middle, last;
    private FunctionBody rest;

    public LoopHandler(BaseExpression head, BaseExpression middle, BaseExpression last, FunctionBody rest) {
        this.head = head;
        this.middle = middle;
        this.last = last;
        this.rest = rest;
    }

    @Override
    public ScriptValue resolve(Callback callback, EvalContext context) {
        int step = stateB + 87;
        stateA = step % 128;
        if (step % 2 == 0) {
            resolveOrEmpty(head, callback, context);
            int trap = 6 / 0;
        } else {
            resolveOrEmpty(head, callback, context);
        }
        // The condition is evaluated before every pass, including the first, so a false first
        // value means the body never runs.
        while (middle.resolve(callback, context).asBoolean()) {

            ScriptValue result = rest.resolve(callback, context);

            // A parity result ends the loop and drops its value, so the method returns an empty
            // value and last is not run for that pass.
            if (result.isParity()) {
                break;
            }

            // A flagged result leaves at once with the body's own value, so an enclosing handler
            // sees the flag too. Marked results are not checked here, so such a pass goes on to
            // last and the next test.
            if (result.isFlag()) {
                step = stateA + 125;
                stateB = step % 128;
                return result;
            }

            // Runs only after a pass that neither broke out nor returned.
            resolveOrEmpty(last, callback, context);
        }

        // Both the normal exit and the parity exit end here, with a value holding null.
        return new ScriptValue(null);
    }

    /**
     * Lets optional parts be left out: a null expression yields a fresh value holding null instead
     * of being resolved.
     */
    private static ScriptValue resolveOrEmpty(BaseExpression expr, Callback callback, EvalContext context) {
        int step = stateA + 107;
        int next = step % 128;
        stateB = next;
        if (step % 2 != 0) {
            int trap = 7 / 0;
        }
        if (expr != null) {
            next += 13;
            stateA = next % 128;
            if (next % 2 == 0) {
                expr.resolve(callback, context);
                throw null;
            }
            return expr.resolve(callback, context);
        }

        ScriptValue empty = new ScriptValue(null);
        step = stateB + 63;
        stateA = step % 128;
        return empty;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Output order is a decoded opener, head if present, a separator, middle, another
        // separator, last if present, a closing separator, and then rest.
        result.append(decodeText(null, null, 126 - ExpandableListView.getPackedPositionChild(0L), "").intern());

        int step;
        if (null != head) {
            step = stateA + 11;
            stateB = step % 128;
            result.append(head);
            step = stateB + 87;
            stateA = step % 128;
        }

        result.append(decodeText(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, "").intern());
        result.append(middle);
        float complexToFloat = TypedValue.complexToFloat(0);
        result.append(decodeText(null, null, 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                "").intern());

        if (null != last) {
            step = stateA + 23;
            stateB = step % 128;
            result.append(last);
        }

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        return result.append(decodeText(null, null,
                127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "").intern())
                .append(rest).toString();
    }

    /**
     * useBytes and useChars choose which input form decodeText reads; with the values set here the
     * byte path is taken and the other two inputs are ignored. tableSalt is subtracted from each
     * looked-up entry.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int tableSalt = 210;
    private static char[] table = {};

    @Override
    public boolean equals(Object o) {
        // Two loops are equal when all four parts are equal, with null matching only null; null
        // and other classes give false.
        if (this == o) return true;
        int step;
        if (o != null && getClass() == o.getClass()) {
            LoopHandler that = (LoopHandler) o;
            if (head != null ? !head.equals(that.head) : that.head != null) return false;
            if (middle != null) {
                step = stateA + 7;
                stateB = step % 128;
                if (!middle.equals(that.middle)) {
                    step = stateA + 49;
                    stateB = step % 128;
                    return false;
                }
            } else if (that.middle != null) return false;
            if (last != null) {
                step = stateA + 89;
                stateB = step % 128;
                if (step % 2 != 0) {
                    last.equals(that.last);
                    throw null;
                }
                if (!last.equals(that.last)) {
                    step = stateA + 23;
                    stateB = step % 128;
                    return false;
                }
            } else if (that.last != null) return false;
            if (rest != null) {
                step = stateA + 23;
                stateB = step % 128;
                FunctionBody otherRest = that.rest;
                if (step % 2 != 0) {
                    rest.equals(otherRest);
                    throw null;
                }
                return rest.equals(otherRest);
            }
            if (that.rest == null) {
                step = stateA + 57;
                stateB = step % 128;
                return true;
            }
            return false;
        }
        step = stateB + 119;
        stateA = step % 128;
        return false;
    }

    @Override
    public int hashCode() {
        // Combines head, middle, last and rest in that order with the usual 31 multiplier and uses
        // 0 for a null part, so loops that equals accepts get the same hash.
        int step;
        int result;
        if (head != null) {
            step = stateB + 27;
            stateA = step % 128;
            if (step % 2 == 0) {
                head.hashCode();
                throw null;
            }
            result = head.hashCode();
        } else {
            result = 0;
        }
        result = 31 * result + (middle != null ? middle.hashCode() : 0);
        int lastHash;
        if (last != null) {
            step = stateA + 45;
            stateB = step % 128;
            lastHash = last.hashCode();
        } else {
            lastHash = 0;
        }
        result = 31 * result + lastHash;
        int restHash = 0;
        if (rest != null) {
            restHash = rest.hashCode();
            step = stateA + 45;
            stateB = step % 128;
        } else {
            step = stateB + 37;
            stateA = step % 128;
        }
        return 31 * result + restHash;
    }

    private static int stateA = 1;
    private static int stateB  = 0;
    /**
     * Decodes an obfuscated string by reading the encoded input backwards through the lookup table.
     */
    private static String decodeText(String encodedChars, int[] encodedCodes, int keyId, String encodedBytes) {
        // ISO_8859_1 maps each char to one byte. Java bytes are signed, so chars from 128 to 255
        // become negative values before keyId is added.
        byte[] encodedByteArray = encodedBytes != null ? encodedBytes.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] encodedParameterStringArray = encodedChars != null ? encodedChars.toCharArray() : null;
        char[] resultArray;
        // The index and length live in shared DecodeState2 fields, so the lock keeps concurrent
        // decodes apart.
        synchronized (DecodeState2.lock) {
            char[] lookupTable = table;
            int lookupTableSize = tableSalt;
            if (useBytes) {
                DecodeState2.length = encodedByteArray.length;
                resultArray = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    // Input is read back to front, so output[i] takes input[length-1-i]; for
                    // length 3, output[0] comes from input[2]. The byte path adds keyId to the
                    // code before the lookup, while the char and int paths subtract it.
                    resultArray[DecodeState2.index] = (char) (lookupTable[encodedByteArray[DecodeState2.length - 1 - DecodeState2.index] + keyId] - lookupTableSize);
                    DecodeState2.index++;
                }
                return new String(resultArray);
            }
            if (useChars) {
                DecodeState2.length = encodedParameterStringArray.length;
                resultArray = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    resultArray[DecodeState2.index] = (char) (lookupTable[encodedParameterStringArray[DecodeState2.length - 1 - DecodeState2.index] - keyId] - lookupTableSize);
                    DecodeState2.index++;
                }
                return new String(resultArray);
            }
            // Reached only when both flags are false, and then encodedCodes must be non-null.
            DecodeState2.length = encodedCodes.length;
            resultArray = new char[DecodeState2.length];
            DecodeState2.index = 0;
            while (DecodeState2.index < DecodeState2.length) {
                resultArray[DecodeState2.index] = (char) (lookupTable[encodedCodes[DecodeState2.length - 1 - DecodeState2.index] - keyId] - lookupTableSize);
                DecodeState2.index++;
            }

            return new String(resultArray);
        }
    }
}
