/*
 * Runs a list of statement handlers in order as one block and renders them as text. resolve gives
 * every handler the same Callback built from the caller's and stops at the first value that is
 * flagged, has parity set or is marked. That value is returned so an enclosing LoopHandler or
 * block can react. Otherwise resolve returns the last handler's value, or a value holding null for
 * an empty list. toString wraps each handler's text in segments from decodeSegment, which reads
 * backwards through shared static tables under the DecodeStateB lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public final class TerminalHandler extends FunctionBody {

    /**
     * Filled when the object is built, so later edits to the source list do not reach it.
     */
    private FunctionBody[] handlers;
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * A null list fails at size(); toArray fills the presized array in list order.
     */
    public TerminalHandler(List<FunctionBody> handlers) {
        this.handlers = new FunctionBody[handlers.size()];
        handlers.toArray(this.handlers);
    }

    @Override
    public ScriptValue resolve(Callback callback, EvalContext context) {
        ScriptValue result = new ScriptValue(null);
        // Built once per resolve and passed to every handler in the block in place of the caller's
        // own Callback.
        Callback block = new Callback(callback);
        FunctionBody[] handlers = this.handlers;
        int length = handlers.length;
        int index = 0;
        while (index < length) {
            int step = stateA + 35;
            stateB = step % 128;
            if (step % 2 != 0) {
                handlers[index].resolve(block, context).isFlag();
                throw null;
            }
            result = handlers[index].resolve(block, context);
            // Any of the three control results ends the block early and is passed up unchanged;
            // for handlers A, B and C, where B returns a flagged value, C never runs.
            if (result.isFlag() || result.isParity() || result.isMarked()) {
                return result;
            }
            index++;
            step = stateB + 83;
            stateA = step % 128;
        }

        // After a full pass this is the last handler's value.
        return result;
    }

    @Override
    public int hashCode() {
        int step = stateA + 107;
        stateB = step % 128;
        if (step % 2 != 0) {
            int trap = 39 / 0;
            if (handlers == null){
                return 0;
            }
        } else {
            // A null array hashes to 0.
            if (null == handlers){
                return 0;
            }
        }
        int hashCode = handlers.hashCode();
        step = stateA + 107;
        stateB = step % 128;
        if (step % 2 != 0) {
            int trap = 30 / 0;
        }
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }

        // Null and other classes give false, and two null arrays count as equal.
        if (o != null && getClass() == o.getClass()) {
            TerminalHandler that = (TerminalHandler) o;

            if (handlers != null) {
                int step = stateB + 57;
                stateA = step % 128;
                return handlers.equals(that.handlers);
            }
            if (that.handlers == null) {
                int step = stateB + 91;
                stateA = step % 128;
                step = stateA + 99;
                stateB = step % 128;
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Layout is an opening segment, then for each handler a prefix, its text and a suffix,
        // then a closing segment.
        result.append(decodeSegment((short) (-128 - View.MeasureSpec.getSize(0)), -1057057020 - KeyEvent.keyCodeFromString(""),
                (byte) (ViewConfiguration.getEdgeSlop() >> 16), View.MeasureSpec.getSize(0) + 1,
                TextUtils.getOffsetAfter("", 0) - 2146138481).intern());

        FunctionBody[] handlers = this.handlers;
        int length = handlers.length;
        int step = stateB + 75;
        stateA = step % 128;
        int index = 0;
        while (index < length) {
            step = stateA + 15;
            stateB = step % 128;
            FunctionBody value = handlers[index];
            short shift = (short) (-81 - TextUtils.lastIndexOf("", '0'));
            int fromChar = -1057057019 - TextUtils.indexOf("", "", 0, 0);
            byte keyMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float maxVolume = AudioTrack.getMaxVolume();
            result.append(decodeSegment(shift, fromChar, keyMask, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2,
                    ImageFormat.getBitsPerPixel(0) - 2146138571).intern());

            result.append(value.toString());
            result.append(decodeSegment((short) (TextUtils.indexOf("", '0') + 112),
                    -1057057016 - (KeyEvent.getMaxKeyCode() >> 16), (byte) Color.alpha(0),
                    ViewConfiguration.getTouchSlop() >> 8, 2132051486 - Color.rgb(0, 0, 0)).intern());
            index++;
            step = stateB + 33;
            stateA = step % 128;
        }
        String text = result.append(decodeSegment((short) (-71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                View.MeasureSpec.getSize(0) - 1057057016,
                (byte) (TextUtils.indexOf("", '0') + 1),
                Color.blue(0),
                -2146138479 - Color.red(0)).intern()).toString();
        step = stateA + 123;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * scale is added to every requested length, saltA offsets the first char and saltB offsets
     * table positions; decodeSegment reads byteTable when it is non-null and shortTable otherwise.
     */
    private static int scale = 1;
    private static int saltA = 2146138604;
    private static int saltB = 1057057020;
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Decodes an obfuscated string as a chain of deltas read backwards from the byte or short table.
     */
    private static String decodeSegment(short shift, int fromChar, byte keyMask, int varLength, int toChar) {
        synchronized(DecodeStateB.lock) {
            StringBuilder decodeMessageBuilder = new StringBuilder();
            int base = scale;
            // A computed length of exactly -1 means the length is read from the table at saltB +
            // fromChar instead; lengthFromTable then also moves the start index up by one.
            int actualLength = varLength + base;
            int lengthFromTable = 0;
            if (actualLength == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    actualLength = (byte) (bytes[saltB + fromChar] + base);
                } else {
                    actualLength = (short) (shortTable[saltB + fromChar] + base);
                }
            }

            // A length of zero or less yields an empty string.
            if (actualLength > 0) {
                // Reading starts at fromChar + length - 2 + saltB, plus 1 when the length came
                // from the table, and moves down. With length 2 and no table length, the single
                // delta comes from position fromChar + saltB.
                DecodeStateB.index = fromChar + actualLength - 2 + saltB + lengthFromTable;
                DecodeStateB.mask = keyMask;
                // The first char is not read from the table; it is toChar + saltA, cut to 16 bits.
                DecodeStateB.current = (char)(toChar + saltA);
                decodeMessageBuilder.append(DecodeStateB.current);
                DecodeStateB.previous = DecodeStateB.current;

                DecodeStateB.counter = 1;
                while (DecodeStateB.counter < actualLength) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte encoded = bytes[DecodeStateB.index--];
                        // Each later char is the previous char plus (entry + shift) ^ mask. The
                        // sum is cast back to byte first, so entry 100 with shift 50 gives 150,
                        // which wraps to -106 before the XOR.
                        DecodeStateB.current = (char)(DecodeStateB.previous + ((byte)(encoded + shift) ^ DecodeStateB.mask));
                    } else {
                        short encoded = shortTable[DecodeStateB.index--];
                        DecodeStateB.current = (char)(DecodeStateB.previous + ((short)(encoded + shift) ^ DecodeStateB.mask));
                    }
                    decodeMessageBuilder.append(DecodeStateB.current);
                    DecodeStateB.previous = DecodeStateB.current;
                    DecodeStateB.counter++;
                }
            }
            return decodeMessageBuilder.toString();
        }
    }
}
