/*
 * Forwards WebView callbacks carrying a JSON payload, a WebView and a target View, sometimes with
 * an extra object, to the host as named events. Each of the eight generic entry points casts its
 * arguments and calls one named handler. The handler decodes an event suffix with decodeString and
 * passes it to sendEvent. sendEvent prepends a decoded prefix and dispatches synchronously with
 * the instance's reportFlag and a four-slot list of payload, view, extra and target. Decoding
 * shares ArrayCipher's lock and cursor with ActivityCheckListener, and the static step values are
 * shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventBridge extends WebViewCallback {
    private EventHost host;
    /**
     * Fixed per instance and passed as the third argument of EventHost.dispatchEvent for every
     * event.
     */
    private boolean reportFlag;
    /**
     * Written alternately with stepSeed as a sum modulo 128, so both stay within 0 to 127 and are
     * shared across instances.
     */
    private static int stepCounter = 1;
    private static int stepSeed;
    /**
     * Source characters that decodeString slices by offset and length; the slice has to fit inside
     * this array.
     */
    private static char[] cipherTable = {};

    WebViewEventBridge(EventHost host, boolean reportFlag) {
        this.host = host;
        this.reportFlag = reportFlag;
    }

    /**
     * The target is cast to View here, not to Activity as in ActivityEventBridge; a wrong type
     * fails before any event is sent, otherwise this routes to dispatchWebViewDeferred.
     */
    @Override
    public final void dispatchOne(JSONObject payload, Object view, Object target) {
        int zero = 2 % 2;
        int next = stepSeed + 105;
        stepCounter = next % 128;
        int parity = next % 2;
        dispatchWebViewDeferred(payload, (WebView) view, (View) target);
        if (parity == 0) {
            ((WebViewEventBridge) null).baseHashCode();
            throw null;
        }
        int after = stepSeed + 123;
        stepCounter = after % 128;
        if (after % 2 == 0) {
            ((WebViewEventBridge) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Routes to dispatchWebViewTarget with extra uncast; ActivityEventBridge sends its method of
     * the same name to a deferred-target handler instead, so the pairings differ between the two
     * bridges.
     */
    @Override
    public final void dispatchOneWithExtra(JSONObject payload, Object view, Object extra, Object target) {
        int zero = 2 % 2;
        int next = stepSeed + 49;
        stepCounter = next % 128;
        int parity = next % 2;
        dispatchWebViewTarget(payload, (WebView) view, extra, (View) target);
        if (parity == 0) {
            int trap = 82 / 0;
        }
    }

    /**
     * Same casts, routed to dispatchWebViewLegacy.
     */
    @Override
    public final void dispatchTwo(JSONObject payload, Object view, Object target) {
        int zero = 2 % 2;
        int next = stepCounter + 81;
        stepSeed = next % 128;
        int parity = next % 2;
        dispatchWebViewLegacy(payload, (WebView) view, (View) target);
        int after = stepCounter + 39;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            ((WebViewEventBridge) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Routes to dispatchWebViewDeferredTarget, keeping extra as it is.
     */
    @Override
    public final void dispatchTwoWithExtra(JSONObject payload, Object view, Object extra, Object target) {
        int zero = 2 % 2;
        int next = stepSeed + 61;
        stepCounter = next % 128;
        int parity = next % 2;
        dispatchWebViewDeferredTarget(payload, (WebView) view, extra, (View) target);
        if (parity == 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Same casts, routed to dispatchWebViewAlt.
     */
    @Override
    public final void dispatchFive(JSONObject payload, Object view, Object target) {
        int zero = 2 % 2;
        int next = stepSeed + 3;
        stepCounter = next % 128;
        int parity = next % 2;
        dispatchWebViewAlt(payload, (WebView) view, (View) target);
        int after = stepSeed + 21;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Same casts, routed to dispatchWebViewDefault.
     */
    @Override
    public final void dispatchFour(JSONObject payload, Object view, Object target) {
        int zero = 2 % 2;
        int next = stepSeed + 95;
        stepCounter = next % 128;
        int parity = next % 2;
        dispatchWebViewDefault(payload, (WebView) view, (View) target);
        if (parity == 0) {
            int trap = 59 / 0;
        }
    }

    /**
     * Routes to dispatchWebViewTargetSilent with extra unchanged.
     */
    @Override
    public final void dispatchFourWithExtra(JSONObject payload, Object view, Object extra, Object target) {
        int zero = 2 % 2;
        int next = stepSeed + 93;
        stepCounter = next % 128;
        int parity = next % 2;
        dispatchWebViewTargetSilent(payload, (WebView) view, extra, (View) target);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Same casts, routed to dispatchWebView.
     */
    @Override
    public final void dispatchThree(JSONObject payload, Object view, Object target) {
        int zero = 2 % 2;
        int next = stepCounter + 29;
        stepSeed = next % 128;
        int parity = next % 2;
        dispatchWebView(payload, (WebView) view, (View) target);
        if (parity != 0) {
            int trap = 65 / 0;
        }
    }

    /**
     * Both parity branches make the same decode call, so the suffix here does not depend on the
     * counter; the event is sent with a null extra.
     */
    @Override
    public final void dispatchWebView(JSONObject payload, WebView view, View target) {
        int zero = 2 % 2;
        int next = stepCounter + 29;
        stepSeed = next % 128;
        sendEvent((next % 2 != 0 ? decodeString("", new int[]{}, false)
                : decodeString("", new int[]{}, false)).intern(),
                payload, view, null, target);
        int after = stepCounter + 43;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes with reversal on and sends with a null extra.
     */
    @Override
    public final void dispatchWebViewDefault(JSONObject payload, WebView view, View target) {
        int zero = 2 % 2;
        int next = stepSeed + 117;
        stepCounter = next % 128;
        int parity = next % 2;
        sendEvent(decodeString("", new int[]{}, true).intern(), payload, view, null, target);
        int after = stepSeed + 103;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both parity branches decode the same way, with reversal; the caller's extra is forwarded.
     */
    @Override
    public final void dispatchWebViewTarget(JSONObject payload, WebView view, Object extra, View target) {
        int zero = 2 % 2;
        int next = stepCounter + 57;
        stepSeed = next % 128;
        sendEvent((next % 2 != 0 ? decodeString("", new int[]{}, true)
                : decodeString("", new int[]{}, true)).intern(), payload, view, extra, target);
    }

    /**
     * Decodes with reversal on and forwards the caller's extra.
     */
    @Override
    public final void dispatchWebViewTargetSilent(JSONObject payload, WebView view, Object extra, View target) {
        int zero = 2 % 2;
        int next = stepCounter + 9;
        stepSeed = next % 128;
        int parity = next % 2;
        sendEvent(decodeString("", new int[]{}, true).intern(), payload, view, extra, target);
        int after = stepSeed + 117;
        stepCounter = after % 128;
        if (after % 2 == 0) {
            ((WebViewEventBridge) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Both branches decode with reversal, so parity only affects the counters; the event is sent
     * with a null extra.
     */
    @Override
    public final void dispatchWebViewLegacy(JSONObject payload, WebView view, View target) {
        int zero = 2 % 2;
        int next = stepSeed + 3;
        stepCounter = next % 128;
        sendEvent((next % 2 == 0 ? decodeString("", new int[]{}, true)
                : decodeString("", new int[]{}, true)).intern(), payload, view, null, target);
        int after = stepCounter + 63;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            int trap = 83 / 0;
        }
    }

    /**
     * Unlike most handlers here, the two branches differ in the reverse flag, so counter parity
     * decides whether the decoded chars come out reversed.
     */
    @Override
    public final void dispatchWebViewAlt(JSONObject payload, WebView view, View target) {
        int zero = 2 % 2;
        int next = stepCounter + 59;
        stepSeed = next % 128;
        sendEvent((next % 2 != 0 ? decodeString("", new int[]{}, true)
                : decodeString("", new int[]{}, false)).intern(), payload, view, null, target);
        int after = stepCounter + 75;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both calls use one key array; parity 0 decodes with reversal and any other parity decodes
     * without it, and extra is forwarded.
     */
    @Override
    public final void dispatchWebViewDeferredTarget(JSONObject payload, WebView view, Object extra, View target) {
        int zero = 2 % 2;
        int next = stepSeed + 85;
        stepCounter = next % 128;
        int parity = next % 2;
        int[] key = {};
        sendEvent((parity == 0 ? decodeString("", key, true)
                : decodeString("", key, false)).intern(), payload, view, extra, target);
    }

    /**
     * An odd counter decodes with reversal and an even one without; the event is sent with a null
     * extra.
     */
    @Override
    public final void dispatchWebViewDeferred(JSONObject payload, WebView view, View target) {
        int zero = 2 % 2;
        int next = stepCounter + 85;
        stepSeed = next % 128;
        sendEvent((next % 2 != 0 ? decodeString("", new int[]{}, true)
                : decodeString("", new int[]{}, false)).intern(), payload, view, null, target);
        int after = stepCounter + 7;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Builds the event name as a decoded prefix followed by eventName and dispatches it
     * synchronously. Arrays.asList keeps nulls, so the host always receives four slots: payload,
     * view, extra, target.
     */
    private void sendEvent(String eventName, JSONObject payload, WebView view, Object extra, View target) {
        int zero = 2 % 2;
        EventHost.dispatchEvent(host,
                new StringBuilder()
                .append(decodeString("", new int[]{}, true).intern()).append(eventName).toString(), reportFlag, false,
                Arrays.asList(payload, view, extra, target));
        int after = stepSeed + 75;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string out of the cipher table.
    private static String decodeString(String s, int[] keyArr, boolean reverse) {
        // Steps, in this order: slice keyArr[1] chars from cipherTable at keyArr[0]; undo a
        // running difference chain when s gives bytes; rotate left by keyArr[3]; reverse if asked;
        // subtract keyArr[2] when it is positive. Any failure leaves through rethrow unchanged.
        try {
            byte[] order = s != null ? s.getBytes("") : null;
            String decoded;
            // The same static ArrayCipher.index cursor serves ActivityCheckListener's decoder, so
            // both must hold this lock for the whole pass.
            synchronized (ArrayCipher.lock) {
                int offset = keyArr[0];
                int length = keyArr[1];
                int mode = keyArr[2];
                int shift = keyArr[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                // System.arraycopy throws IndexOutOfBoundsException if offset plus length runs
                // past the table.
                System.arraycopy(table, offset, chars, 0, length);
                if (order != null) {
                    char[] result = new char[length];
                    ArrayCipher.index = 0;
                    char prev = '\0';
                    while (ArrayCipher.index < length) {
                        if (order[ArrayCipher.index] == 1) {
                            // For chars {2, 4} with order {0, 1}: the first output is 4 - 0 = 4,
                            // the second 8 + 1 - 4 = 5; each step needs the one before it.
                            result[ArrayCipher.index] = (char) ((chars[ArrayCipher.index] << 1) + 1 - prev);
                        } else {
                            result[ArrayCipher.index] = (char) ((chars[ArrayCipher.index] << 1) - prev);
                        }
                        prev = result[ArrayCipher.index];
                        ArrayCipher.index++;
                    }
                    chars = result;
                }
                // A left rotation: with length 4 and shift 1, "wxyz" becomes "xyzw".
                if (shift > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - shift;
                    System.arraycopy(copy, 0, chars, rest, shift);
                    System.arraycopy(copy, shift, chars, 0, rest);
                }
                // Reversal runs after the rotation, so swapping these two steps changes the
                // result.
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
            // rethrow's RuntimeException return type lets this line read as a throw, so the
            // compiler sees no missing return.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates as is without
        // any throws clause on the callers.
        throw (T) thrown;
    }

    /**
     * Returns the value of the superclass's hashCode implementation.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
