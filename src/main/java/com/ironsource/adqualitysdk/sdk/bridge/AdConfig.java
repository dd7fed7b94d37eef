/*
 * Reads a JSON object once, at construction, into an enabled flag, a debug flag and a URL, and
 * exposes them through getters. The three JSON key names are built at runtime by decryptString. It
 * XORs each character with a position-scaled seed and a fixed key, under a lock whose state is
 * shared through XorDecoderState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdConfig {

    private static int counter;


    /**
     * A missing key gives optBoolean's false or optString's fallback, and the URL then goes
     * through StringUtils.normalize; each decoded key is interned before lookup.
     */
    public AdConfig(JSONObject jSONObject) {
        this.enabled = jSONObject.optBoolean(decryptString("",
                TextUtils.indexOf("", "", 0, 0) + 31051).intern());
        this.debug = jSONObject.optBoolean(decryptString("",
                ExpandableListView.getPackedPositionChild(0L) + 37854).intern());
        this.url = StringUtils.normalize(jSONObject.optString(decryptString("",
                26758 - ImageFormat.getBitsPerPixel(0)).intern()));
    }
    private static int index = 1;

    public final boolean isEnabled() {
        int next = counter + 71;
        int step = next % 128;
        index = step;
        if (next % 2 == 0) {
            ((AdConfig) null).superHashCode();
            throw null;
        }
        boolean z = this.enabled;
        step += 57;
        counter = step % 128;
        return z;

    }


    public final boolean isDebug() {
        int current = index;
        int next = current + 99;
        counter = next % 128;
        boolean z = this.debug;
        int after = current + 5;
        counter = after % 128;
        if (after % 2 != 0) {
            ((AdConfig) null).superHashCode();
            throw null;
        }
        return z;
    }

    public final String getUrl() {
        int next = counter + 19;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.url;
    }

    private boolean enabled;
    private boolean debug;

    private String url;

    // Key used by decryptString.
    private static long cipherKey = -1808665498016368503L;

    // Decodes an obfuscated string with the shared decoder state.
    private static String decryptString(String str, int i) {

        char[] chars = (char[]) (str != null ? str.toCharArray() : str);


        // Seed and loop position live in static fields of XorDecoderState, so without this lock
        // two threads decoding at once would overwrite each other's position.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.seed = i;
            char[] cArr2 = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                cArr2[XorDecoderState.index] = (char) ((int) (chars[XorDecoderState.index] ^ (XorDecoderState.index * XorDecoderState.seed) ^ cipherKey));
                XorDecoderState.index++;
            }
            return new String(cArr2);
        }

    }

    private int superHashCode() {
        return super.hashCode();
    }
}
