/*
 * Receives WebView callbacks that carry a JSON payload, a view and an activity, sometimes with an
 * extra object, and forwards each one to the host as a named event. Each of the eight generic
 * dispatch entry points casts its arguments and calls one named handler. That handler decodes an
 * event suffix with decodeChars and calls sendActivityEvent, which prefixes a second decoded
 * string and gives the host a four-slot list of payload, view, extra and activity. Handlers
 * without an extra put null in its slot. The static step values are shared by all instances and
 * are not synchronized.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActivityEventBridge extends WebViewCallbackAdapter {
    private EventHost host;
    /**
     * Fixed per instance and passed as the third argument of EventHost.dispatchEvent on every
     * event this bridge sends.
     */
    private boolean reportFlag;
    /**
     * Mixed into every decoded char by XOR; the char cast keeps only its low 16 bits.
     */
    private static long cipherKey = 7029290190746002620L;
    /**
     * Written alternately with stepSeed as a sum modulo 128, so both stay within 0 to 127 after
     * their first update.
     */
    private static int initialStep = 1;
    private static char cipherSeed;
    private static int stepSeed;
    /**
     * Read by decodeChars as one more XOR term, so changing it changes every decoded name.
     */
    private static int stepCounter;

    ActivityEventBridge(EventHost host, boolean reportFlag) {
        this.host = host;
        this.reportFlag = reportFlag;
    }

    /**
     * The casts to WebView and Activity fail with ClassCastException before any event is sent if
     * the runtime types differ; on success this routes to dispatchWebActivityDeferred.
     */
    @Override
    public final void dispatchOne(JSONObject payload, Object view, Object activity) {
        int zero = 2 % 2;
        int next = initialStep + 121;
        stepSeed = next % 128;
        int parity = next % 2;
        dispatchWebActivityDeferred(payload, (WebView) view, (Activity) activity);
        if (parity != 0) {
            ((ActivityEventBridge) null).baseHashCode();
            throw null;
        }
        int after = initialStep + 73;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Extra-carrying counterpart of dispatchOne; extra is passed on uncast to
     * dispatchWebActivityDeferredTarget, so any type is accepted.
     */
    @Override
    public final void dispatchOneWithExtra(JSONObject payload, Object view, Object extra, Object activity) {
        int zero = 2 % 2;
        int next = initialStep + 97;
        stepSeed = next % 128;
        int parity = next % 2;
        dispatchWebActivityDeferredTarget(payload, (WebView) view, extra, (Activity) activity);
        if (parity != 0) {
            throw null;
        }
        int after = stepSeed + 27;
        initialStep = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Same casts, routed to dispatchWebActivityLegacy.
     */
    @Override
    public final void dispatchTwo(JSONObject payload, Object view, Object activity) {
        int zero = 2 % 2;
        int next = stepSeed + 93;
        initialStep = next % 128;
        int parity = next % 2;
        dispatchWebActivityLegacy(payload, (WebView) view, (Activity) activity);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Routes to dispatchWebActivityTargetSilent, keeping extra as it is.
     */
    @Override
    public final void dispatchTwoWithExtra(JSONObject payload, Object view, Object extra, Object activity) {
        int zero = 2 % 2;
        int next = stepSeed + 75;
        initialStep = next % 128;
        int parity = next % 2;
        dispatchWebActivityTargetSilent(payload, (WebView) view, extra, (Activity) activity);
        if (parity == 0) {
            throw null;
        }
        int after = initialStep + 91;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Same casts, routed to dispatchWebActivitySilent.
     */
    @Override
    public final void dispatchFive(JSONObject payload, Object view, Object activity) {
        int zero = 2 % 2;
        int next = stepSeed + 13;
        initialStep = next % 128;
        int parity = next % 2;
        dispatchWebActivitySilent(payload, (WebView) view, (Activity) activity);
        if (parity == 0) {
            throw null;
        }
        int after = initialStep + 71;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Same casts, routed to dispatchWebActivityAlt.
     */
    @Override
    public final void dispatchFour(JSONObject payload, Object view, Object activity) {
        int zero = 2 % 2;
        int next = initialStep + 23;
        stepSeed = next % 128;
        int parity = next % 2;
        dispatchWebActivityAlt(payload, (WebView) view, (Activity) activity);
        int after = stepSeed + 13;
        initialStep = after % 128;
        if (after % 2 == 0) {
            ((ActivityEventBridge) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Routes to dispatchWebActivityTarget with extra unchanged.
     */
    @Override
    public final void dispatchFourWithExtra(JSONObject payload, Object view, Object extra, Object activity) {
        int zero = 2 % 2;
        int next = initialStep + 33;
        stepSeed = next % 128;
        int parity = next % 2;
        dispatchWebActivityTarget(payload, (WebView) view, extra, (Activity) activity);
        if (parity != 0) {
            ((ActivityEventBridge) null).baseHashCode();
            throw null;
        }
        int after = stepSeed + 109;
        initialStep = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same casts, routed to dispatchWebActivity.
     */
    @Override
    public final void dispatchThree(JSONObject payload, Object view, Object activity) {
        int zero = 2 % 2;
        int next = stepSeed + 15;
        initialStep = next % 128;
        int parity = next % 2;
        dispatchWebActivity(payload, (WebView) view, (Activity) activity);
        if (parity == 0) {
            throw null;
        }
        int after = initialStep + 113;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The parity of the updated counter picks one of two decodeChars calls; the event is then sent
     * with a null extra.
     */
    @Override
    public final void dispatchWebActivity(JSONObject payload, WebView view, Activity activity) {
        int zero = 2 % 2;
        int next = initialStep + 75;
        stepSeed = next % 128;
        sendActivityEvent((next % 2 != 0
                ? decodeChars((char) (Color.rgb(0, 1, 1) - 16777216),
                "", Color.blue(1) + 1302536047,
                "", "")
                : decodeChars((char) (-16777216 - Color.rgb(0, 0, 0)),
                "", Color.blue(0) + 1302536047,
                "", "")).intern(), payload, view, null, activity);
    }

    /**
     * Decodes its suffix with arguments taken from platform helper calls and sends it with a null
     * extra.
     */
    @Override
    public final void dispatchWebActivityAlt(JSONObject payload, WebView view, Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 71;
        initialStep = next % 128;
        int parity = next % 2;
        sendActivityEvent(decodeChars((char) (46378 - (ViewConfiguration.getScrollBarSize() >> 8)),
                "",
                View.resolveSizeAndState(0, 0, 0), "", "").intern(),
                payload, view, null, activity);
        int after = initialStep + 19;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Like dispatchWebActivity, a parity choice picks the decode call, but the caller's extra is
     * forwarded into the argument list.
     */
    @Override
    public final void dispatchWebActivityDeferredTarget(JSONObject payload, WebView view, Object extra, Activity activity) {
        int zero = 2 % 2;
        int next = initialStep + 35;
        stepSeed = next % 128;
        sendActivityEvent((next % 2 != 0
                ? decodeChars((char) (-1 - TextUtils.lastIndexOf("", '6', 0, 0)),
                "",
                -1186457406 - TextUtils.lastIndexOf("", 'r', 1, 0), "",
                "")
                : decodeChars((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                "",
                -1186457406 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                "")).intern(), payload, view, extra, activity);
    }

    /**
     * Key and salt are computed in one of two ways chosen by counter parity, each reading the
     * process id and PointF.length, before the suffix is decoded and sent with the caller's extra.
     */
    @Override
    public final void dispatchWebActivityTarget(JSONObject payload, WebView view, Object extra, Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 83;
        initialStep = next % 128;
        char key;
        int salt;
        if (next % 2 == 0) {
            key = (char) (59880 >> android.os.Process.myPid() - 51);
            float length = PointF.length(0.0F, 1.0F);
            // The nested conditional maps length to 1, 0 or -1 by how it compares with 2;
            // PointF.length(0, 1) is 1, so the divisor here is -1.
            salt = -229941071 % (length > 2.0F ? 1 : length == 2.0F ? 0 : -1);
        } else {
            key = (char) (59880 - (android.os.Process.myPid() >> 22));
            float length = PointF.length(0.0F, 0.0F);
            salt = -229941071 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        }
        sendActivityEvent(decodeChars(key, "", salt,
                "", "").intern(), payload, view, extra, activity);
        int after = initialStep + 41;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Key comes from KeyEvent.keyCodeFromString, and the salt is the sign of the scroll friction
     * minus one; the event is sent with a null extra.
     */
    @Override
    public final void dispatchWebActivityLegacy(JSONObject payload, WebView view, Activity activity) {
        int zero = 2 % 2;
        int next = initialStep + 21;
        stepSeed = next % 128;
        int parity = next % 2;
        char key = (char) KeyEvent.keyCodeFromString("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        sendActivityEvent(decodeChars(key, "",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "",
                "").intern(), payload, view, null, activity);
        int after = initialStep + 103;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            ((ActivityEventBridge) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Decodes with arguments from TextUtils.getOffsetBefore and Drawable.resolveOpacity and sends
     * with a null extra.
     */
    @Override
    public final void dispatchWebActivitySilent(JSONObject payload, WebView view, Activity activity) {
        int zero = 2 % 2;
        int next = initialStep + 111;
        stepSeed = next % 128;
        int parity = next % 2;
        sendActivityEvent(decodeChars((char) TextUtils.getOffsetBefore("", 0),
                "",
                Drawable.resolveOpacity(0, 0), "", "").intern(), payload,
                view, null, activity);
        int after = stepSeed + 121;
        initialStep = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Forwards extra; key and salt come from ViewConfiguration.getKeyRepeatDelay and
     * KeyEvent.getDeadChar.
     */
    @Override
    public final void dispatchWebActivityTargetSilent(JSONObject payload, WebView view, Object extra, Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 39;
        initialStep = next % 128;
        int parity = next % 2;
        sendActivityEvent(decodeChars((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "",
                KeyEvent.getDeadChar(0, 0), "", "").intern(), payload,
                view, extra, activity);
        int after = initialStep + 47;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both candidate decode calls read the calling thread's priority; counter parity picks one,
     * and the event is sent with a null extra.
     */
    @Override
    public final void dispatchWebActivityDeferred(JSONObject payload, WebView view, Activity activity) {
        int zero = 2 % 2;
        int next = initialStep + 73;
        stepSeed = next % 128;
        sendActivityEvent((next % 2 != 0
                ? decodeChars((char) ((android.os.Process.getThreadPriority(0) >>> 119) * 27),
                "",
                ExpandableListView.getPackedPositionGroup(0L) + 1458236401, "",
                "")
                : decodeChars((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "",
                1458236401 - ExpandableListView.getPackedPositionGroup(0L), "",
                "")).intern(), payload, view, null, activity);
    }

    /**
     * Builds the event name as a decoded prefix followed by eventName and dispatches it
     * synchronously with reportFlag and false. Arrays.asList keeps null entries, so the list
     * always has four slots in the order payload, view, extra, activity.
     */
    private void sendActivityEvent(String eventName, JSONObject payload, WebView view, Object extra, Activity activity) {
        int zero = 2 % 2;
        EventHost.dispatchEvent(host,
                new StringBuilder()
                .append(decodeChars((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 21614),
                "",
                TextUtils.lastIndexOf("", '0', 0, 0) + 1703012395, "",
                "").intern()).append(eventName).toString(), reportFlag, false,
                Arrays.asList(payload, view, extra, activity));
        int after = stepSeed + 27;
        initialStep = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string with a seeded character stream.
    private static String decodeChars(char key, String input, int salt, String seed, String state) {
        // Runs a four-lane generator. seed and state start as copies of their strings, key is
        // XORed into seed lane 0, and salt is added to state lane 2. For each input position i, a
        // new seed value for lane (i+3) mod 4 is built from seed lane i mod 4 and state lane (i+2)
        // mod 4, and the quotient is carried into state. That seed value, the input char,
        // cipherKey, stepCounter and cipherSeed are then XORed into output char i.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        String decoded;
        // intCursor and charCursor are static fields of DecodeGlobals, so the lock keeps
        // concurrent decodes from sharing one cursor.
        synchronized (DecodeGlobals.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (key ^ seedCopy[0]);
            stateCopy[2] += (char) salt;
            int length = inputChars.length;
            char[] output = new char[length];
            DecodeGlobals.intCursor = 0;
            while (DecodeGlobals.intCursor < length) {
                // For i = 0 these are lanes 2 and 3; for i = 1 they are lanes 3 and 0, so every
                // lane is rewritten once every four chars.
                int idx1 = (DecodeGlobals.intCursor + 2) % 4;
                int idx2 = (DecodeGlobals.intCursor + 3) % 4;
                // The remainder modulo 65535 keeps the value in char range, and the next line
                // carries the quotient into state.
                DecodeGlobals.charCursor = (char) ((seedCopy[DecodeGlobals.intCursor % 4] * 32718 + stateCopy[idx1]) % 65535);
                stateCopy[idx2] = (char) ((seedCopy[idx2] * 32718 + stateCopy[idx1]) / 65535);
                seedCopy[idx2] = DecodeGlobals.charCursor;
                int position = DecodeGlobals.intCursor;
                char inputChar = inputChars[DecodeGlobals.intCursor];
                // Only the low 16 bits of this XOR survive the char cast.
                output[position] = (char) (int) (seedCopy[idx2] ^ inputChar ^ cipherKey ^ stepCounter ^ cipherSeed);
                DecodeGlobals.intCursor++;
            }
            decoded = new String(output);
        }
        return decoded;
    }

    /**
     * Returns the value of the superclass's hashCode implementation.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
