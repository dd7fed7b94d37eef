/*
 * Builds a JSON object from a map of keys to expressions. The constructor copies each entry into
 * its own HashMap under the key as returned by ErrorKeys.normalize. evaluate resolves every
 * expression afresh on each call and stores the value under its key, logging and skipping any key
 * that JSONObject.put rejects. toString lists the entries between fixed delimiters, and equals and
 * hashCode delegate to the map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectExpression extends BaseExpression {
    /**
     * XORed into every decoded character; only its low 16 bits survive the char cast.
     */
    private static long cipherKey = -6106608493028601578L;
    private Map<String, BaseExpression> entries;

    public ObjectExpression(Map<String, BaseExpression> map, ExpressionSource source) {
        super(source);
        this.entries = new HashMap<>();
        for (String str : map.keySet()) {
            // If two source keys normalize to the same string, the one visited later in the source
            // map's iteration replaces the earlier one.
            this.entries.put(ErrorKeys.normalize(str), map.get(str));
        }
    }

    @Override
    public final ScriptValue evaluate(Callback callback, EvalContext evalContext) {
        JSONObject jSONObject = new JSONObject();
        for (String str : entries.keySet()) {
            ScriptValue resolve = entries.get(str).resolve(callback, evalContext);
            try {
                // org.json's put removes the key when the value is null, and it throws
                // JSONException for non-finite numbers.
                jSONObject.put(str, resolve.getValue());
            } catch (JSONException e) {
                // The failing key is left out, and the loop carries on with the remaining entries.
                Logger.error(evalContext.getTag(),
                        decode("", 34456 - android.os.Process.getGidForName("")).intern() + describe(), e);
            }
        }
        // Key order follows HashMap iteration and is not the order of the source map.
        return new ScriptValue(jSONObject);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", 56687 - View.combineMeasuredStates(0, 0)).intern());
        boolean first = true;
        for (String str : entries.keySet()) {
            // The separator goes only between entries, so an empty map renders as just the opening
            // and closing text.
            if (!first) {
                sb.append(decode("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26021).intern());
            }
            sb.append(decode("", KeyEvent.getDeadChar(0, 0) + 31223).intern());
            sb.append(str);
            sb.append(decode("", 56681 - Color.alpha(0)).intern());
            sb.append(entries.get(str));
            first = false;
        }
        sb.append(decode("", 61006 - TextUtils.indexOf("", '0', 0, 0)).intern());
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ObjectExpression objectExpression = (ObjectExpression) obj;
        if (entries != null) {
            return entries.equals(objectExpression.entries);
        }
        return objectExpression.entries == null;
    }

    @Override
    public final int hashCode() {
        if (entries != null) {
            return entries.hashCode();
        }
        return 0;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // The lock guards the shared XorState key and counter that the loop works through.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // Multiplication binds before XOR, so character i is XORed with i × key and then
                // with cipherKey. Character 0 gets only cipherKey, and character 2 with key k gets
                // 2k.
                decoded[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ cipherKey);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
