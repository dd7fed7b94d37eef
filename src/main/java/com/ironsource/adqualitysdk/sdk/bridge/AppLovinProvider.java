/*
 * Supplies the SdkProvider answers for one ad SDK: a name, an alias, a pair of config strings, a
 * settings descriptor and the Class object of AppLovinSdk. Each string is built on demand by
 * decodeString from a key, which is a constant plus the result of an Android framework call, and
 * is then interned so repeated calls share one instance. The static counter and slot fields are
 * shared by all callers and rewritten on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinProvider implements SdkProvider {
    
    private static int counter = 0;
    private static int slot = 1;
    private static long seed = (long) -1289962665856851671L;
    
    @Override
    public final String getName() {
        int j = counter;
        j = j + 9;
        slot = (j) % 128;

        return decodeString("",
                44449 - (j % 2 == 0 ? ViewConfiguration.getDoubleTapTimeout() - 85
                : ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
    }
    
    @Override
    public final Class getSdkClass() {
        int j = counter + 95;
        int mod = (j) % 128;
        slot = mod;
        if (j % 2 == 0) {
            Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
            throw null;
        }
        Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
        mod += 83;
        counter = mod % 128;
        return sdkClass;
    }
    
    @Override
    public final AdRequestSpec.Pair2 getConfig() {
        // Gravity.getAbsoluteGravity(0, 0) returns 0 for a zero gravity value, so the key for the
        // second string is exactly 55201.
        AdRequestSpec.Pair2 pair = new AdRequestSpec.Pair2(decodeString("", 33629 - TextUtils.getCapsMode("", 0, 0)).intern(),
                decodeString("", Gravity.getAbsoluteGravity(0, 0) + 55201).intern());
        int j = counter + 75;
        slot = (j) % 128;

        return pair;
    }
    
    @Override
    public final AdData getSettings() {
        ClassDescriptor descriptor = new ClassDescriptor(decodeString("",
                13901 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
        int j = 105 + slot;
        counter = (j) % 128;
        if ((j % 2 != 0)) {
            int y = 83 / 0;
        }
        return descriptor;
    }
    
    @Override
    public final String getAlias() {
        int j = counter + 41;
        slot = (j) % 128;
        j = j % 2;

        // Uses the same 13901 base as getSettings, with a small timeout shifted away to 0, so
        // alias and descriptor come from the same key.
        String k = decodeString("", 13901 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();

        j = counter + 21;
        slot = (j) % 128;
        j = j % 2;

        return k;
    }
    
    // Decodes an obfuscated string constant.
    private static String decodeString(String paramString, int paramInt)
    {
        char[] arrayOfChar2 = (char[])null;
        if (paramString != null) {
            arrayOfChar2 = paramString.toCharArray();
        }
        char[] arrayOfChar3 = arrayOfChar2;
        // The key and the loop index live in static fields of CipherState, so the lock must be
        // held while decoding; otherwise two threads decoding at once would overwrite each other's
        // index and key.
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.CipherState.lock)
        {
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.key = paramInt;
            char[] arrayOfChar1 = new char[arrayOfChar2.length];
            for (com.ironsource.adqualitysdk.sdk.bridge.CipherState.index = 0; com.ironsource.adqualitysdk.sdk.bridge.CipherState.index < arrayOfChar2.length;
            com.ironsource.adqualitysdk.sdk.bridge.CipherState.index += 1)
                arrayOfChar1[com.ironsource.adqualitysdk.sdk.bridge.CipherState.index] = (char)(arrayOfChar2[com.ironsource.adqualitysdk.sdk.bridge.CipherState.index] ^ com.ironsource.adqualitysdk.sdk.bridge.CipherState.index * com.ironsource.adqualitysdk.sdk.bridge.CipherState.key ^ seed);
            paramString = new String(arrayOfChar1);

            return paramString;
        }
    }
}
