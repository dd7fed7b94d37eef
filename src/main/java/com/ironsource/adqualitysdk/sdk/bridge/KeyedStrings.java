/*
 * Holds three interned strings that the constructor builds once, and joins either of the first two
 * onto a caller's key around a fixed separator. Each string comes from decodeInts, which turns
 * pairs of ints into chars through sixteen key-mixing rounds, then cuts the result to a requested
 * length. The static initializer fills the shared round-key table before any decoding can run.
 * Decoding holds a shared lock because its loop state lives in static IntUtils fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class KeyedStrings {
    private String prefix;
    private String suffix;
    private String middle;

    public KeyedStrings() {
        // Lengths come from platform calls that give fixed values. For example,
        // getPackedPositionType(0L) is 0, so the length is 35; the CPU-time signum is 1 once the
        // process has used CPU, again giving 35.
        this.prefix = decodeInts(new int[]{}, 35 - ExpandableListView.getPackedPositionType(0L)).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.suffix = decodeInts(new int[]{}, 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        this.middle = decodeInts(new int[]{}, TextUtils.indexOf("", '0') + 36).intern();
        decodeInts(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 16).intern();
    }

    public final String prefixed(final String key) {
        return concat(prefix, key);
    }

    public final String suffixed(final String key) {
        return concat(suffix, key);
    }

    /**
     * A null prefix or key becomes empty, so prefixed(null) still returns the prefix followed by
     * the separator.
     */
    private static String concat(final String prefix, final String key) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix != null ? prefix : "");
        builder.append(decodeInts(new int[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern());
        builder.append(key != null ? key : "");

        return builder.toString();
    }

    public final String getMiddle() {
        return middle;
    }

    public final String getPrefix() {
        return prefix;
    }

    /**
     * Shifting the double-tap timeout right by 16 gives 0 for any timeout below 65536 ms, which
     * makes the length 15.
     */
    public static String defaultKey() {
        return decodeInts(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern();
    }

    // Round keys used by decodeInts.
    static int[] table;

    /**
     * This must run before the first decodeInts call, because that call clones this table; the
     * static block below calls it first.
     */
    static void initTable() {
        table = new int[] {
        };

    }


    static {
        KeyedStrings.initTable();
        decodeInts(new int[]{}, TextUtils.indexOf("", '0') + 16).intern();
    }

    // Decodes an obfuscated string constant from pairs of 32-bit blocks.
    private static String decodeInts(int[] data, int length) {
        String result;
        // The loop counter and both halves live in static IntUtils fields, so the lock keeps
        // concurrent decodes from overwriting each other.
        synchronized (IntUtils.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // Working on a clone leaves the shared table unchanged while the keys are reversed.
            int[] keys = table.clone();
            // Each step reads two ints and writes four chars, so an odd data length would index
            // past the end.
            for (IntUtils.round = 0; IntUtils.round < data.length; ) {
                block[0] = (char) (data[IntUtils.round] >> 16);
                block[1] = (char) data[IntUtils.round];
                block[2] = (char) (data[IntUtils.round + 1] >> 16);
                block[3] = (char) data[IntUtils.round + 1];
                // Rebuilds each int from its high and low 16-bit chars.
                IntUtils.mode = (block[0] << 16) + block[1];
                IntUtils.stage = (block[2] << 16) + block[3];
                IntUtils.reverseArray(keys);
                // Each round XORs a key into one half, feeds that half through transformInt into
                // the other, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    IntUtils.mode ^= keys[i];
                    IntUtils.stage = IntUtils.transformInt(IntUtils.mode) ^ IntUtils.stage;
                    int temp = IntUtils.mode;
                    IntUtils.mode = IntUtils.stage;
                    IntUtils.stage = temp;
                }
                // Three XORs swap the halves back, undoing the last round's swap, before keys 16
                // and 17 are mixed in.
                IntUtils.mode ^= IntUtils.stage;
                IntUtils.stage ^= IntUtils.mode;
                IntUtils.mode ^= IntUtils.stage;
                IntUtils.stage ^= keys[16];
                IntUtils.mode ^= keys[17];
                int re = IntUtils.mode;
                int le = IntUtils.stage;
                block[0] = (char) (IntUtils.mode >>> 16);
                block[1] = (char) IntUtils.mode;
                block[2] = (char) (IntUtils.stage >>> 16);
                block[3] = (char) IntUtils.stage;
                // Reversing again restores the key order for the next pair.
                IntUtils.reverseArray(keys);
                // The pair at round r fills chars 2r through 2r+3; for example, round 2 writes
                // chars 4 to 7.
                chars[IntUtils.round << 1] = block[0];
                chars[(IntUtils.round << 1) + 1] = block[1];
                chars[(IntUtils.round << 1) + 2] = block[2];
                chars[(IntUtils.round << 1) + 3] = block[3];
                IntUtils.round += 2;
            }
            // Only the first length chars are kept, and any chars beyond that are dropped.
            result = new String(chars, 0, length);
        }
        return result;
    }

}
