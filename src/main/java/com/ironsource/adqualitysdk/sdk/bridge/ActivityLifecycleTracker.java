package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    private EventHost host;
    private List packages;
    private static char cipherKey = '\u0006';
    private static int[] cipherIndex = {};
    static int stepCounter = 1;
    static int stepSeed;
    private static char[] cipherTable = {};

    ActivityLifecycleTracker(EventHost host, List packages) {
        this.host = host;
        this.packages = packages;
    }

    static void reportDeferred(ActivityLifecycleTracker tracker, String eventName, List eventArgs) {
        int zero = 2 % 2;
        int next = stepCounter + 75;
        stepSeed = next % 128;
        int parity = next % 2;
        tracker.reportEvent(eventName, false, eventArgs);
        int after = stepCounter + 43;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void reportActivityLaunched(Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 111;
        stepCounter = next % 128;
        int parity = next % 2;
        reportActivityEvent(decodeBytes((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21,
                "",
                (byte) ((android.os.Process.myTid() >> 22) + 41)).intern(), activity);
        int after = stepSeed + 87;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void reportActivityDismissed(Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 77;
        stepCounter = next % 128;
        int length;
        int offset;
        if (next % 2 == 0) {
            length = 32 >> (ViewConfiguration.getFadingEdgeLength() >>> 77);
            offset = 78 >>> (ViewConfiguration.getScrollBarFadeDuration() >> 109);
        } else {
            length = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66;
        }
        reportActivityEvent(decodeBytes(length,
                "",
                (byte) offset).intern(), activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int zero = 2 % 2;
        if (EventHost.isTrackedActivity(activity, packages)) {
            int next = stepCounter + 35;
            stepSeed = next % 128;
            int parity = next % 2;
            reportActivityEventWithBundle(decodeBytes(TextUtils.getOffsetBefore("", 0) + 17,
                    "",
                    (byte) (-16777191 - Color.rgb(0, 0, 0))).intern(), activity, bundle);
        }
        int after = stepCounter + 121;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            ((ActivityLifecycleTracker) null).baseHashCode();
            throw null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int zero = 2 % 2;
        if (EventHost.isTrackedActivity(activity, packages)) {
            int next = stepSeed + 65;
            stepCounter = next % 128;
            int parity = next % 2;
            reportActivityEvent(decodeBytes(Color.blue(0) + 17,
                    "",
                    (byte) (ExpandableListView.getPackedPositionChild(0L) + 43)).intern(), activity);
        }
        int after = stepCounter + 33;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            ((ActivityLifecycleTracker) null).baseHashCode();
            throw null;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int zero = 2 % 2;
        int next = stepCounter + 103;
        stepSeed = next % 128;
        int parity = next % 2;
        if (EventHost.isTrackedActivity(activity, packages)) {
            int inner = stepSeed + 67;
            stepCounter = inner % 128;
            reportActivityEvent((inner % 2 == 0
                    ? decodeIds(new int[]{}, 46 >>> TextUtils.getCapsMode("", 0, 1))
                    : decodeIds(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 17)).intern(), activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int zero = 2 % 2;
        if (EventHost.isTrackedActivity(activity, packages)) {
            int next = stepCounter + 87;
            stepSeed = next % 128;
            int parity = next % 2;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length;
            int offset;
            if (parity != 0) {
                length = 8 >> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                offset = 37 - (ViewConfiguration.getLongPressTimeout() >>> 4);
            } else {
                length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                offset = 65 - (ViewConfiguration.getLongPressTimeout() >> 16);
            }
            reportActivityEvent(decodeBytes(length, "", (byte) offset)
                    .intern(), activity);
        }
        int after = stepSeed + 71;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 57;
        stepCounter = next % 128;
        int parity = next % 2;
        if (EventHost.isTrackedActivity(activity, packages)) {
            int inner = stepCounter + 49;
            stepSeed = inner % 128;
            int innerParity = inner % 2;
            reportActivityEvent(decodeBytes((android.os.Process.myPid() >> 22) + 17,
                    "",
                    (byte) (38 - TextUtils.getTrimmedLength(""))).intern(), activity);
            int after = stepCounter + 45;
            stepSeed = after % 128;
            int afterParity = after % 2;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int zero = 2 % 2;
        int next = stepCounter + 105;
        stepSeed = next % 128;
        if (next % 2 != 0) {
            EventHost.isTrackedActivity(activity, packages);
            ((ActivityLifecycleTracker) null).baseHashCode();
            throw null;
        }
        if (EventHost.isTrackedActivity(activity, packages)) {
            int length = TextUtils.indexOf("", '0', 0, 0) + 28;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            reportActivityEventWithBundle(decodeBytes(length,
                    "",
                    (byte) (112 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern(),
                    activity, bundle);
            int inner = stepCounter + 3;
            stepSeed = inner % 128;
            if (inner % 2 != 0) {
                int unused = 2 / 3;
            }
        }
        int after = stepSeed + 7;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int zero = 2 % 2;
        int next = stepCounter + 93;
        stepSeed = next % 128;
        if (next % 2 != 0) {
            EventHost.isTrackedActivity(activity, packages);
            throw null;
        }
        if (EventHost.isTrackedActivity(activity, packages)) {
            int inner = stepCounter + 125;
            stepSeed = inner % 128;
            int innerParity = inner % 2;
            reportActivityEvent(decodeBytes(Color.blue(0) + 19,
                    "",
                    (byte) (Color.red(0) + 107)).intern(), activity);
            int after = stepCounter + 103;
            stepSeed = after % 128;
            int afterParity = after % 2;
        }
    }

    private void reportActivityEvent(String eventName, Activity activity) {
        int zero = 2 % 2;
        int next = stepSeed + 7;
        stepCounter = next % 128;
        int parity = next % 2;
        reportEventAsync(eventName, Collections.singletonList(activity));
        if (parity == 0) {
            ((ActivityLifecycleTracker) null).baseHashCode();
            throw null;
        }
        int after = stepSeed + 117;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    private void reportActivityEventWithBundle(String eventName, Activity activity, Bundle bundle) {
        int zero = 2 % 2;
        int next = stepCounter + 9;
        stepSeed = next % 128;
        int parity = next % 2;
        reportEventAsync(eventName, Arrays.asList(new Object[]{activity, bundle}));
        int after = stepSeed + 109;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    private void reportEventAsync(String eventName, List<Object> args) {
        int zero = 2 % 2;
        reportEvent(eventName, true, args);
        ThreadUtils.runOffMainThread(new EventDispatchTask(this, eventName, args));
        int after = stepCounter + 1;
        stepSeed = after % 128;
        int afterParity = after % 2;
    }

    final void reportEvent(String eventName, boolean reportFlag, List<Object> args) {
        int zero = 2 % 2;
        EventHost.dispatchEvent(host,
                new StringBuilder()
                .append(decodeIds(new int[]{}, TextUtils.indexOf("", '0') + 19).intern()).append(eventName)
                .toString(), reportFlag, false, args);
        int after = stepCounter + 55;
        stepSeed = after % 128;
        if (after % 2 != 0) {
            ((ActivityLifecycleTracker) null).baseHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string pair by pair through the cipher table grid.
    private static String decodeBytes(int length, String input, byte offset) {
        char[] chars = input != null ? input.toCharArray() : null;
        String decoded;
        synchronized (BytePairState.lock) {
            char[] table = cipherTable;
            char width = cipherKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                BytePairState.index = 0;
                while (BytePairState.index < length) {
                    BytePairState.first = chars[BytePairState.index];
                    BytePairState.second = chars[BytePairState.index + 1];
                    if (BytePairState.first == BytePairState.second) {
                        output[BytePairState.index] = (char) (BytePairState.first - offset);
                        output[BytePairState.index + 1] = (char) (BytePairState.second - offset);
                    } else {
                        BytePairState.firstRow = BytePairState.first / width;
                        BytePairState.firstColumn = BytePairState.first % width;
                        BytePairState.secondRow = BytePairState.second / width;
                        BytePairState.secondColumn = BytePairState.second % width;
                        if (BytePairState.firstColumn == BytePairState.secondColumn) {
                            BytePairState.firstRow = (BytePairState.firstRow + width - 1) % width;
                            BytePairState.secondRow = (BytePairState.secondRow + width - 1) % width;
                            int firstIndex = BytePairState.firstRow * width + BytePairState.firstColumn;
                            int secondIndex = BytePairState.secondRow * width + BytePairState.secondColumn;
                            output[BytePairState.index] = table[firstIndex];
                            output[BytePairState.index + 1] = table[secondIndex];
                        } else if (BytePairState.firstRow == BytePairState.secondRow) {
                            BytePairState.firstColumn = (BytePairState.firstColumn + width - 1) % width;
                            BytePairState.secondColumn = (BytePairState.secondColumn + width - 1) % width;
                            int firstIndex = BytePairState.firstRow * width + BytePairState.firstColumn;
                            int secondIndex = BytePairState.secondRow * width + BytePairState.secondColumn;
                            output[BytePairState.index] = table[firstIndex];
                            output[BytePairState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = BytePairState.firstRow * width + BytePairState.secondColumn;
                            int secondIndex = BytePairState.secondRow * width + BytePairState.firstColumn;
                            output[BytePairState.index] = table[firstIndex];
                            output[BytePairState.index + 1] = table[secondIndex];
                        }
                    }
                    BytePairState.index += 2;
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    // Decodes an obfuscated string from 32-bit blocks with a 16-round key schedule.
    private static String decodeIds(int[] data, int length) {
        String decoded;
        synchronized (IntUtils.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = cipherIndex.clone();
            IntUtils.index = 0;
            while (IntUtils.index < data.length) {
                block[0] = (char) (data[IntUtils.index] >> 16);
                block[1] = (char) data[IntUtils.index];
                block[2] = (char) (data[IntUtils.index + 1] >> 16);
                block[3] = (char) data[IntUtils.index + 1];
                IntUtils.left = (block[0] << 16) + block[1];
                IntUtils.right = (block[2] << 16) + block[3];
                IntUtils.reorderKeys(keys);
                for (int round = 0; round < 16; round++) {
                    IntUtils.right = IntUtils.roundFunction(IntUtils.left ^= keys[round]) ^ IntUtils.right;
                    int swap = IntUtils.left;
                    IntUtils.left = IntUtils.right;
                    IntUtils.right = swap;
                }
                int last = IntUtils.left;
                IntUtils.left = IntUtils.right;
                IntUtils.right = last;
                IntUtils.right = last ^ keys[16];
                IntUtils.left ^= keys[17];
                int leftResult = IntUtils.left;
                int rightResult = IntUtils.right;
                block[0] = (char) (IntUtils.left >>> 16);
                block[1] = (char) IntUtils.left;
                block[2] = (char) (IntUtils.right >>> 16);
                block[3] = (char) IntUtils.right;
                IntUtils.reorderKeys(keys);
                output[IntUtils.index << 1] = block[0];
                output[(IntUtils.index << 1) + 1] = block[1];
                output[(IntUtils.index << 1) + 2] = block[2];
                output[(IntUtils.index << 1) + 3] = block[3];
                IntUtils.index += 2;
            }
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
