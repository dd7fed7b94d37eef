/*
 * Writes SDK log messages to Android's Log at error, info, debug and verbose priority. Each public
 * method passes a tag, a message and sometimes an enabled flag, a throwable or an extra object to
 * one of four private printers. Each printer first asks the AdQualityManager singleton
 * isLogDisabled(). When that returns true, the message is written under the tag whatever the flag
 * or level. Otherwise it is written under levelTag only if the flag (where there is one) is set
 * and the manager's current log level allows the severity. Every tag gets a fixed prefix from
 * buildTag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {

    /**
     * XORed into every character by decryptString; as a long, it widens each XOR to 64 bits before
     * the result is cut back to a 16-bit char.
     */
    private static long cipherKey = 4447868309609101430L;

    private static int recordIndex;
    /**
     * Static counters shared by all methods; each update is a non-negative sum taken modulo 128,
     * so both stay within 0..127.
     */
    private static int cursor = 1;
    /**
     * Reads the level from the manager on every call, so a level change affects the very next
     * message.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int zero = 2 % 2;
        int i = (cursor + 57) % 128;
        recordIndex = i;
        int i2 = i % 2;
        ISAdQualityLogLevel level = AdQualityManager.getInstance().getLogLevel();
        int i4 = (recordIndex + 73) % 128;
        cursor = i4;
        if (i4 % 2 == 0) {
            ((AdQualityLogger) null).hashCode();
        }
        return level;
    }

    /**
     * Asked fresh on each print; its answer picks which of each printer's two branches runs.
     */
    private static boolean isLogDisabled() {
        int zero = 2 % 2;
        int i = (cursor + 77) % 128;
        recordIndex = i;
        int i2 = i % 2;
        boolean result = AdQualityManager.getInstance().isLogDisabled();
        int i4 = (recordIndex + 71) % 128;
        cursor = i4;
        int i5 = i4 % 2;
        return result;
    }

    /**
     * Error without a throwable and with the flag on, so it prints whenever the level allows
     * ERROR.
     */
    public static void logError(String tag, String message) {
        int zero = 2 % 2;
        int i = (cursor + 67) % 128;
        recordIndex = i;
        int i2 = i % 2;
        logErrorWithThrowable(tag, message, (Throwable) null);
        if (i2 != 0) {
            int i3 = 10 / 0;
        }
    }

    /**
     * Passes the same tag for both tag roles and the flag as true.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        int zero = 2 % 2;
        int i = (cursor + 87) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printLog(tag, tag, message, throwable, true);
        int i3 = (cursor + 35) % 128;
        recordIndex = i3;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Goes through logErrorWithCause with the flag off, so it produces output only when
     * isLogDisabled() is true.
     */
    public static void logErrorMessage(String tag, String message) {
        int zero = 2 % 2;
        int i = (cursor + 27) % 128;
        recordIndex = i;
        int i2 = i % 2;
        logErrorWithCause(tag, message, (Throwable) null);
        int i3 = (recordIndex + 115) % 128;
        cursor = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public static void logErrorMessage(String tag, String message, Throwable throwable) {
        logErrorWithCause(tag, message, throwable);
    }

    /**
     * The flag is always false here, so the level-gated branch of printLog never prints and only
     * the isLogDisabled() branch writes.
     */
    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        int zero = 2 % 2;
        int i = (cursor + 85) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printLog(tag, tag, message, throwable, false);
        int i3 = (recordIndex + 77) % 128;
        cursor = i3;
        int i4 = i3 % 2;
    }

    /**
     * Caller chooses the flag; the single tag serves both branches.
     */
    public static void logErrorFlag(String tag, String message, boolean enabled) {
        int zero = 2 % 2;
        int i = (cursor + 93) % 128;
        recordIndex = i;
        int i2 = i % 2;
        logErrorTagged(tag, tag, message, enabled);
        if (i2 != 0) {
            ((AdQualityLogger) null).hashCode();
        }
    }

    /**
     * levelTag is used only in the level-gated branch and tag only in the other, so the two can
     * differ.
     */
    public static void logErrorTagged(String tag, String levelTag, String message, boolean enabled) {
        int zero = 2 % 2;
        int i = (cursor + 19) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printLog(tag, levelTag, message, null, enabled);
        if (i2 != 0) {
            ((AdQualityLogger) null).hashCode();
        }
        int i3 = (cursor + 71) % 128;
        recordIndex = i3;
        if (i3 % 2 != 0) {
            ((AdQualityLogger) null).hashCode();
        }
    }

    /**
     * Like logErrorFlag, but carries a throwable that Log.e prints with its stack trace.
     */
    public static void logException(String tag, String message, Throwable throwable, boolean enabled) {
        int zero = 2 % 2;
        int i = (cursor + 43) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printLog(tag, tag, message, throwable, enabled);
        if (i2 != 0) {
            throw null;
        }
        int i3 = (cursor + 111) % 128;
        recordIndex = i3;
        int i4 = i3 % 2;
    }

    /**
     * Example: with isLogDisabled() false, enabled true and a level that allows ERROR, the message
     * goes to Log.e under buildTag(levelTag). With enabled false in the same state, nothing is
     * written.
     */
    private static void printLog(String tag, String levelTag, String message, Throwable throwable, boolean enabled) {
        int zero = 2 % 2;
        if (!isLogDisabled()) {
            // The && short-circuits, so the manager's level is not read when enabled is false.
            if (enabled && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                int i = (cursor + 15) % 128;
                recordIndex = i;
                int i2 = i % 2;
                Log.e(buildTag(levelTag), message, throwable);
                if (i2 != 0) {
                    throw null;
                }
            }
            int i3 = (cursor + 19) % 128;
            recordIndex = i3;
            if (i3 % 2 != 0) {
                throw null;
            }
            return;
        }
        // Reached only when isLogDisabled() is true; enabled and the level are ignored, and the
        // tag, not levelTag, is used.
        Log.e(buildTag(tag), message, throwable);
        int i4 = (recordIndex + 27) % 128;
        cursor = i4;
        int i5 = i4 % 2;
    }

    /**
     * Info with the flag on, so the INFO level decides.
     */
    public static void logInfo(String tag, String message) {
        int zero = 2 % 2;
        int i = (recordIndex + 99) % 128;
        cursor = i;
        int i2 = i % 2;
        printInfo(tag, tag, message, true);
    }

    public static void logInfoQuiet(String tag, String message) {
        int zero = 2 % 2;
        int i = (cursor + 95) % 128;
        recordIndex = i;
        // The flag comes from the parity of the shared counter, not from the caller, so output in
        // the level-gated branch depends on that counter's state.
        printInfo(tag, tag, message, i % 2 != 0);
        int i2 = (cursor + 107) % 128;
        recordIndex = i2;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same two-branch rule as printLog, checked against INFO, with no throwable.
     */
    private static void printInfo(String tag, String levelTag, String message, boolean enabled) {
        int zero = 2 % 2;
        int i = (recordIndex + 61) % 128;
        cursor = i;
        int i2 = i % 2;
        if (isLogDisabled()) {
            int i3 = (recordIndex + 95) % 128;
            cursor = i3;
            if (i3 % 2 == 0) {
                Log.i(buildTag(tag), message);
                ((AdQualityLogger) null).hashCode();
                return;
            }
            // Written under tag, not levelTag, because this is the isLogDisabled() branch.
            Log.i(buildTag(tag), message);
        } else if (enabled && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            Log.i(buildTag(levelTag), message);
        }
    }

    /**
     * Despite its name, this path ends in printDebug, so the message goes out at debug priority
     * with the flag on.
     */
    public static void logInfoMessage(String tag, String message) {
        int zero = 2 % 2;
        int i = (cursor + 75) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printObject(tag, tag, message, null);
        int i3 = (cursor + 19) % 128;
        recordIndex = i3;
        if (i3 % 2 != 0) {
            ((AdQualityLogger) null).hashCode();
        }
    }

    /**
     * The extra object is appended to the message by printDebug when it is not null.
     */
    public static void logObject(String tag, String message, Object extra) {
        int zero = 2 % 2;
        int i = (cursor + 77) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printObject(tag, tag, message, extra);
        int i3 = (cursor + 75) % 128;
        recordIndex = i3;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Always passes the flag as true, so output depends on the DEBUG level check.
     */
    private static void printObject(String tag, String levelTag, String message, Object extra) {
        int zero = 2 % 2;
        int i = (recordIndex + 7) % 128;
        cursor = i;
        int i2 = i % 2;
        printDebug(tag, levelTag, message, extra, true);
        int i3 = (recordIndex + 45) % 128;
        cursor = i3;
        if (i3 % 2 == 0) {
            ((AdQualityLogger) null).hashCode();
        }
    }

    /**
     * Routes to logDebugObject, which turns the flag off, so this writes at debug priority and
     * only when isLogDisabled() is true.
     */
    public static void logErrorQuiet(String tag, String message) {
        int zero = 2 % 2;
        int i = (recordIndex + 47) % 128;
        cursor = i;
        int i2 = i % 2;
        logDebugObject(tag, message, (Object) null);
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * The flag is fixed at false, so only the isLogDisabled() branch can print.
     */
    public static void logDebugObject(String tag, String message, Object extra) {
        int zero = 2 % 2;
        int i = (recordIndex + 13) % 128;
        cursor = i;
        int i2 = i % 2;
        printDebug(tag, tag, message, extra, false);
    }

    /**
     * The message is extended before any gating, so the concatenation and toString() run even when
     * nothing is printed.
     */
    public static void printDebug(String tag, String levelTag, String message, Object extra, boolean enabled) {
        int zero = 2 % 2;
        // A null extra leaves the message unchanged; otherwise a separator from decryptString and
        // extra.toString() are appended.
        if (extra != null) {
            message = message + decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2833).intern() + extra.toString();
        }
        if (!isLogDisabled()) {
            // Double negation: this is simply enabled.
            if (!(!enabled)) {
                int i = (cursor + 59) % 128;
                recordIndex = i;
                if (i % 2 != 0) {
                    getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
                    ((AdQualityLogger) null).hashCode();
                } else if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                    int i2 = (cursor + 17) % 128;
                    recordIndex = i2;
                    int i3 = i2 % 2;
                    Log.d(buildTag(levelTag), message);
                }
            }
        } else {
            // isLogDisabled() branch: uses tag and ignores enabled and the DEBUG check.
            Log.d(buildTag(tag), message);
        }
    }

    /**
     * Verbose has no flag, so in the level-gated branch only the VERBOSE check decides.
     */
    public static void logVerbose(String tag, String message) {
        int zero = 2 % 2;
        int i = (cursor + 99) % 128;
        recordIndex = i;
        int i2 = i % 2;
        printVerbose(tag, tag, message);
        int i3 = (cursor + 123) % 128;
        recordIndex = i3;
        int i4 = i3 % 2;
    }

    /**
     * Unlike the other printers, the gated branch takes no enabled flag.
     */
    private static void printVerbose(String tag, String levelTag, String message) {
        int zero = 2 % 2;
        int i = (recordIndex + 61) % 128;
        cursor = i;
        int i2 = i % 2;
        if (isLogDisabled()) {
            int i3 = (recordIndex + 107) % 128;
            cursor = i3;
            int i4 = i3 % 2;
            Log.v(buildTag(tag), message);
            int i5 = (cursor + 41) % 128;
            recordIndex = i5;
            int i6 = i5 % 2;
        } else if (!(!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE))) {
            int i7 = (cursor + 51) % 128;
            recordIndex = i7;
            if (i7 % 2 != 0) {
                Log.v(buildTag(levelTag), message);
                throw null;
            }
            Log.v(buildTag(levelTag), message);
        }
    }

    /**
     * Prepends a decoded prefix to name; string concatenation turns a null name into the text
     * "null".
     */
    private static String buildTag(String name) {
        int i = 2 % 2;
        String result = decryptString("", 44917 - (android.os.Process.myTid() >> 22)).intern() + name;
        int i3 = (recordIndex + 57) % 128;
        cursor = i3;
        if (i3 % 2 == 0) {
            int i4 = 99 / 0;
        }
        return result;
    }

    // XOR-decodes an obfuscated string using the given seed and the class key
    private static String decryptString(String encoded, int seed) {
        // A null input leaves charArray null, so reading its length below throws
        // NullPointerException before anything is decoded.
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        // Seed and index live in shared static DecodeState fields, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (DecodeState.lock) {
            DecodeState.seed = seed;
            char[] decoded = new char[charArray.length];
            DecodeState.index = 0;
            while (DecodeState.index < charArray.length) {
                // Character i becomes c ^ (seed * i) ^ cipherKey, truncated to a char. At i = 0
                // the seed term is 0, so only cipherKey changes the first character.
                decoded[DecodeState.index] = (char) (charArray[DecodeState.index] ^ (DecodeState.seed * DecodeState.index) ^ cipherKey);
                DecodeState.index++;
            }
            String result = new String(decoded);
            return result;
        }
    }
}
