/*
 * Runs RunnableTask work either on the main looper or on one background HandlerThread that is
 * created on first use. The main handler exists from class load. The worker handler is created
 * once, under the class lock, by getWorkerHandler, and every worker post reuses it.
 * runOnMainThread and runOffMainThread check the caller's looper and either run the task inline or
 * post it. Each posting method catches only Error and reports it through AdQualityLogger; its
 * message strings come from decodeText, which serializes on a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ThreadUtils {
    /**
     * Bound to the main looper during class initialization, so a post from any thread runs on the
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until getWorkerHandler succeeds, and left null if every start attempt fails; it is read
     * and written only inside getWorkerHandler's class lock.
     */
    private static Handler workerHandler;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * When the caller is already on the main looper the task runs synchronously before this
     * returns; otherwise it runs later, after work already queued on the main looper.
     */
    public static void runOnMainThread(RunnableTask task) {
        if (isMainThread()) {
            task.run();
        } else {
            postToMainThread(task);
        }
    }

    public static void postToMainThread(RunnableTask task) {
        // The boolean returned by post is ignored; only an Error is caught here, and it is logged
        // with a false flag rather than rethrown.
        try {
            getMainHandler().post(task);
        } catch (Error e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            AdQualityLogger.logErrorFlag(decodeText((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3, "", -16777122 - Color.rgb(0, 0, 0), false, 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), decodeText(MotionEvent.axisFromString("") + 10, "", 91 - TextUtils.indexOf("", '0', 0, 0), true, 29 - View.combineMeasuredStates(0, 0)).intern(), false);
        }
    }

    /**
     * Mirrors runOnMainThread. From the main thread the task is posted to the worker; from any
     * other thread it runs inline on that thread, whether or not that thread is the worker.
     */
    public static void runOffMainThread(RunnableTask task) {
        if (isMainThread()) {
            try {
                getWorkerHandler().post(task);
            } catch (Error e) {
                AdQualityLogger.logErrorFlag(decodeText((KeyEvent.getMaxKeyCode() >> 16) + 4, "", 94 - TextUtils.indexOf("", ""), false, View.resolveSizeAndState(0, 0, 0) + 12).intern(), decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10, "", 96 - TextUtils.indexOf("", "", 0), true, 36 - KeyEvent.getDeadChar(0, 0)).intern(), false);
            }
        } else {
            task.run();
        }
    }

    public static void postToMainThreadDelayed(RunnableTask task, long delay) {
        try {
            // The delay is in milliseconds and is measured by Handler against uptime.
            getMainHandler().postDelayed(task, delay);
        } catch (Error e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float minVolume = AudioTrack.getMinVolume();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            AdQualityLogger.logErrorFlag(decodeText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3, "", 94 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false, 12 - TextUtils.getOffsetBefore("", 0)).intern(), decodeText((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11, "", 93 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 37).intern(), false);
        }
    }

    /**
     * This always posts, even when the caller is already on the worker thread, unlike
     * runOffMainThread.
     */
    public static void postToWorkerThread(RunnableTask task) {
        try {
            getWorkerHandler().post(task);
        } catch (Error e) {
            AdQualityLogger.logErrorFlag(decodeText((ViewConfiguration.getEdgeSlop() >> 16) + 4, "", Drawable.resolveOpacity(0, 0) + 94, false, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12).intern(), decodeText((ViewConfiguration.getEdgeSlop() >> 16) + 10, "", 96 - TextUtils.getOffsetAfter("", 0), true, 36 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), false);
        }
    }

    public static void postToWorkerThreadDelayed(RunnableTask task, long delay) {
        try {
            getWorkerHandler().postDelayed(task, delay);
        } catch (Error e) {
            AdQualityLogger.logErrorFlag(decodeText(4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 94, false, KeyEvent.normalizeMetaState(0) + 12).intern(), decodeText(TextUtils.getTrimmedLength("") + 10, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 96, true, 36 - View.getDefaultSize(0, 0)).intern(), false);
        }
    }

    /**
     * Same as postToWorkerThreadDelayed.
     */
    public static void postToWorkerThread(RunnableTask task, long delay) {
        postToWorkerThreadDelayed(task, delay);
    }

    /**
     * Same as runOffMainThread, so a call from a non-main thread runs the task on the caller's
     * thread, not on the worker.
     */
    public static void runOnWorkerThread(RunnableTask task) {
        runOffMainThread(task);
    }

    public static Handler getWorkerHandler() {
        // Locking on the class makes concurrent first callers create only one HandlerThread and
        // one Handler.
        synchronized (ThreadUtils.class) {
            if (workerHandler == null) {
                try {
                    HandlerThread workerHandlerThread = new HandlerThread(decodeText(9 - View.combineMeasuredStates(0, 0), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 88, true, 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
                    // Makes at most three attempts; the loop exits on the first success, and each
                    // Error is logged with a true flag before the next attempt.
                    for (int i = 0; i < 3; i++) {
                        try {
                            workerHandlerThread.start();
                            // getLooper blocks until the started thread has prepared its looper,
                            // so the Handler is bound to a live looper.
                            workerHandler = new Handler(workerHandlerThread.getLooper());
                            break;
                        } catch (Error e) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            AdQualityLogger.logErrorFlag(decodeText((ViewConfiguration.getPressedStateDuration() >> 16) + 4, "", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 93, false, 11 - TextUtils.indexOf("", '0')).intern(), decodeText((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19, "", 92 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), false, View.combineMeasuredStates(0, 0) + 48).intern(), true);
                        }
                    }
                } catch (Error e) {
                    // Catches an Error raised while building the HandlerThread or its name, for
                    // example inside decodeText; the method then returns the current
                    // workerHandler, which is still null on the first call.
                    AdQualityLogger.logErrorFlag(decodeText(4 - (android.os.Process.myTid() >> 22), "", ExpandableListView.getPackedPositionType(0L) + 94, false, 12 - Color.blue(0)).intern(), decodeText(12 - Color.argb(0, 0, 0, 0), "", ImageFormat.getBitsPerPixel(0) + 96, false, 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), true);
                }
            }

            return workerHandler;
        }
    }

    private static boolean isMainThread() {
        // Compares looper identity, so any thread without a looper counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Subtracted from every decoded char; it is zero after class initialization, and resetKey is
     * package-visible.
     */
    private static int key;

    static void resetKey() {
        key = 0;
    }

    static {
        // Runs after mainHandler is initialized because static initializers run in textual order.
        resetKey();
    }

    // Shifts each char by an offset, then optionally rotates and reverses the result.
    private static String decodeText(int rotation, String encoded, int offset, boolean reverse, int length) {
        final char[] charArray = ((encoded != null) ? encoded.toCharArray() : null);
        // index, value and shift are shared static fields, so the lock keeps concurrent calls from
        // corrupting each other's loop state.
        synchronized (DecodeState.lock) {
            // The output is exactly length chars; the loop reads the first length chars of
            // encoded.
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.value = charArray[DecodeState.index];
                // For example, char 97 with offset 1 and key 0 becomes 98.
                decoded[DecodeState.index] = (char) (DecodeState.value + offset);
                decoded[DecodeState.index] -= key;
                DecodeState.index++;
            }
            // Rotates left by rotation, which must not exceed length or arraycopy throws. For
            // example, with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, decoded, 0, length - DecodeState.shift);
            }
            // Reversal happens after rotation, so the example "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = decoded[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }
}
