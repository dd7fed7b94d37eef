/*
 * Produces a value that carries the mark. TerminalHandler stops its sequence on that value and
 * returns it, while LoopHandler does not check the mark and goes on to its update step. toString
 * decodes its text through decryptString, which holds the shared DecodeGlobals cursors under their
 * lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class MarkHandler extends FunctionBody {
    private static int stateA = 0;
    private static int stateB = 1;
    @Override
    public ScriptValue resolve(Callback callback, EvalContext context) {
        // The value holds null; only the mark matters to the handlers that read it.
        ScriptValue scriptValue = new ScriptValue(null);
        scriptValue.withMark();
        int step = stateA + 89;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return scriptValue;
    }

    @Override
    public String toString() {
        int step = stateB + 1;
        stateA = step % 128;
        char seed;
        int shift;
        if (step % 2 != 0) {
            seed = (char) TextUtils.getTrimmedLength("");
            shift = 837052120 / (android.os.Process.myPid() >>> 69);
        } else {
            seed = (char) TextUtils.getTrimmedLength("");
            shift = 837052120 - (android.os.Process.myPid() >> 22);
        }
        return decryptString(seed, "", shift, "",
                "\0\0\0\0").intern();
    }

    /**
     * charKey, intKey and longKey are XORed into every decoded char.
     */
    private static char charKey = 61284;
    private static int intKey;
    private static long longKey;
    /**
     * Decrypts an obfuscated string with a rolling four-slot key state.
     */
    private static String decryptString(char seed, String encoded, int shift, String keyChars, String stateChars)
    {
        // keyChars and stateChars must be non-null with at least four chars, since slots 0 to 3 of
        // the key copy and slot 2 of the state copy are read.
        char[] stateVal = stateChars != null ? stateChars.toCharArray() : null;
        char[] keyVal = keyChars != null ? keyChars.toCharArray() : null;
        char[] cryptogramVal = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeGlobals.lock) {
            char[] constVal = (char[]) keyVal.clone();
            char[] blockVal = (char[]) stateVal.clone();

            // The seed is XORed into key slot 0, and the shift is added to state slot 2, before
            // the first step.
            constVal[0] = (char) (seed ^ constVal[0]);
            blockVal[2] += (char) shift;

            int length = cryptogramVal.length;
            char[] deCryptogramVal = new char[length];

            DecodeGlobals.intCursor = 0;
            while (DecodeGlobals.intCursor < length) {
                // Step i reads key slot i%4 and state slot (i+2)%4 and writes slot (i+3)%4 of
                // both. For i = 0 it reads key 0 and state 2 and writes slot 3; for i = 1 it reads
                // key 1 and state 3 and writes slot 0. The key slot gets the remainder of
                // key*32718 + state modulo 65535. The state slot gets the matching quotient,
                // computed from the old key value in that slot, which then feeds a later step.
                int first = (DecodeGlobals.intCursor + 2) % 4;
                int second = (DecodeGlobals.intCursor + 3) % 4;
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
