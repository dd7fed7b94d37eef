/*
 * Implements SdkProvider by returning the Chartboost SDK class and building alias, name, config
 * pair and connection settings from strings made by the private block decoder. Each getter also
 * updates the two static counters modulo 128, and some branch on the parity of the new value. The
 * decoder keeps its working values in static FeistelState fields and so runs under
 * FeistelState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostProvider implements SdkProvider
{
    
    // Control-flow counters; certain parities deliberately make a call throw.
    private static int flowCounter =0 ;
    /**
     * Always reassigned as some counter plus a constant, modulo 128, so it stays in 0..127.
     */
    private static int flowState = 1;
    /**
     * Round keys for decode; it clones this array per call, so the 18 or more entries it reads
     * must be present here.
     */
    private static int[] keySchedule = {};

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final Class getSdkClass() {
        // Both counters hop by fixed odd steps, so the parity tested below alternates with the
        // counter's value.
        int next = flowCounter + 29;
        flowState = next % 128;
        Class<Chartboost> cls = Chartboost.class;
        int after = flowState + 55;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((ChartboostProvider) null).superHashCode();
            throw null;
        }
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getAlias() {
        flowState = (flowCounter + 45) % 128;
        int[] data = new int[0];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The second argument is the decoded length: the sign of elapsed realtime (1 once the
        // device has run any time) plus 9, so normally 10 chars.
        String alias = decode(data, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern();
        flowCounter = (flowState + 51) % 128;
        return alias;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getName() {
        flowState = (flowCounter + 111) % 128;
        int[] data = new int[0];
        // The lookup on an empty string finds nothing and returns -1, so the length is 28 + 1 =
        // 29.
        String name = decode(data, 28 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        flowCounter = (flowState + 113) % 128;
        return name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdRequestSpec.Pair2 getConfig() {
        int[] data = new int[0];
        String first = decode(data, 21 - KeyEvent.keyCodeFromString("")).intern();
        int[] data2 = new int[0];
        AdRequestSpec.Pair2 config = new AdRequestSpec.Pair2(first, decode(data2, TextUtils.indexOf("", "", 0, 0) + 3).intern());
        int next = flowCounter + 59;
        flowState = next % 128;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int crash = 23 / 0;
        }
        return config;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdData getSettings() {
        // A key-repeat timeout in milliseconds shifted right by 16 is 0 for any value below 65536,
        // giving a length of 10.
        ConnectionSettings connectionSettings = new ConnectionSettings(decode(new int[0], (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10).intern());
        flowState = (flowCounter + 117) % 128;
        return connectionSettings;
    }

    // Decodes an obfuscated string with a 16-round Feistel network over pairs of ints.
    private static String decode(int[] data, int length) {
        String result;
        // FeistelState's index and halves are shared statics, so concurrent decodes would corrupt
        // each other without this lock.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            // Two chars per int: 4 ints give 8 output chars.
            char[] out = new char[data.length << 1];
            // Cloned because mixKey receives this array and must not change the shared schedule
            // between calls.
            int[] key = keySchedule.clone();
            FeistelState.index = 0;
            while (FeistelState.index < data.length) {
                block[0] = (char) (data[FeistelState.index] >> 16);
                block[1] = (char) data[FeistelState.index];
                block[2] = (char) (data[FeistelState.index + 1] >> 16);
                block[3] = (char) data[FeistelState.index + 1];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.mixKey(key);
                // Each round XORs the left half with that round's key, feeds it to roundFunction,
                // XORs the result into the right half and swaps. Keys 0 to 15 are used here.
                for (int round = 0; round < 16; round++) {
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= key[round]) ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // Undoes the final round's swap, then whitens the halves with keys 16 and 17.
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ key[16];
                FeistelState.left ^= key[17];
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                FeistelState.mixKey(key);
                // index advances by 2 ints per block and each int yields 2 chars, so the block at
                // index 2 fills out[4] through out[7].
                out[FeistelState.index << 1] = block[0];
                out[(FeistelState.index << 1) + 1] = block[1];
                out[(FeistelState.index << 1) + 2] = block[2];
                out[(FeistelState.index << 1) + 3] = block[3];
                FeistelState.index += 2;
            }
            // Only the first length chars become the result, so trailing decoded chars are
            // dropped.
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * Calls Object's identity-based hashCode, which bypasses any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
