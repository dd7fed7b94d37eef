/*
 * Task that, when executed, sends a decoded key over the owning AdQualityManager's connector
 * together with a new AdQualityManager$1$2 callback. The callback receives this task, so it can
 * read the enabled, value and silent fields captured at construction. Key strings are rebuilt by
 * decode through a reverse-order table lookup. Three static flags choose whether decode reads
 * bytes, characters or an int array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

final class AdQualityManager$1 extends RunnableTask {

    private static int recordIndex = 1;
    private static int cursor;
    /**
     * Set once in the constructor and read through this object by the callback created in execute.
     */
    final AdQualityManager outer;
    final boolean enabled;
    final String value;
    final boolean silent;
    /**
     * With useBytes set, decode always takes its raw-byte branch and ignores the text and codes
     * arguments.
     */
    private static boolean useBytes = true; private static int offset = 20; private static boolean useChars = true; private static char[] table = {};

    AdQualityManager$1(AdQualityManager manager, boolean enabled, String value, boolean silent) {
        super();
        this.outer = manager;
        this.enabled = enabled;
        this.value = value;
        this.silent = silent;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        int zero = 2 % 2;
        // The key is decoded and interned before send; the callback is created fresh for each
        // execution.
        AdQualityManager.getConnector(this.outer).send(decode(null, 127 + TextUtils.getTrimmedLength(""), null, "").intern(), new AdQualityManager$1$2(this));
        int i = (cursor + 97) % 128;
        recordIndex = i;
        int i2 = i % 2;
    }

    // Decodes an obfuscated string by reverse lookup into the substitution table
    private static String decode(String text, int shift, int[] codes, String raw) throws UnsupportedEncodingException {
        // ISO-8859-1 gives one byte per character for values up to 255. Java bytes are signed, so
        // characters 128–255 become negative before shift is added.
        byte[] rawBytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
        char[] textChars = text != null ? text.toCharArray() : null;
        // This lock is shared with every decoder that uses DecodeState2, so its index and length
        // fields are never stepped by two threads at once.
        synchronized (DecodeState2.lock) {
            char[] alphabet = table;
            int base = offset;
            if (useBytes) {
                char[] decoded = new char[DecodeState2.length = rawBytes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    decoded[DecodeState2.index] = (char) (alphabet[rawBytes[(DecodeState2.length - 1) - DecodeState2.index] + shift] - base);
                    DecodeState2.index++;
                }
                return new String(decoded);
            } else if (useChars) {
                char[] decoded = new char[DecodeState2.length = textChars.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    decoded[DecodeState2.index] = (char) (alphabet[textChars[(DecodeState2.length - 1) - DecodeState2.index] - shift] - base);
                    DecodeState2.index++;
                }
                return new String(decoded);
            } else {
                char[] decoded = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    decoded[DecodeState2.index] = (char) (alphabet[codes[(DecodeState2.length - 1) - DecodeState2.index] - shift] - base);
                    DecodeState2.index++;
                }
                String str = new String(decoded);
                return str;
            }
        }
    }
}
