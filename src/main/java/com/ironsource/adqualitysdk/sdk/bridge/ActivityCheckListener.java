/*
 * Turns activity shown and hidden callbacks into named host events, but only for activities that
 * EventHost.isTrackedActivity accepts against the package list given at construction. Both
 * callbacks decode an event suffix and pass it to reportActivity. reportActivity prefixes a second
 * decoded string and dispatches the name to the host at once. It then queues an ActivityReportTask
 * off the main thread, which dispatches the same name again with both flags false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

final class ActivityCheckListener implements ActivityEventListener {
    final EventHost host;
    /**
     * Held by reference and passed unchanged to EventHost.isTrackedActivity on every report, so
     * later changes to the caller's list change which activities are reported.
     */
    private List packages;
    /**
     * Static, so every instance shares it; each write takes a sum modulo 128, which keeps both
     * step values within 0 to 127.
     */
    private static int stepCounter;
    private static int stepSeed;
    private static char[] cipherTable;
    static {
        stepSeed = 1;
        stepCounter = 0;
        cipherTable = new char[0];
    }

    ActivityCheckListener(EventHost host, List packages) {
        super();
        this.host = host;
        this.packages = packages;
    }

    /**
     * Decodes this callback's suffix with reversal on and reports it together with the stored
     * package list.
     */
    @Override
    public final void onActivityShown(Activity activity) {
        int zero = 2 % 2;
        int next = stepCounter + 53;
        stepSeed = next % 128;
        int parity = next % 2;
        reportActivity(decodeString("", new int[]{}, true).intern(), activity,
                packages);
        int after = stepSeed + 73;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onActivityHidden(Activity activity) {
        int zero = 2 % 2;
        int next = stepCounter + 19;
        stepSeed = next % 128;
        int parity = next % 2;
        reportActivity(decodeString("", new int[]{}, true)
                .intern(), activity, packages);
        int after = stepSeed + 103;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Untracked activities produce no event at all; for tracked ones the name sent is a decoded
     * prefix followed by eventName.
     */
    private void reportActivity(String eventName, Activity activity, List<String> packages) {
        int zero = 2 % 2;
        int next = stepCounter + 105;
        stepSeed = next % 128;
        int parity = next % 2;
        if (EventHost.isTrackedActivity(activity, packages)) {
            String fullName = new StringBuilder()
                    .append(decodeString("",
                    new int[]{}, false).intern()).append(eventName).toString();
            // The immediate dispatch finishes before the follow-up task is queued, so the deferred
            // copy can never run ahead of it.
            EventHost.dispatchEvent(host, fullName, true, false, Collections.singletonList(activity));
            // ActivityReportTask repeats fullName with both flags false and holds the activity
            // until it runs.
            ThreadUtils.runOffMainThread(new ActivityReportTask(this, fullName, activity));
            int after = stepCounter + 95;
            stepSeed = after % 128;
            int afterParity = after % 2;
        }
    }

    // Decodes an obfuscated string out of the cipher table.
    private static String decodeString(String s, int[] keyArr, boolean reverse) {
        try {
            byte[] order = s != null ? s.getBytes("") : null;
            String decoded;
            // ArrayCipher.index is a static cursor that WebViewEventBridge.decodeString also uses,
            // so the whole pass holds the lock to keep two threads from advancing one cursor.
            synchronized (ArrayCipher.lock) {
                int offset = keyArr[0];
                int length = keyArr[1];
                int mode = keyArr[2];
                int shift = keyArr[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (order != null) {
                    char[] result = new char[length];
                    ArrayCipher.index = 0;
                    char prev = '\0';
                    while (ArrayCipher.index < length) {
                        if (order[ArrayCipher.index] == 1) {
                            // Each output is twice the source char, plus one where the order byte
                            // is 1, minus the previous output; for chars {3, 5} with order {1, 0}
                            // this gives 7, then 10 - 7 = 3.
                            result[ArrayCipher.index] = (char) ((chars[ArrayCipher.index] << 1) + 1 - prev);
                        } else {
                            result[ArrayCipher.index] = (char) ((chars[ArrayCipher.index] << 1) - prev);
                        }
                        prev = result[ArrayCipher.index];
                        ArrayCipher.index++;
                    }
                    chars = result;
                }
                if (shift > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by shift; for "abcde" with shift 2, rest is 3, giving "cdeab".
                    int rest = length - shift;
                    System.arraycopy(copy, 0, chars, rest, shift);
                    System.arraycopy(copy, shift, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < length) {
                        reversed[ArrayCipher.index] = chars[length - ArrayCipher.index - 1];
                        ArrayCipher.index++;
                    }
                    chars = reversed;
                }
                if (mode > 0) {
                    ArrayCipher.index = 0;
                    while (ArrayCipher.index < length) {
                        // Subtracts keyArr[2], the same value as mode, so mode is both the switch
                        // and the amount.
                        chars[ArrayCipher.index] = (char) (chars[ArrayCipher.index] - keyArr[2]);
                        ArrayCipher.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates as is without any caller declaring it.
        throw (T) thrown;
    }
}
