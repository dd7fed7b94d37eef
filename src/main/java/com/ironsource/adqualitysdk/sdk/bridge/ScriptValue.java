/*
 * Wraps a single script value and converts it for the interpreter. asBoolean gives its truthiness,
 * asNumber returns it only when it is already an Integer, Long or Double, and toString renders it,
 * placing strings between two decoded fragments. Three boolean markers travel with the value.
 * withFlag and withMark set them on this same object and return it, so they can be chained after
 * construction. The value itself is assigned only in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ScriptValue {
    private static int cursor;
    private static int offset = 1;
    /**
     * Wrapped value; it may be null, which asBoolean treats as false and asNumber as non-numeric.
     */
    private Object value;
    private boolean flag;
    private boolean marked;
    private boolean parity;
    /**
     * XOR key that decrypt uses for the string fragments in toString.
     */
    private static long key = 7456974351914013778L;

    public ScriptValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        int checkResult = 2 % 2;
        int next = offset + 7;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.value;
    }

    /**
     * Truthiness rules, checked in order: null is false, a Boolean is itself, an Integer, Long or
     * Double is true when non-zero, a String is true when non-empty, and any other object, such as
     * a list, is true. For example, Integer 0 and "" give false while Double 0.5 gives true.
     */
    public final boolean asBoolean() {
        int checkResult = 2 % 2;
        if (this.value == null) {
            return false;
        }
        if (this.value instanceof Boolean) {
            int next = cursor + 123;
            offset = next % 128;
            int n = next % 2;
            boolean bl = (Boolean) this.value;
            int after = cursor + 65;
            offset = after % 128;
            if (after % 2 == 0) {
                int crash = 71 / 0;
            }
            return bl;
        }
        if (this.value instanceof Integer) {
            return (Integer) this.value != 0;
        }
        if (this.value instanceof Long) {
            return (Long) this.value != 0L;
        }
        if (this.value instanceof Double) {
            int next = offset + 31;
            cursor = next % 128;
            int n = next % 2;
            return (Double) this.value != 0.0;
        }
        if (this.value instanceof String) {
            return !TextUtils.isEmpty((String) this.value);
        }
        return true;
    }

    /**
     * No conversion happens here: a Float, a Short or a numeric String such as "5" falls through
     * to null, so callers must handle null.
     */
    public final Number asNumber() {
        int checkResult = 2 % 2;
        if (this.value instanceof Integer) {
            Integer n = (Integer) this.value;
            int next = cursor + 71;
            offset = next % 128;
            if (next % 2 == 0) {
                ((ScriptValue) null).superHashCode();
                throw null;
            }
            return n;
        }
        if (!(this.value instanceof Long)) {
            if (!(this.value instanceof Double)) {
                return null;
            }
            int next = offset + 53;
            cursor = next % 128;
            int n = next % 2;
            return (Double) this.value;
        }
        int next = offset + 35;
        cursor = next % 128;
        if (next % 2 != 0) {
            Long l = (Long) this.value;
            throw null;
        }
        return (Long) this.value;
    }

    /**
     * Sets flag on this instance and returns it, so the call can be chained after the constructor.
     */
    public final ScriptValue withFlag(boolean flag) {
        int checkResult = 2 % 2;
        int base = cursor;
        int next = base + 77;
        offset = next % 128;
        if (next % 2 == 0) {
            this.flag = flag;
            int crash = 96 / 0;
        } else {
            this.flag = flag;
        }
        base += 121;
        offset = base % 128;
        int n = base % 2;
        return this;
    }

    public final boolean isFlag() {
        int checkResult = 2 % 2;
        int base = offset;
        int next = base + 29;
        cursor = next % 128;
        int n = next % 2;
        boolean bl = this.flag;
        int after = base + 23;
        cursor = after % 128;
        if (after % 2 != 0) {
            ((ScriptValue) null).superHashCode();
            throw null;
        }
        return bl;
    }

    public final ScriptValue withParity() {
        int checkResult = 2 % 2;
        int next = offset + 105;
        cursor = next % 128;
        this.parity = next % 2 == 0;
        return this;
    }

    public final boolean isParity() {
        int checkResult = 2 % 2;
        int next = cursor + 125;
        int current = offset = next % 128;
        int n = next % 2;
        boolean bl = this.parity;
        int after = current + 65;
        cursor = after % 128;
        int n2 = after % 2;
        return bl;
    }

    /**
     * Sets marked to true; nothing in this class clears it, so the mark cannot be undone.
     */
    public final ScriptValue withMark() {
        int checkResult = 2 % 2;
        int base = cursor;
        int next = base + 103;
        offset = next % 128;
        int n = next % 2;
        this.marked = true;
        int after = base + 107;
        offset = after % 128;
        int n2 = after % 2;
        return this;
    }

    public final boolean isMarked() {
        int checkResult = 2 % 2;
        int base = offset;
        int next = base + 77;
        cursor = next % 128;
        if (next % 2 != 0) {
            ((ScriptValue) null).superHashCode();
            throw null;
        }
        boolean bl = this.marked;
        base += 87;
        cursor = base % 128;
        int n = base % 2;
        return bl;
    }

    /**
     * Non-string values go through StringBuilder.append, so a null value renders as the text null;
     * string values are also surrounded by two decoded fragments.
     */
    @Override
    public final String toString() {
        int checkResult = 2 % 2;
        if (this.value instanceof String) {
            String string = new StringBuilder().append(ScriptValue.decrypt("", -1 - TextUtils.lastIndexOf("", '0')).intern()).append(this.value).append(ScriptValue.decrypt("", TextUtils.indexOf("", "")).intern()).toString();
            int next = cursor + 9;
            offset = next % 128;
            int n = next % 2;
            return string;
        }
        String string = new StringBuilder().append(this.value).toString();
        int next = offset + 65;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return string;
    }

    /**
     * Decodes through XorCipher.prepare, then XORs each char from position 4 onward with one of
     * the first four chars (index mod 4) and with (index - 4) times key. The first four chars are
     * left out of the result. The work runs under XorCipher.LOCK because the index and step
     * counters are shared statics.
     */
    private static String decrypt(String source, int n) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (XorCipher.LOCK) {
            char[] cArrayOut = XorCipher.prepare(key, chars, n);
            XorCipher.index = 4;
            while (XorCipher.index < cArrayOut.length) {
                XorCipher.step = XorCipher.index - 4;
                cArrayOut[XorCipher.index] = (char) (int) (cArrayOut[XorCipher.index] ^ cArrayOut[XorCipher.index % 4] ^ XorCipher.step * key);
                XorCipher.index++;
            }
            result = new String(cArrayOut, 4, cArrayOut.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
