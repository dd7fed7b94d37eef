/*
 * Reads a named field from the value produced by a base expression. evaluate resolves the base
 * first; an EvalContext is asked for the field through getField, and any other object is read by
 * reflection on its runtime class. Any exception in the reflective path yields a ScriptValue
 * holding null instead of propagating. equals and hashCode combine base and field name, and
 * toString joins the base text, a fixed separator and the name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class FieldExpression extends BaseExpression {
    /**
     * Chosen before useChars: when set, decode reads its input from bytesText.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int tableShift = 237;
    private static boolean useChars = true;
    /**
     * Lookup table indexed by each adjusted input element.
     */
    private static char[] table = {'\u011b'};
    private BaseExpression base;
    private String fieldName;

    public FieldExpression(BaseExpression baseExpression, String name, ExpressionSource source) {
        super(source);
        this.base = baseExpression;
        this.fieldName = name;
    }

    @Override
    public final ScriptValue evaluate(Callback callback, EvalContext evalContext) {
        Object value = base.resolve(callback, evalContext).getValue();
        if (!(value instanceof EvalContext)) {
            try {
                // getDeclaredField finds only fields declared on that exact class, not inherited
                // ones. A private field, a missing field or a null value throws, and the catch
                // turns that into null.
                return new ScriptValue(value.getClass().getDeclaredField(fieldName).get(value));
            } catch (Exception e) {
                return new ScriptValue(null);
            }
        } else {
            return new ScriptValue(((EvalContext) value).getField(fieldName));
        }
    }

    @Override
    public final String toString() {
        // Renders as the base's text, then a fixed separator, then the field name.
        return base.toString() + decode(null, null, TextUtils.indexOf("", '0') + 128, "").intern() + fieldName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FieldExpression fieldExpression = (FieldExpression) obj;
        // Compares the bases null-safely: two null bases count as equal.
        if (base != null ? !base.equals(fieldExpression.base) : fieldExpression.base != null) {
            return false;
        }
        if (fieldName != null) {
            return fieldName.equals(fieldExpression.fieldName);
        }
        return fieldExpression.fieldName == null;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × hash(base) + hash(name), with null counting as 0, so two null members
        // give 0.
        return (31 * (base != null ? base.hashCode() : 0)) + (fieldName != null ? fieldName.hashCode() : 0);
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decode(String text, int[] codes, int offset, String bytesText) {
        try {
            // ISO-8859-1 maps each character to one byte. Java bytes are signed, so codes above
            // 127 become negative before the offset is added.
            byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            synchronized (TableState.lock) {
                char[] lookup = table;
                int shift = tableShift;
                // Only one branch runs: bytes if useBytes is set, then chars if useChars is set,
                // otherwise the int codes.
                if (useBytes) {
                    char[] decoded = new char[TableState.length = bytes.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // Input is read in reverse: for a three-element input, output position 0
                        // takes element 2. The table index is the byte plus the offset, and the
                        // shift is then subtracted from the looked-up entry.
                        decoded[TableState.index] = (char) (lookup[bytes[TableState.length - 1 - TableState.index] + offset] - shift);
                        TableState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableState.length = chars.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // Here the offset is subtracted from the element rather than added.
                        decoded[TableState.index] = (char) (lookup[chars[TableState.length - 1 - TableState.index] - offset] - shift);
                        TableState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableState.length = codes.length];
                TableState.index = 0;
                while (TableState.index < TableState.length) {
                    decoded[TableState.index] = (char) (lookup[codes[TableState.length - 1 - TableState.index] - offset] - shift);
                    TableState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including the checked one that getBytes declares, is rethrown
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to an erased type parameter lets a checked exception leave without being
     * declared. The RuntimeException return type only lets callers write throw rethrow(...),
     * because the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
