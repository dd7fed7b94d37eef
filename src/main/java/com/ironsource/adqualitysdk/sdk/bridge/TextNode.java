/*
 * Expression node for a named variable reference. The name is normalized once at construction.
 * evaluate combines the name with a decoded suffix through KeyUtils.buildKey and wraps whatever
 * the context's variable table holds under that key in a ScriptValue. Equality and hash codes
 * depend only on the name, so two nodes naming the same variable are interchangeable in sets and
 * maps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class TextNode
extends BaseExpression {
    private static long key = -8073206933165565943L;
    private static char[] charTable = {};
    private static int sequence = 1;
    private static int counter;
    /**
     * Normalized variable name, also returned by toString.
     */
    private String text;

    public TextNode(String string, ExpressionSource expressionSource) {
        super(expressionSource);
        this.text = NameUtils.normalize(string);
    }

    @Override
    public final ScriptValue evaluate(Callback callback, EvalContext evalContext) {
        int n = 2 % 2;
        // The lookup result is wrapped as is, so a missing entry yields whatever the variable
        // table returns for an absent key rather than an error.
        ScriptValue scriptValue = new ScriptValue(evalContext.getVariables().get(KeyUtils.buildKey(this.text, TextNode.decrypt((char) (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 1, 6 - Color.blue(0)).intern())));
        int next = sequence + 13;
        counter = next % 128;
        if (next % 2 != 0) {
            ((TextNode) null).superHashCode();
            throw null;
        }
        return scriptValue;
    }

    @Override
    public final String toString() {
        int n = 2 % 2;
        int base = counter;
        int next = base + 23;
        sequence = next % 128;
        int n2 = next % 2;
        String string = this.text;
        int after = base + 47;
        sequence = after % 128;
        if (after % 2 == 0) {
            int crash = 99 / 0;
        }
        return string;
    }

    /**
     * Compares by exact class and then by text, treating two null texts as equal.
     */
    @Override
    public final boolean equals(Object object) {
        int n = 2 % 2;
        int base = counter;
        int next = base + 121;
        sequence = next % 128;
        int n2 = next % 2;
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        base += 45;
        sequence = base % 128;
        n2 = base % 2;
        if (this.getClass() != object.getClass()) return false;
        TextNode textNode = (TextNode) object;
        String string = this.text;
        if (string != null) {
            boolean bl = string.equals(textNode.text);
            int after = counter + 71;
            sequence = after % 128;
            if (after % 2 == 0) {
                int crash = 87 / 0;
            }
            return bl;
        }
        if (textNode.text == null) return true;
        return false;
    }

    /**
     * Consistent with equals: returns the text's hash, or 0 when text is null.
     */
    @Override
    public final int hashCode() {
        int n = 2 % 2;
        int base = counter;
        int next = base + 35;
        sequence = next % 128;
        int n2 = next % 2;
        String string = this.text;
        if (string != null) {
            base += 71;
            sequence = base % 128;
            n2 = base % 2;
            int n3 = string.hashCode();
            if (n2 == 0) {
                int crash = 43 / 0;
            }
            return n3;
        }
        return 0;
    }

    /**
     * Builds length chars from charTable starting at start, XORing each with its index times key
     * and with c. The shared index lives in CipherStrings and is used only under its lock.
     */
    private static String decrypt(char c, int start, int length) {
        String result;
        synchronized (CipherStrings.LOCK) {
            char[] cArrayOut = new char[length];
            CipherStrings.index = 0;
            while (CipherStrings.index < length) {
                cArrayOut[CipherStrings.index] = (char) (int) (TextNode.charTable[CipherStrings.index + start] ^ CipherStrings.index * key ^ c);
                ++CipherStrings.index;
            }
            result = new String(cArrayOut);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
