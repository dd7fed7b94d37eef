/*
 * Implements SdkProvider by returning the maio SDK class and building alias, name, config pair and
 * timeout settings from chars looked up in charTable. Each getter also updates the two static
 * counters modulo 128, and some branch on the parity of the new value. decode chooses its input by
 * the useByteInput and useCharInput flags and keeps its loop state in FlagDecoderState2 statics
 * under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import jp.maio.sdk.android.MaioAds;

public final class MaioProvider implements SdkProvider {

    /**
     * Starts true and is not assigned within this class, so decode takes the byte-input branch and
     * ignores the other arguments.
     */
    private static boolean useByteInput = true;
    private static char[] charTable = {};

    // Control-flow counters; certain parities deliberately make a call throw.
    private static int flowCounter = 0;
    private static boolean useCharInput = true;

    private static int flowState = 1;
    /**
     * Subtracted from every looked-up table char to give the output char.
     */
    private static int charOffset = 91;

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final Class getSdkClass() {
        int next = flowCounter + 7;
        flowState = next % 128;
        Class<MaioAds> cls = MaioAds.class;
        if (next % 2 == 0) {
            ((MaioProvider) null).superHashCode();
            throw null;
        }
        return cls;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getAlias() {
        flowCounter = (flowState + 29) % 128;
        String alias = decode(null, null, (android.os.Process.myPid() >> 22) + 127, "").intern();
        int next = flowCounter + 17;
        flowState = next % 128;
        if (next % 2 == 0) {
            // deliberately throws ArithmeticException
            int crash = 48 / 0;
        }
        return alias;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final String getName() {
        flowState = (flowCounter + 37) % 128;
        String name = decode(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern();
        int next = flowCounter + 91;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((MaioProvider) null).superHashCode();
            throw null;
        }
        return name;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdRequestSpec.Pair2 getConfig() {
        String first = decode(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern();
        // Color.argb(0, 0, 0, 0) is 0, so this shift is exactly 127.
        String second = decode(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern();
        AdRequestSpec.Pair2 config = new AdRequestSpec.Pair2(first, second);
        flowState = (flowCounter + 15) % 128;
        return config;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.SdkProvider
    public final AdData getSettings() {
        // MeasureSpec.getMode(0) is 0, so the shift here is also 127.
        TimeoutSettings timeoutSettings = new TimeoutSettings(decode(null, null, 127 - View.MeasureSpec.getMode(0), "").intern());
        int next = flowState + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 37 / 0;
        }
        return timeoutSettings;
    }

    // Decodes by looking up table chars through reversed, shifted indices.
    private static String decode(String charInput, int[] codes, int shift, String byteInput) {
        char[] result;
        try {
            byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            synchronized (FlagDecoderState2.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // Checked first, so useCharInput only matters when useByteInput is false, and
                // codes is used only when both are false.
                if (useByteInput) {
                    FlagDecoderState2.length = bytes.length;
                    char[] decoded = new char[FlagDecoderState2.length];
                    FlagDecoderState2.index = 0;
                    while (FlagDecoderState2.index < FlagDecoderState2.length) {
                        // With bytes {2, 5}, shift 127 and offset 91, decoded[0] = table[132] - 91
                        // and decoded[1] = table[129] - 91.
                        decoded[FlagDecoderState2.index] = (char) (table[bytes[(FlagDecoderState2.length - 1) - FlagDecoderState2.index] + shift] - offset);
                        FlagDecoderState2.index++;
                    }
                    result = decoded;
                } else if (useCharInput) {
                    FlagDecoderState2.length = chars.length;
                    char[] decoded = new char[FlagDecoderState2.length];
                    FlagDecoderState2.index = 0;
                    while (FlagDecoderState2.index < FlagDecoderState2.length) {
                        decoded[FlagDecoderState2.index] = (char) (table[chars[(FlagDecoderState2.length - 1) - FlagDecoderState2.index] - shift] - offset);
                        FlagDecoderState2.index++;
                    }
                    result = decoded;
                } else {
                    FlagDecoderState2.length = codes.length;
                    char[] decoded = new char[FlagDecoderState2.length];
                    FlagDecoderState2.index = 0;
                    while (FlagDecoderState2.index < FlagDecoderState2.length) {
                        decoded[FlagDecoderState2.index] = (char) (table[codes[(FlagDecoderState2.length - 1) - FlagDecoderState2.index] - shift] - offset);
                        FlagDecoderState2.index++;
                    }
                    result = decoded;
                }
            }
            return new String(result);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared, so the
     * caller's throw never completes normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
