/*
 * Produces a value with parity set. LoopHandler leaves its loop on such a value and returns an
 * empty value, and TerminalHandler stops its sequence and returns this value. toString decodes its
 * text with decryptString, the same rolling four-slot routine MarkHandler uses, under the shared
 * DecodeGlobals lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class ParityHandler extends FunctionBody {
    private static int stateA = 1;
    private static int stateB = 0;
    @Override
    public ScriptValue resolve(Callback callback, EvalContext context) {
        // The value holds null; the parity setting is all the caller reads.
        ScriptValue scriptValue = new ScriptValue(null);
        scriptValue.withParity();
        int step = stateB + 23;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return scriptValue;
    }

    @Override
    public String toString() {
        int step = stateB + 97;
        stateA = step % 128;
        String text = decryptString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42994), ""
                , ViewConfiguration.getTapTimeout() >> 16, "", "\0\0\0\0").intern();
        step = stateA + 45;
        stateB = step % 128;
        if (step % 2 != 0) {
            int trap = 10 / 0;
        }
        return text;
    }

    /**
     * Each decoded char is XORed with charKey, intKey and longKey after the rolling key step.
     */
    private static char charKey = '\uda24';
    private static int intKey;
    private static long longKey;
    /**
     * Decrypts an obfuscated string with a rolling four-slot key state.
     */
    private static String decryptString(char seed, String encoded, int shift, String keyChars, String stateChars)
    {
        // keyChars and stateChars must be non-null with at least four chars, because key slots 0
        // to 3 and state slot 2 are read.
        char[] stateVal = stateChars != null ? stateChars.toCharArray() : null;
        char[] keyVal = keyChars != null ? keyChars.toCharArray() : null;
        char[] cryptogramVal = encoded != null ? encoded.toCharArray() : null;
        // The lock serialises use of the shared DecodeGlobals cursors.
        synchronized (DecodeGlobals.lock) {
            char[] constVal = (char[]) keyVal.clone();
            char[] blockVal = (char[]) stateVal.clone();

            constVal[0] = (char) (seed ^ constVal[0]);
            blockVal[2] += (char) shift;

            int length = cryptogramVal.length;
            char[] deCryptogramVal = new char[length];

            DecodeGlobals.intCursor = 0;
            while (DecodeGlobals.intCursor < length) {
                int first = (DecodeGlobals.intCursor + 2) % 4;
                int second = (DecodeGlobals.intCursor + 3) % 4;
                // At step i the new key char is (key[i%4] * 32718 + state[(i+2)%4]) % 65535,
                // stored in slot (i+3)%4. The state slot there gets the matching quotient by
                // 65535, using the old key value. The output char is the new key char XORed with
                // the input char and the three keys.
                DecodeGlobals.charCursor = (char) ((constVal[DecodeGlobals.intCursor % 4] * 32718 + blockVal[first]) % 65535);
                blockVal[second] = (char) ((constVal[second] * 32718 + blockVal[first]) / 65535);
                constVal[second] = DecodeGlobals.charCursor;
                deCryptogramVal[DecodeGlobals.intCursor] = (char) (constVal[second] ^ cryptogramVal[DecodeGlobals.intCursor] ^ longKey ^ intKey ^ charKey);
                DecodeGlobals.intCursor++;
            }

            return new String(deCryptogramVal);
        }
    }
}
