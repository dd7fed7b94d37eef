/*
 * Converts event timestamps in a JSONObject into server-aligned times. The constructor schedules a
 * job through SdkConfig that reads one TimeSnapshot and stores two offsets, falling back to local
 * time when the snapshot has no server time. addTimestamps is the entry point: it skips objects
 * that already carry either of two marker keys, and writes nothing until the job has run.
 * putTimestamps chooses one offset per object and applies it to the main timestamp, an optional
 * local-time field and a field in an optional nested object. Key names and error texts are built
 * at run time by three private string routines.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class TimestampInjector {
    /**
     * Counters updated modulo 128 as methods run; in several places the parity of a fresh value
     * selects which of two key expressions is evaluated.
     */
    private static int nextIndex;
    private static int lastIndex;

    static {
        nextIndex = 0;
        lastIndex = 1;
    }

    /**
     * Local time taken from the snapshot; with localStartTime it gives the snapshot-side interval
     * that isClockSkewSmall compares against.
     */
    private long lastSyncTime;
    /**
     * Offset added to times measured against the snapshot's start time, e.g. server time 5000 and
     * start time 1000 give 4000.
     */
    private long serverDelta;
    /**
     * Offset added to times from the local clock, e.g. server time 5000 and local time 1200 give
     * 3800.
     */
    private long clientDelta;
    private long localStartTime;

    /**
     * Null until the scheduled job runs, then true when the snapshot had a server time and false
     * when local time stood in for it; null blocks addTimestamps and false adds a flag key to each
     * result.
     */
    private Boolean timeSynced;
    /**
     * Compared with an int field of each object (1 when the field is missing) to force the
     * server-offset branch.
     */
    private int eventType;

    @SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
    TimestampInjector(int eventType) {
        this.timeSynced = null;
        this.eventType = eventType;
        // Until this job runs, the four long fields stay 0 and timeSynced stays null, so
        // addTimestamps returns false for every object in that window.
        SdkConfig.getInstance().schedule(new Job() {
            private static int obj;
            private static int out;
            private static char[] cipherChars = {};

            static {
                obj = 1;
                out = 0;
            }

            @Override
            @SuppressWarnings("CharsetObjectCanBeUsed")
            public final void run() throws UnsupportedEncodingException {
                int i2 = 2 % 2;
                int i3 = out + 119;
                obj = i3 % 128;
                int i4 = i3 % 2;
                TimeSnapshot snap = SdkConfig.getInstance().getTimeSnapshot();
                long t2 = snap.getServerTime();
                // A server time of 0 means no sync: local time replaces it so both offsets can
                // still be computed, and an error is reported; the two branches differ only in the
                // string flag and the last report argument.
                if (t2 == 0L) {
                    int i5 = out + 41;
                    obj = i5 % 128;
                    if (i5 % 2 == 0) {
                        timeSynced = false;
                        t2 = snap.getLocalTime();
                        ErrorReporter.report(decodeBitString("", new int[]{}, false).intern(), decodeBitString("", new int[]{}, false).intern(), null, true);
                    } else {
                        timeSynced = false;
                        t2 = snap.getLocalTime();
                        ErrorReporter.report(decodeBitString("", new int[]{}, true).intern(), decodeBitString("", new int[]{}, false).intern(), null, false);
                    }
                } else {
                    timeSynced = true;
                    int i5 = out + 97;
                    obj = i5 % 128;
                    int i6 = i5 % 2;
                }
                // With start 1000, local 1200 and server 5000 this gives serverDelta 4000 and
                // clientDelta 3800; in the unsynced case t2 equals local time, so clientDelta is 0
                // and serverDelta is 200.
                localStartTime = snap.getStartTime();
                lastSyncTime = snap.getLocalTime();
                serverDelta = t2 - localStartTime;
                clientDelta = t2 - lastSyncTime;
            }

            // Rebuilds a string from the shared char table: bit unpacking, rotation, optional reversal and shift.
            private static String decodeBitString(String cipherText, int[] params, boolean reverse) throws UnsupportedEncodingException {
                byte[] bits = cipherText != null ? cipherText.getBytes("") : null;
                String result;
                // The loop index lives in shared BitCipherState fields, so all of the work happens
                // under its lock to keep concurrent calls from interleaving.
                synchronized (BitCipherState.lock) {
                    int offset = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = cipherChars;
                    char[] chars = new char[length];
                    // params supply offset, length, shift and rotation; the table must hold offset
                    // plus length chars, or arraycopy throws.
                    System.arraycopy(table, offset, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        BitCipherState.index = 0;
                        char previous = '\0';
                        while (BitCipherState.index < length) {
                            // Each output char is twice the table char, plus 1 when the byte is 1,
                            // minus the previous output char: table char 5, byte 1 and previous 3
                            // give 8.
                            if (bits[BitCipherState.index] == 1) {
                                decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) + 1 - previous);
                            } else {
                                decoded[BitCipherState.index] = (char) ((chars[BitCipherState.index] << 1) - previous);
                            }
                            previous = decoded[BitCipherState.index];
                            BitCipherState.index++;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotation moves the first rotation chars to the end: "abcde" with
                        // rotation 2 gives rest 3 and becomes "cdeab".
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        BitCipherState.index = 0;
                        while (BitCipherState.index < length) {
                            reversed[BitCipherState.index] = chars[length - BitCipherState.index - 1];
                            BitCipherState.index++;
                        }
                        chars = reversed;
                    }
                    // Every char is lowered by params[2], the same value read into shift.
                    if (shift > 0) {
                        BitCipherState.index = 0;
                        while (BitCipherState.index < length) {
                            chars[BitCipherState.index] = (char) (chars[BitCipherState.index] - params[2]);
                            BitCipherState.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    final boolean addTimestamps(JSONObject obj) {
        int i = 2 % 2;
        if (!hasTimestamp(obj)) {
            int i2 = lastIndex + 95;
            nextIndex = i2 % 128;
            int i3 = i2 % 2;
            if (timeSynced != null) {
                try {
                    putTimestamps(obj);
                    return true;
                } catch (Exception e2) {
                    ErrorReporter.report(decodeCipherString("", Color.red(0) + 21).intern(), decodeCipherString("", View.resolveSize(0, 0) + 25).intern(), e2, false);
                }
            }
        }
        int i2 = lastIndex + 59;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    private void putTimestamps(JSONObject obj) {
        int i = 2 % 2;
        int i2 = nextIndex + 27;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        long ts;
        boolean useServerDelta;
        try {
            // The server offset is used when the object's int field equals eventType, or when the
            // object's interval matches the snapshot's within isClockSkewSmall's tolerance;
            // otherwise the client offset applies.
            if ((i3 == 0
                    ? obj.optInt(decodeXorString("", 0 / (ViewConfiguration.getDoubleTapTimeout() - 73)).intern(), 1) == eventType
                    : obj.optInt(decodeXorString("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), 1) == eventType) || isClockSkewSmall(obj)) {
                // The applied offset is also stored under its own key, so the output records which
                // correction was made.
                ts = obj.optLong(decodeXorString("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) + serverDelta;
                obj.put(decodeCipherString("", 3 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), serverDelta);
                useServerDelta = true;
            } else {
                ts = obj.optLong(decodeXorString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern()) + clientDelta;
                obj.put(decodeXorString("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), clientDelta);
                int i4 = lastIndex + 13;
                nextIndex = i4 % 128;
                int i5 = i4 % 2;
                useServerDelta = false;
            }
            // A missing source field reads as 0 through optLong, so the written timestamp is then
            // just the offset.
            obj.put(JsonKeys.TIMESTAMP, ts);
            // Only unsynced snapshots get the false flag; synced results carry no flag key.
            if (!timeSynced) {
                obj.put(decodeXorString("", -TextUtils.indexOf("", '0', 0, 0)).intern(), false);
            }
            // Both helpers receive the same branch choice, so every adjusted field in one object
            // uses one offset.
            putLocalTime(obj, useServerDelta);
            putServerTime(obj, useServerDelta);
        } catch (JSONException e2) {
            // the object keeps whatever was written before the failure
        }
    }

    /**
     * True when either of two keys is present; the first key expression depends on the parity of
     * the updated counter.
     */
    private static boolean hasTimestamp(JSONObject obj) {
        int i = 2 % 2;
        int i2 = lastIndex + 11;
        nextIndex = i2 % 128;
        if ((i2 % 2 != 0
                ? !obj.has(decodeCipherString("", 4 / TextUtils.lastIndexOf("", 'N', 0)).intern())
                : !obj.has(decodeCipherString("", TextUtils.lastIndexOf("", '0', 0) + 4).intern()))
                && !obj.has(decodeXorString("", -ImageFormat.getBitsPerPixel(0)).intern())) {
            int i3 = nextIndex + 41;
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        return true;
    }

    /**
     * Acts only when a given key exists: the stored long (0 if absent) plus the chosen offset is
     * written back, and a failed put returns silently.
     */
    private void putLocalTime(JSONObject obj, boolean serverTime) {
        int i = 2 % 2;
        int i2 = lastIndex + 109;
        nextIndex = i2 % 128;
        if (i2 % 2 != 0
                ? obj.has(decodeXorString("", 82 >> AndroidCharacter.getMirror('\n')).intern())
                : obj.has(decodeXorString("", AndroidCharacter.getMirror('0') - 47).intern())) {
            long localTime;
            if (serverTime) {
                int i3 = lastIndex + 65;
                nextIndex = i3 % 128;
                int i4 = i3 % 2;
                localTime = obj.optLong(decodeCipherString("", TextUtils.indexOf("", '0', 0, 0) + 4).intern()) + serverDelta;
                int i5 = nextIndex + 37;
                lastIndex = i5 % 128;
                int i6 = i5 % 2;
            } else {
                localTime = obj.optLong(decodeXorString("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern()) + clientDelta;
                int i3 = lastIndex + 37;
                nextIndex = i3 % 128;
                int i4 = i3 % 2;
            }

            try {
                obj.put(decodeXorString("", Color.blue(0) + 1).intern(), localTime);
            } catch (JSONException e2) {
                return;
            }
            int i3 = nextIndex + 63;
            lastIndex = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Works on a nested object and returns unchanged when it is missing; serverTime is boxed so
     * null means nothing to write.
     */
    private void putServerTime(JSONObject obj, boolean icons) {
        Long serverTime;
        int i = 2 % 2;
        int i2 = nextIndex + 79;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
        JSONObject spans;
        if (i3 == 0) {
            spans = obj.optJSONObject(decodeXorString("", 1 / (android.os.Process.getThreadPriority(0) + 1 >> 56)).intern());
        } else {
            spans = obj.optJSONObject(decodeXorString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern());
        }
        if (spans == null) {
            return;
        }
        serverTime = null;
        if (icons) {
            int i4 = nextIndex + 3;
            lastIndex = i4 % 128;
            int i5 = i4 % 2;
            long r0 = spans.optLong(decodeCipherString("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
            // Only positive values are shifted, so a missing or zero field leaves the nested
            // object untouched.
            if (r0 > 0L) {
                serverTime = r0 + serverDelta;
            }
        } else {
            long r02 = spans.optLong(decodeXorString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern());
            if (r02 > 0L) {
                int i4 = lastIndex + 79;
                nextIndex = i4 % 128;
                int i5 = i4 % 2;
                serverTime = r02 + clientDelta;
                int i6 = nextIndex + 17;
                lastIndex = i6 % 128;
                int i7 = i6 % 2;
            }
        }
        if (serverTime != null) {
            int i4 = lastIndex + 99;
            nextIndex = i4 % 128;
            int i5 = i4 % 2;
            try {
                spans.put(decodeXorString("", View.resolveSizeAndState(0, 0, 0) + 1).intern(), serverTime);
            } catch (JSONException ignored) {
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private boolean isClockSkewSmall(JSONObject obj) {
        int i = 2 % 2;
        long skew = lastSyncTime - localStartTime - (obj.optLong(decodeXorString("", -TextUtils.indexOf("", '0', 0, 0)).intern())
                - obj.optLong(decodeXorString("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()));
        if (Math.abs(skew) <= 10L) {
            int i2 = nextIndex + 93;
            lastIndex = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        int i2 = lastIndex + 83;
        nextIndex = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    // Decodes pairs of chars with 16 rounds of a TEA-like block cipher.
    @SuppressWarnings("CharsetObjectCanBeUsed")
    private static String decodeCipherString(String cipherText, int key) {
        char[] data = cipherText != null ? cipherText.toCharArray() : null;
        String text;

        // The shared index in BlockCipherState is only touched under its lock.
        synchronized (BlockCipherState.$lock) {
            // Two chars are handled per pass, so the input length must be even, or reading index
            // plus 1 goes past the end.
            char[] result = new char[data.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];

            while (BlockCipherState.index < data.length) {
                block[0] = data[BlockCipherState.index];
                block[1] = data[BlockCipherState.index + 1];
                // sum starts at 58224 and drops by 40503 each round in int arithmetic, and each
                // half is narrowed back to char.
                int sum = 58224;

                for (int i = 0; i < 16; i++) {
                    char v1 = block[1];
                    char v0 = block[0];
                    char newV1 = (char) (v1 - ((v0 + sum) ^ ((v0 << 4) + keyD) ^ ((v0 >>> 5) + keyA)));
                    block[1] = newV1;
                    int mix = (newV1 + sum) ^ ((newV1 << 4) + keyC);
                    block[0] = (char) (v0 - (((newV1 >>> 5) + keyB) ^ mix));
                    sum -= 40503;
                }

                result[BlockCipherState.index] = block[0];
                result[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }

            // key is the count of result chars kept, so it must not exceed the input length.
            text = new String(result, 0, key);
        }
        return text;
    }

    /**
     * The array returned by init holds a four-char key block in front of the data; from index 4
     * each char is XORed with key char index % 4 and with its offset times the long constant,
     * narrowed to its low 16 bits. The key block is dropped from the result.
     */
    private static String decodeXorString(String cipherText, int key) {
        String result;
        char[] data = cipherText != null ? cipherText.toCharArray() : null;

        synchronized (StringCipher.lock) {
            data = StringCipher.init(DrawerArrowDrawable, data, key);
            StringCipher.index = 4;

            while (StringCipher.index < data.length) {
                StringCipher.offset = StringCipher.index - 4;
                data[StringCipher.index] = (char) (data[StringCipher.index] ^ data[StringCipher.index % 4] ^ (StringCipher.offset * DrawerArrowDrawable));
                StringCipher.index++;
            }

            result = new String(data, 4, data.length - 4);
        }
        return result;
    }

    /**
     * These four chars are the round keys used by decodeCipherString, and the long below is the
     * multiplier used by decodeXorString.
     */
    private static char keyA = '\ub253';
    private static char keyB = '\u8151';
    private static char keyC = '\ube90';
    private static char keyD = '\u552e';
    private static long DrawerArrowDrawable = 7713988382859913499L;
}
