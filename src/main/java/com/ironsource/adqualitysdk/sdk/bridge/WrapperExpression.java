/*
 * Wraps another expression and yields whatever the inner one resolves to, adding a level of
 * nesting without changing the value. toString surrounds the inner expression's text with two
 * fixed pieces built by decode. equals and hashCode depend only on the inner expression. decode
 * repeats BaseExpression's mixing loop but uses this class's own static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class WrapperExpression extends BaseExpression {
    private static char cipherSeed = '\u845c';
    /**
     * Has no initializer, so it stays 0 and leaves the XOR unchanged; the same holds for
     * cipherOffset.
     */
    private static long cipherKey;
    private static int cipherOffset;
    private BaseExpression inner;

    public WrapperExpression(BaseExpression baseExpression, ExpressionSource source) {
        super(source);
        this.inner = baseExpression;
    }

    @Override
    public final ScriptValue evaluate(Callback callback, EvalContext evalContext) {
        // Goes through resolve, so a chain of values holding expressions is followed to the end
        // before returning.
        return inner.resolve(callback, evalContext);
    }

    @Override
    public final String toString() {
        // The state is passed as four characters, one for each of the four slots the loop rotates
        // through.
        return new StringBuilder()
                .append(decode((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 56513), "",
                        -528226103 - ImageFormat.getBitsPerPixel(0), "", "\0\0\0\0").intern())
                .append(inner)
                .append(decode((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57918), "",
                        284216380 - TextUtils.lastIndexOf("", '0'), "", "\0\0\0\0").intern()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WrapperExpression wrapperExpression = (WrapperExpression) obj;
        // Null-safe comparison: two wrappers with null inner expressions are equal.
        if (inner != null) {
            return inner.equals(wrapperExpression.inner);
        }
        return wrapperExpression.inner == null;
    }

    @Override
    public final int hashCode() {
        if (inner != null) {
            return inner.hashCode();
        }
        return 0;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char seed, String input, int offset, String keyText, String stateText) {
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        // Uses the same MixState lock as BaseExpression's decode, so the two never interleave on
        // the shared counter.
        synchronized (MixState.lock) {
            char[] mixKey = key.clone();
            char[] mixState = state.clone();
            mixKey[0] = (char) (seed ^ mixKey[0]);
            // The offset lands in state slot 2, which is the first slot read, since index 0 gives
            // next 2.
            mixState[2] += (char) offset;
            int length = chars.length;
            char[] decoded = new char[length];
            MixState.index = 0;
            while (MixState.index < length) {
                int next = (MixState.index + 2) % 4;
                int last = (MixState.index + 3) % 4;
                // New key value = (key slot × 32718 + state[next]) mod 65535; the quotient goes
                // into state[last].
                MixState.value = (char) ((mixKey[MixState.index % 4] * 32718 + mixState[next]) % 65535);
                mixState[last] = (char) ((mixKey[last] * 32718 + mixState[next]) / 65535);
                mixKey[last] = MixState.value;
                int position = MixState.index;
                char current = chars[MixState.index];
                decoded[position] = (char) (mixKey[last] ^ current ^ cipherKey ^ cipherOffset ^ cipherSeed);
                MixState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
