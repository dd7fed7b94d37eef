/*
 * Implements SdkProvider by returning the myTarget manager class and building alias, name, config
 * pair and cache settings from strings XOR-decoded with a per-call int key and the fixed xorKey.
 * Each getter advances a static counter modulo 128. The only branch, in getAlias, is on parity and
 * picks how the key is formed. Decoding runs under CipherState.lock because its key and index are
 * CipherState statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.my.target.common.MyTargetManager;

public final class MyTargetProvider implements SdkProvider {

    // Control-flow counters.
    private static int flowState= 1;
    /**
     * Widened to long in the XOR, but only its low 16 bits reach each output char after the cast.
     */
    private static long xorKey = -1287911731591985761L;

    private static int flowCounter = 0;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final Class getSdkClass() {
        flowState = (flowCounter + 99) % 128;
        Class cls = MyTargetManager.class;
        flowState = (flowCounter + 67) % 128;
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getAlias() {
        int next = flowCounter + 37;
        flowState = next % 128;
        int axisFromString = MotionEvent.axisFromString("");
        // Parity of the new counter value chooses an unsigned shift or a subtraction to derive the
        // key from the same base.
        return (next % 2 == 0 ? decode("", 47056 >>> axisFromString)
                : decode("", 47056 - axisFromString)).intern();
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getName() {
        flowCounter = (flowState + 59) % 128;
        // getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the key is 56167.
        String name = decode("", View.getDefaultSize(0, 0) + 56167).intern();
        flowCounter = (flowState + 75) % 128;
        return name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdRequestSpec.Pair2 getConfig() {
        String first = decode("", 35201 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        // Color.red(0) is 0, so the second key is 4073.
        String second = decode("", 4073 - Color.red(0)).intern();
        AdRequestSpec.Pair2 config = new AdRequestSpec.Pair2(first, second);
        flowState = (flowCounter + 47) % 128;
        return config;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdData getSettings() {
        // combineMeasuredStates(0, 0) is 0, giving key 47057, one more than the base key used in
        // getAlias.
        CacheSettings cacheSettings = new CacheSettings(decode("", 47057 - View.combineMeasuredStates(0, 0)).intern());
        flowState = (flowCounter + 99) % 128;
        return cacheSettings;
    }

    // XOR-decodes each char with its position times the key and a fixed long.
    private static String decode(String str, int key) {
        String result;
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                decoded[CipherState.index] = (char) (((chars[CipherState.index] ^ (CipherState.index * CipherState.key)) ^ xorKey));
                CipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
