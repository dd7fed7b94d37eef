/*
 * Builds a script function from a JSON definition and runs it. The constructor normalizes the name
 * and reads the parameter names from a JSON array, normalizing each one through ArrayValueMapper.
 * It then parses the body text through TokenParser and ExpressionParser into a FunctionBody.
 * invoke pairs the caller's argument values with those parameter names by position, wraps the
 * resulting map in a new Callback that keeps the caller's context, and executes the body. A body
 * that failed to parse stays null, so each later invoke logs an error and returns null instead of
 * running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomFunction {

    /**
     * Normalized function name, also included in each error message this class logs.
     */
    private String name;
    /**
     * Parameter names in declaration order; in bindArguments, position i receives the i-th
     * argument value.
     */
    private String[] parameterNames;
    private static char[] charTable = {};
    /**
     * Parsed body; stays null when tokenizing or parsing threw in the constructor.
     */
    private FunctionBody body;
    private static int counter;
    private static int sequence = 1;

    public final String getName() {
        int n = 2 % 2;
        int base = counter;
        int next = base + 5;
        sequence = next % 128;
        if (next % 2 == 0) {
            ((CustomFunction) null).superHashCode();
            throw null;
        }
        String string = this.name;
        base += 117;
        sequence = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return string;
    }

    /**
     * The parameter array is sized from the mapped list and filled by toArray, so its order
     * matches the JSON array. Any Throwable from tokenizing or parsing is caught and logged with
     * the function name instead of propagating, so a bad body leaves body null rather than failing
     * construction.
     */
    public CustomFunction(String tag, String functionName, JSONObject json) {
        this.name = NameUtils.normalize(functionName);
        List list = JsonUtils.mapArray(json.optJSONArray(CustomFunction.decrypt("", new int[]{}, true).intern()), new ArrayValueMapper());
        this.parameterNames = new String[list.size()];
        list.toArray(this.parameterNames);
        try {
            List<Token> tokens = TokenParser.tokenize(tag, functionName, json.optString(CustomFunction.decrypt("", new int[]{}, true).intern()));
            ExpressionParser expressionParser = new ExpressionParser(tag, functionName);
            this.body = expressionParser.parseFunction(tokens);
        }
        catch (Throwable throwable) {
            Logger.error(tag, new StringBuilder().append(CustomFunction.decrypt("", new int[]{}, true).intern()).append(this.name).toString(), throwable);
        }
    }

    public final ScriptValue invoke(Callback callback, EvalContext evalContext, List<Object> list) {
        int n = 2 % 2;
        // Arguments are bound before the body check, so a count mismatch is logged even when the
        // body is missing; the new Callback carries the bound map plus the caller's context.
        Callback callback2 = new Callback(this.bindArguments(evalContext, list, Arrays.asList(this.parameterNames)), callback.getContext());
        FunctionBody functionBody = this.body;
        if (functionBody != null) {
            int next = sequence + 11;
            counter = next % 128;
            int n2 = next % 2;
            ScriptValue scriptValue = functionBody.execute(callback2, evalContext);
            int after = sequence + 85;
            counter = after % 128;
            if (after % 2 != 0) {
                int crash = 20 / 0;
            }
            return scriptValue;
        }
        // When the body is missing, the function name is logged between two decoded fragments and
        // null is returned instead of an exception being thrown.
        Logger.error(evalContext.getTag(), new StringBuilder().append(CustomFunction.decrypt("", new int[]{}, false).intern()).append(this.name).append(CustomFunction.decrypt("", new int[]{}, false).intern()).toString(), null);
        int next = counter + 15;
        sequence = next % 128;
        int n2 = next % 2;
        return null;
    }

    /**
     * Returns a map from parameter name to value, or null after logging when the counts differ.
     * For example, names [a, b] with values [1, 2] give {a=1, b=2}, while values [1] log the name,
     * 2 and 1 and return null. Duplicate parameter names collapse into one key, and the later
     * value wins because HashMap.put overwrites.
     */
    private Map<String, Object> bindArguments(EvalContext evalContext, List<Object> values, List<String> names) {
        int n = 2 % 2;
        int next = counter + 43;
        sequence = next % 128;
        int rem = next % 2;
        int index = 0;
        sizeCheck: {
            if (rem == 0) {
                int size = values.size();
                int namesSize = names.size();
                int crash = 29 / 0;
                if (size == namesSize) {
                    break sizeCheck;
                }
            } else if (values.size() == names.size()) {
                break sizeCheck;
            }
            Logger.error(evalContext.getTag(), new StringBuilder().append(this.name).append(CustomFunction.decrypt("", new int[]{}, true).intern()).append(names.size()).append(CustomFunction.decrypt("", new int[]{}, true).intern()).append(values.size()).toString(), null);
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        while (index < values.size()) {
            map.put(names.get(index), values.get(index));
            index++;
            int step = counter + 67;
            sequence = step % 128;
            int stepRem = step % 2;
        }
        return map;
    }

    /**
     * Rebuilds a string from a slice of charTable, where data holds start, length, shift and
     * rotation. When source bytes are given, each char is rebuilt as twice the table char, plus
     * one where the byte is 1, minus the previous output char. The array is then rotated left by
     * rotation, optionally reversed, and every char is lowered by shift. The shared ShuffleCipher
     * index is used only under its lock, so calls run one at a time.
     */
    private static String decrypt(String source, int[] data, boolean reverse) {
        try {
            byte[] bytes = source != null ? source.getBytes("") : null;
            String result;
            synchronized (ShuffleCipher.LOCK) {
                int start = data[0];
                int length = data[1];
                int shift = data[2];
                int rotation = data[3];
                char[] table = CustomFunction.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ShuffleCipher.index = 0;
                    char previous = '\0';
                    while (ShuffleCipher.index < length) {
                        if (bytes[ShuffleCipher.index] == 1) {
                            decoded[ShuffleCipher.index] = (char) ((chars[ShuffleCipher.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShuffleCipher.index] = (char) ((chars[ShuffleCipher.index] << 1) - previous);
                        }
                        previous = decoded[ShuffleCipher.index];
                        ShuffleCipher.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShuffleCipher.index = 0;
                    while (ShuffleCipher.index < length) {
                        reversed[ShuffleCipher.index] = chars[length - ShuffleCipher.index - 1];
                        ShuffleCipher.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShuffleCipher.index = 0;
                    while (ShuffleCipher.index < length) {
                        chars[ShuffleCipher.index] = (char) (chars[ShuffleCipher.index] - data[2]);
                        ShuffleCipher.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked or not, unchanged through the generic cast; the declared
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
