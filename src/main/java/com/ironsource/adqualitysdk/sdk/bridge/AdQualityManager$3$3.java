/*
 * Job that asks the SdkConfig singleton whether a decoded key is enabled for the stored entry.
 * Only when the answer is false does it call the owning manager's onConfigMissing. The key is
 * rebuilt by decode, which reads its input back to front, shifts each element, looks it up in
 * table and subtracts offset. Static flags pick whether bytes, characters or an int array are
 * read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class AdQualityManager$3$3 implements Job2 {

    private static int recordIndex = 1;
    private static int cursor;
    private AdQualityManager$3 owner;
    private String entry;

    /**
     * useBytes is set, so decode takes its raw-byte branch.
     */
    private static boolean useBytes = true; private static boolean useChars = true; private static int offset = 204; private static char[] table = {};
    AdQualityManager$3$3(AdQualityManager$3 owner, String entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        int zero = 2 % 2;

        // View.resolveSize with a zero spec returns the size itself, here 0, so the shift is 127.
        if (!SdkConfig.getInstance().isEnabled(decode(null, View.resolveSize(0, 0) + 127, null, "").intern(), this.entry)) {
            int i = (recordIndex + 85) % 128;
            cursor = i;
            int i2 = i % 2;
            // Runs only for an entry the config does not enable; an enabled entry makes execute do
            // nothing.
            AdQualityManager.onConfigMissing(this.owner.outer);
            int i3 = (cursor + 19) % 128;
            recordIndex = i3;
            int i4 = i3 % 2;
        }
    }

    // Decodes an obfuscated string by reverse lookup into the substitution table
    private static String decode(String text, int shift, int[] codes, String raw) throws UnsupportedEncodingException {
        byte[] rawBytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
        char[] textChars = text != null ? text.toCharArray() : null;
        // Shares the DecodeState2 lock with every other decoder, so the static index and length
        // are used by one thread at a time.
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
