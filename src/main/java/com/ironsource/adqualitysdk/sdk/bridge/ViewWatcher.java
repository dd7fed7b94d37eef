package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Central coordinator that listens for view-attach events and wires up touch event
 * forwarding across the view hierarchy, either through per-view touch listeners or
 * through a transparent overlay layout.
 */
public final class ViewWatcher {
    private static char[] encodedTable = {};
    private static ViewWatcher instance;
    /**
     * Weak registry of {@link TouchInterceptLayout} instances that have been added;
     * stored as a WeakHashMap so entries are garbage-collected when the layout is
     * no longer referenced.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    private ViewAttachListener attachListener;
    private ViewState state = new ViewState(-1, -1,
            -1L, -1L);

    private ViewWatcher() {
    }

    /**
     * Thread-safe singleton accessor.
     */
    public static synchronized ViewWatcher getInstance() {
        if (ViewWatcher.instance == null) {
            ViewWatcher.instance = new ViewWatcher();
        }

        return ViewWatcher.instance;
    }

    /**
     * Registers this watcher with {@link ViewAttachRegistry} so it begins
     * receiving view-attach callbacks.  No-op if already attached.
     */
    public synchronized void attach() {
        if (this.attachListener == null) {
            this.attachListener = new ViewAttachListener() {
                @Override
                public void onAttached(View v) {
                    if (AdQualityManager.getInstance().isEnabled()) {
                        ViewWatcher.this.detach();
                        return;
                    }

                    if (v instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) v;
                        if (viewGroup.getContext() instanceof Activity) {
                            Activity activity = (Activity) viewGroup.getContext();
                            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
                            viewGroup = ViewWatcher.findCommonAncestor(viewGroup, root);
                        }

                        ViewWatcher.this.processGroup(viewGroup, ViewWatcher.this.createLayoutListener(viewGroup));
                    }
                }

                @Override
                public void onDetached(View v) {
                }
            };
            ViewAttachRegistry.getInstance().register(this.attachListener);
        }
    }

    /**
     * Unregisters from {@link ViewAttachRegistry}, removes all overlay views from
     * their parents, and clears the overlay registry.  No-op if not attached.
     */
    public synchronized void detach() {
        if (this.attachListener != null) {
            for (RelativeLayout overlay : this.overlays.keySet()) {
                ViewParent provider = overlay.getParent();
                if (provider instanceof ViewGroup) {
                    ((ViewGroup) provider).removeView(overlay);
                }
            }

            this.overlays.clear();
            ViewAttachRegistry.getInstance().unregister(this.attachListener);
            this.attachListener = null;
        }
    }

    public synchronized ViewState getState() {
        return this.state;
    }

    /**
     * Package-private setter for the current state.
     */
    synchronized void setState(ViewState state) {
        this.state = state;
    }

    /**
     * Walks up the view hierarchy from {@code root} looking for {@code node}.
     * Returns {@code node} itself when {@code root} is null, {@code root} when it is a
     * direct child of {@code node}, the view one level below {@code node}'s child on the
     * path otherwise, and the topmost group reached when {@code node} is not found.
     */
    private static ViewGroup findCommonAncestor(ViewGroup node, ViewGroup root) {
        if (root == null) {
            return node;
        }

        ViewGroup prev = root;

        while (root != null) {
            ViewParent parent = root.getParent();
            if (parent == node) {
                // node is the direct parent of root
                if (prev == root) {
                    return root;
                }

                return prev;
            }

            if (!(parent instanceof ViewGroup)) {
                break;
            }
            prev = root;
            root = (ViewGroup) parent;
        }

        return root;
    }

    /**
     * Creates a {@link View.OnLayoutChangeListener} that calls
     * {@link #processGroup} again on every layout change of the group.
     */
    private View.OnLayoutChangeListener createLayoutListener(ViewGroup viewGroup) {
        return new View.OnLayoutChangeListener() {
            private static char[] listenerTable = {};

            private static String decodeListenerString(String mask, int[] params, boolean reverse) {
                try {
                    byte[] maskBytes = mask != null ? mask.getBytes("") : null;
                    String result;
                    synchronized (DecoderState.lock) {
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] table = listenerTable;
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        if (maskBytes != null) {
                            char[] decoded = new char[length];
                            DecoderState.index = 0;
                            char previous = '\0';
                            while (DecoderState.index < length) {
                                if (maskBytes[DecoderState.index] == 1) {
                                    decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                                } else {
                                    decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                                }
                                previous = decoded[DecoderState.index];
                                DecoderState.index++;
                            }
                            chars = decoded;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int remaining = length - rotation;
                            System.arraycopy(copy, 0, chars, remaining, rotation);
                            System.arraycopy(copy, rotation, chars, 0, remaining);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            DecoderState.index = 0;
                            while (DecoderState.index < length) {
                                reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                                DecoderState.index++;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            DecoderState.index = 0;
                            while (DecoderState.index < length) {
                                chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                                DecoderState.index++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onLayoutChange(View v, int left, int top,
                                       int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                if (!AdQualityManager.getInstance().isEnabled()) {
                    try {
                        ViewWatcher.this.processGroup(viewGroup, this);
                    } catch (Throwable error) {
                        String tag = decodeListenerString("", new int[]{}, false).intern();
                        String message = decodeListenerString("", new int[]{}, false).intern();
                        ErrorReporter.report(tag, message, error, false);
                    }
                }
            }
        };
    }

    /**
     * Walk the view hierarchy of {@code viewGroup} and either attach touch
     * forwarding listeners or inject a {@link TouchInterceptLayout} overlay,
     * depending on how {@link ActivityChecker} classifies the containing Activity.
     * Groups whose children are all text views are skipped.
     *
     * @param viewGroup      the group to process
     * @param layoutListener the layout listener to register on the processed groups
     */
    private void processGroup(ViewGroup viewGroup, View.OnLayoutChangeListener layoutListener) {
        if (viewGroup != null) {
            if (isTextOnly(viewGroup)) {
                return;
            }

            Activity activity = ActivityResolver.resolve(viewGroup);
            if (ActivityChecker.get().isBlocked(activity)) {
                if (viewGroup.findViewById(160766228) == null) {
                    this.addOverlay(viewGroup, layoutListener);
                }
            } else if (ActivityChecker.get().isAllowed(activity)) {
                ViewWatcher.this.attachTouchListeners(viewGroup, layoutListener);
            }
        }
    }

    /**
     * Injects a transparent {@link TouchInterceptLayout} into {@code viewGroup} to
     * capture touches.
     * The interceptor is inserted on the main thread because it modifies the view hierarchy.
     *
     * @param viewGroup The view group to which overlays should be added
     * @param layoutListener The layout listener handed on to the task that adds the overlay
     */
    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener layoutListener) {
        TouchInterceptLayout touchInterceptLayout = new TouchInterceptLayout(this, viewGroup.getContext());
        touchInterceptLayout.setAlpha(0.0F);
        synchronized (this) {
            this.overlays.put(touchInterceptLayout, new Object());
        }
        touchInterceptLayout.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new AddOverlayTask(viewGroup, touchInterceptLayout, layoutListener));
    }

    /**
     * On the main thread, binds a {@link TouchEventSource.TouchListener} to the container and every
     * non-group child view, recursing into child groups, and re-registers {@code listener} on the
     * container.  The touch listener delegates to {@link #dispatchTouch} and returns {@code true}.
     */
    private void attachTouchListeners(ViewGroup viewGroup, final View.OnLayoutChangeListener listener) {
        final TouchEventSource.TouchListener touchListener = new TouchEventSource.TouchListener() {
            @Override
            public boolean onTouch(TouchEventSource source, View target, MotionEvent event) {
                ViewWatcher.this.dispatchTouch(event);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new RunnableTask() {
            @Override
            public void execute() {

                ViewWatcher.bindTouch(viewGroup, touchListener);

                for (int qwe = 0; qwe < viewGroup.getChildCount(); ++qwe) {

                    View view = viewGroup.getChildAt(qwe);
                    if (view instanceof ViewGroup) {
                        ViewWatcher.this.attachTouchListeners((ViewGroup) view, listener);
                    } else {
                        ViewWatcher.bindTouch(view, touchListener);
                    }
                }

                viewGroup.removeOnLayoutChangeListener(listener);
                viewGroup.addOnLayoutChangeListener(listener);
            }
        });
    }

    private static void bindTouch(View view, TouchEventSource.TouchListener listener) {
        TouchBinder.bind(view, listener);
    }

    /**
     * Copies the raw {@link MotionEvent} and hands the copy to a {@link DispatchTouchTask}
     * run off the main thread.
     *
     * @param event The raw event data
     */
    final void dispatchTouch(MotionEvent event) {
        try {
            MotionEvent copy = MotionEvent.obtain(event);
            ThreadUtils.runOffMainThread(new DispatchTouchTask(this, copy));
        } catch (Throwable error) {
            String temp1 = decodeString("", new int[]{}, true).intern();
            String temp2 = decodeString(null, new int[]{}, true).intern();
            ErrorReporter.report(temp1, temp2, error, false);
        }
    }

    private static boolean isTextOnly(ViewGroup viewGroup) {
        try {
            boolean textOnly = true;
            if (viewGroup.getChildCount() == 0) {
                return false;
            }

            int childIdx = 0;

            while (childIdx < viewGroup.getChildCount()) {
                View child = viewGroup.getChildAt(childIdx);
                if (!(child instanceof TextView)) {
                    textOnly = false;
                    return textOnly;
                }

                ++childIdx;
            }

            return textOnly;
        } catch (Throwable error) {
            String tag = decodeString("", new int[]{}, true).intern();
            String message = decodeString("", new int[]{}, false).intern();
            AdQualityLogger.logErrorWithCause(tag, message, error);
            return false;
        }
    }

    private static String decodeString(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (maskBytes[DecoderState.index] == 1) {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
