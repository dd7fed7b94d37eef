/*
 * Turns an ad-quality segment into a JSON object and stores it in the injected ConfigSource under
 * a single key. toJson starts from the segment's custom data and adds each standard field only
 * when it holds a set value. Every key string comes from decodeKey, which XORs the chars returned
 * by KeyStream.expand while holding KeyStream's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {
    private static long keySeed = 3666473945198549807L;
    private final ConfigSource configSource;

    public SegmentReporter(final ConfigSource configSource) {
        this.configSource = configSource;
    }

    public final void send(final ISAdQualitySegment segment) {
        configSource.put(decodeKey("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), toJson(segment));
    }

    private static JSONObject toJson(final ISAdQualitySegment segment) {
        // The custom data seeds the object, so a standard field with the same key overwrites the
        // custom entry.
        final JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                json.put(decodeKey("", Color.green(0) + 1).intern(), segment.getName());
            }
            // A value of -1 marks an unset age; level and in-app purchase total use the same
            // sentinel, isPaying uses null, and creation date uses 0.
            if (segment.getAge() != -1) {
                json.put(decodeKey("", View.MeasureSpec.getMode(0) + 1).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                json.put(decodeKey("", TextUtils.indexOf("", "") + 1).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                // The negated lastIndexOf is 1, because lastIndexOf returns -1 when the char is
                // not found.
                json.put(decodeKey("", -TextUtils.lastIndexOf("", '0')).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                json.put(decodeKey("", (android.os.Process.myPid() >> 22) + 1).intern(), segment.getIsPaying().get());
            }
            if (segment.getInAppPurchasesTotal() != -1) {
                json.put(decodeKey("", -TextUtils.indexOf("", '0')).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0) {
                json.put(decodeKey("", -TextUtils.indexOf("", '0', 0)).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException ignored) {
        }
        // A JSONException stops the remaining puts, but the fields already added are kept and
        // returned.
        return json;
    }

    // Decodes an obfuscated string constant; the first four chars are the key block.
    private static String decodeKey(
            final String key,
            final int keyId
    ) {
        final char keyChars[];
        int count = keyId;
        char[] value = key != null ? key.toCharArray() : null;
        // index and offset are static KeyStream fields, so the lock keeps concurrent decodes
        // apart.
        synchronized (KeyStream.lock) {
            final long rand = keySeed;
            keyChars = KeyStream.expand(rand, value, count);
            for (
                    KeyStream.index = 4;
                    KeyStream.index < keyChars.length;
                    KeyStream.index++
            ) {
                KeyStream.offset = KeyStream.index - 4;
                // The compound XOR narrows the result to char, so only the low 16 bits of offset *
                // rand take effect. For example, index 5 uses offset 1 and mixes in keyChars[1].
                keyChars[KeyStream.index] ^= keyChars[KeyStream.index % 4] ^ KeyStream.offset * rand;
            }
        }
        // The first four chars serve only as the repeating mask and are dropped from the result.
        return new String(keyChars, 4, keyChars.length - 4);
    }

}
