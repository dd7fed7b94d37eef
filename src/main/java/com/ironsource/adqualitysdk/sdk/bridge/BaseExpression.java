/*
 * Defines the abstract node of an expression tree: subclasses implement evaluate, and callers
 * normally go through resolve, which keeps evaluating for as long as the produced value holds
 * another expression. Each node keeps the ExpressionSource it was built from. getDepth reads its
 * depth from that source, and describe reads its text from it for messages. buildMessage joins an
 * array of values into one string, placing fixed pieces of text between items and around string
 * items; those pieces come from decode, a keyed character-mixing loop run under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class BaseExpression {
    /**
     * Static values XORed into every output character of decode.
     */
    private static long cipherKey = 9043594413051283263L;
    private static int cipherOffset;
    private static char cipherSeed;
    /**
     * May be null; getDepth and describe both check for that before using it.
     */
    private ExpressionSource context;

    public BaseExpression(ExpressionSource source) {
        this.context = source;
    }

    public abstract ScriptValue evaluate(Callback callback, EvalContext evalContext);

    // Keeps evaluating while the result is itself an expression.
    public final ScriptValue resolve(Callback callback, EvalContext evalContext) {
        BaseExpression expression = this;
        ScriptValue value;
        while (true) {
            value = expression.evaluate(callback, evalContext);
            // A null result ends the loop and is returned as is.
            if (value == null) {
                break;
            }
            if (!(value.getValue() instanceof BaseExpression)) {
                break;
            }
            // For example, if A evaluates to a value holding B, then B is evaluated next, and its
            // result is returned unless it too holds an expression.
            expression = (BaseExpression) value.getValue();
        }
        return value;
    }

    /**
     * Gives -1 when the node has no source.
     */
    public final int getDepth() {
        if (context != null) {
            return context.getDepth();
        } else {
            return -1;
        }
    }

    /**
     * Gives an empty string without a source; otherwise a fixed prefix followed by the source's
     * string form.
     */
    public final String describe() {
        if (context != null) {
            return decode((char) (ViewConfiguration.getEdgeSlop() >> 16), "",
                    (ViewConfiguration.getTapTimeout() >> 16) - 1691705576, "", "").intern() + context;
        }
        return "";
    }

    static String buildMessage(Object[] objArr) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object obj : objArr) {
            // Separator text goes only before the second and later items, so an empty array gives
            // an empty string and a single item gets no separator.
            if (!first) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                sb.append(decode((char) (40165 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        "", View.combineMeasuredStates(0, 0), "", "").intern());
            }
            // String items get fixed text on both sides; any other object is appended through its
            // string form.
            if (obj instanceof String) {
                char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20652);
                long threadTime = SystemClock.currentThreadTimeMillis();
                sb.append(decode(seed, "",
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 835607396, "", "").intern());
                sb.append(obj);
                sb.append(decode((char) (20652 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "",
                        -835607395 - KeyEvent.normalizeMetaState(0), "", "").intern());
            } else {
                sb.append(obj);
            }
            first = false;
        }
        return sb.toString();
    }

    // Decodes an obfuscated string constant.
    private static String decode(char seed, String input, int offset, String keyText, String stateText) {
        // Null arguments become null arrays.
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        // The lock serializes use of the shared MixState counter and value, which the loop uses as
        // its working variables.
        synchronized (MixState.lock) {
            // Works on copies of the key and state, so the seed and offset changes made here stay
            // local to this call.
            char[] mixKey = key.clone();
            char[] mixState = state.clone();
            mixKey[0] = (char) (seed ^ mixKey[0]);
            mixState[2] += (char) offset;
            int length = chars.length;
            char[] decoded = new char[length];
            MixState.index = 0;
            while (MixState.index < length) {
                // Slots rotate through four positions: index 0 gives next 2 and last 3, and index
                // 1 gives next 3 and last 0.
                int next = (MixState.index + 2) % 4;
                int last = (MixState.index + 3) % 4;
                // The new key value is (key slot × 32718 + state[next]) mod 65535, and the
                // quotient is carried into state[last].
                MixState.value = (char) ((mixKey[MixState.index % 4] * 32718 + mixState[next]) % 65535);
                mixState[last] = (char) ((mixKey[last] * 32718 + mixState[next]) / 65535);
                mixKey[last] = MixState.value;
                int position = MixState.index;
                char current = chars[MixState.index];
                // The result is truncated to a char, so only the low 16 bits of cipherKey affect
                // it.
                decoded[position] = (char) (mixKey[last] ^ current ^ cipherKey ^ cipherOffset ^ cipherSeed);
                MixState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
