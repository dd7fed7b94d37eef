/*
 * Wraps one expression so that its evaluated value comes back with the flag set, and renders the
 * wrapper as text. resolve lets the parent WrapperHandler evaluate the inner expression, then
 * calls withFlag(true) on that value. LoopHandler returns such a value at once, and
 * TerminalHandler stops its sequence on it. toString and decryptText share the XorDecoderState
 * fields under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

public final class FlagWrapper extends WrapperHandler {
    public FlagWrapper(BaseExpression inner) {
        super(inner);
    }
    /**
     * Only the low 16 bits take effect, since each XOR result is cast back to char.
     */
    private static long xorKey = 1431909905668425046L;
    private static int guardA = 0;
    private static int guardB = 1;

    @Override
    public ScriptValue resolve(Callback callback, EvalContext context) {
        int step = guardA + 63;
        guardB = step % 128;
        // The parent class evaluates the inner expression; this override only adds the flag to
        // whatever value comes back.
        ScriptValue scriptValue = super.resolve(callback, context);
        scriptValue.withFlag(true);
        step = guardB + 63;
        guardA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return scriptValue;
    }

    @Override
    public String toString() {
        int step = guardB + 19;
        guardA = step % 128;
        if (step % 2 != 0) {
            getInner();
            throw null;
        }
        // With an inner expression, its text follows a decoded prefix; without one, a fixed
        // decoded text is returned.
        if (getInner() != null) {
            return new StringBuilder()
                    .append(decryptText("", Color.red(0) + 26107).intern())
                    .append(super.toString()).toString();
        }
        String text = decryptText("\uc524\u6cea\u9690\u38a8\u6240\u9405\u3e7b", 43481 - View.combineMeasuredStates(0, 0))
                .intern();
        step = guardB + 11;
        guardA = step % 128;
        return text;
    }

    /**
     * Decodes an obfuscated string by XOR-ing each char with its index times the key and the fixed key.
     */
    private static String decryptText(String encryptedTextParameterString, int secretKey) {
        // A null input fails at the length read below, so callers must pass a string. Each output
        // char is input[i] ^ (i * secretKey) ^ xorKey, cut to 16 bits; for i = 2 and key 10 the
        // char is XORed with 20 and then with the fixed key.
        char[] encodedTextArray = encryptedTextParameterString != null ? encryptedTextParameterString.toCharArray() : null;
        char[] decodedTextArray;

        // The index and key live in shared static fields, so the lock stops concurrent decodes
        // from overwriting each other's position.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.keyValue = secretKey;
            decodedTextArray = new char[encodedTextArray.length];

            XorDecoderState.index = 0;
            while (XorDecoderState.index < encodedTextArray.length) {
                decodedTextArray[XorDecoderState.index] = (char) (encodedTextArray[XorDecoderState.index] ^ (XorDecoderState.index * XorDecoderState.keyValue) ^ xorKey);
                XorDecoderState.index++;
            }
            return new String(decodedTextArray);
        }
    }
}
