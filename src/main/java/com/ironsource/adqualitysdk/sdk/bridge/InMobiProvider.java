/*
 * Implements SdkProvider by returning the InMobi SDK class and building alias, name, config pair
 * and retry settings from decoded slices of charTable. Each getter also updates the two static
 * counters modulo 128, and some branch on the parity of the new value. Decoding runs under
 * ArrayCipher.lock because the loop index lives in the static ArrayCipher.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiProvider implements SdkProvider {

    /**
     * Source chars for decode: each result is a slice of this table chosen by offset and length.
     */
    private static char[] charTable = {};

    // Control-flow counters; certain parities deliberately make a call throw.
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final Class getSdkClass() {
        int counter = flowCounter;
        int next = counter + 101;
        flowState = next % 128;
        Class<InMobiSdk> cls = InMobiSdk.class;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int crash = 23 / 0;
        }
        // flowState is overwritten here with (flowCounter + 35) % 128, replacing the value stored
        // from the +101 step.
        counter += 35;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            int crash = 91 / 0;
        }
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getAlias() {
        flowCounter = (flowState + 71) % 128;
        // The boolean selects whether decode reverses the slice: alias, name and settings pass
        // true, and both config strings pass false.
        String alias = decode("", new int[0], true).intern();
        flowState = (flowCounter + 23) % 128;
        return alias;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getName() {
        flowState = (flowCounter + 7) % 128;
        String name = decode("", new int[0], true).intern();
        int next = flowCounter + 35;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdRequestSpec.Pair2 getConfig() {
        String first = decode("", new int[0], false).intern();
        String second = decode("", new int[0], false).intern();
        AdRequestSpec.Pair2 config = new AdRequestSpec.Pair2(first, second);
        int next = flowState + 53;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 12 / 0;
        }
        return config;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdData getSettings() {
        RetrySettings retrySettings = new RetrySettings(decode("", new int[0], true).intern());
        flowState = (flowCounter + 109) % 128;
        return retrySettings;
    }

    // Decodes a slice of the char table: optional bit expansion, rotation, reversal and shift.
    private static String decode(String flags, int[] params, boolean reverse) {
        try {
            // getBytes is given a charset name, so it can throw the checked
            // UnsupportedEncodingException, which the catch below passes on unchanged.
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            synchronized (ArrayCipher.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Throws if offset plus length runs past charTable.
                System.arraycopy(table, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] expanded = new char[length];
                    ArrayCipher.index = 0;
                    char previous = 0;
                    while (ArrayCipher.index < length) {
                        // Doubles each char, adds 1 where its flag byte is 1, and subtracts the
                        // previous output char. For example, chars {3, 5} with flags {1, 0} give 7
                        // - 0 = 7, then 10 - 7 = 3. flagBytes needs at least length entries.
                        if (flagBytes[ArrayCipher.index] == 1) {
                            expanded[ArrayCipher.index] = (char) (((chars[ArrayCipher.index] << 1) + 1) - previous);
                        } else {
                            expanded[ArrayCipher.index] = (char) ((chars[ArrayCipher.index] << 1) - previous);
                        }
                        previous = expanded[ArrayCipher.index];
                        ArrayCipher.index++;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation chars to the end: "abcde" with rotation 2 becomes
                    // "cdeab". rotation must not exceed length.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < length) {
                        reversed[ArrayCipher.index] = chars[(length - ArrayCipher.index) - 1];
                        ArrayCipher.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < length) {
                        // Subtracts the shift from each char. Char arithmetic wraps modulo 65536,
                        // so a shift larger than a char's value wraps it around.
                        chars[ArrayCipher.index] = (char) (chars[ArrayCipher.index] - params[2]);
                        ArrayCipher.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The method
     * always throws, so the caller's throw of its return value never executes.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

}
