/*
 * Watches layout changes on views reported by ViewAttachRegistry, finds views of a configured
 * class in the current activity, and either reports those views through create or attaches
 * JavaScript event bridges to the WebViews under them. A layout change calls scanView, which
 * checks the foreground activity and excluded activities. It then collects matching views on a
 * worker thread and passes a snapshot to scanViews, which runs on the main thread when
 * asyncEnabled is set. Weak maps record listened views, tracked views and bridges, and release
 * uses them to detach the listeners. All settings come from a TrackerConfig parsed from JSON in
 * configure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * A tracker starts working as soon as it is constructed, because the constructor registers its
 * attach observer right after storing the config and filter.
 */
public final class WebViewTracker2 extends BridgeBase {
    /**
     * Key shared by every decryptString call in this class.
     */
    private static long stringKey = 2792699459080499860L;
    /**
     * Loaded by name from config.targetClassName on the first scan and cached afterwards;
     * configure does not clear it.
     */
    Class webViewClass;
    private View.OnLayoutChangeListener layoutChangeListener;
    private ViewAttachListener attachObserver;
    private TrackingFilter trackingFilter;
    /**
     * Holds the bridge made for each WebView; weak keys let an entry disappear once its WebView is
     * no longer referenced elsewhere.
     */
    private final Map<WebView, AbstractWebViewBridge> bridges = new WeakHashMap<>();
    /**
     * Marks views and WebViews already handled; the value stored is always this tracker, so only
     * the presence of a key matters.
     */
    private final Map<View, WebViewTracker2> trackedViews = new WeakHashMap<>();
    /**
     * Views that currently carry the shared layout listener, kept so release can take the listener
     * off each of them.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * Until configure runs, this default config has empty lists, false flags and null strings.
     */
    TrackerConfig config = new TrackerConfig();
    /**
     * Buffer reused by every worker-thread scan; it is copied into a snapshot before tracking, so
     * the list handed on is not the one the next scan clears.
     */
    final List<View> foundViews = new ArrayList<>();

    @Override
    protected final String resolveName(Object o) {
        // The argument is ignored and the result is always null.
        return fallbackName();
    }

    WebViewTracker2(JSONObject jSONObject, TrackingFilter trackingFilter) {
        // The config is stored before the observer is registered, so layout callbacks from newly
        // attached views always see a config.
        configure(jSONObject, trackingFilter);
        registerLayoutObserver();
    }

    final void configure(JSONObject jSONObject, TrackingFilter trackingFilter) {
        // Replaces the whole config, so settings missing from the new JSON fall back to the JSON
        // defaults rather than keeping earlier values.
        this.config = new TrackerConfig(jSONObject);
        this.trackingFilter = trackingFilter;
    }

    private void registerLayoutObserver() {
        // One listener instance is shared by every view, which lets attach, detach and release add
        // and remove it by identity.
        this.layoutChangeListener = new View.OnLayoutChangeListener() {
            private static long cipherKey;
            private static int cipherSalt = 1693282393;
            private static char cipherSeed;

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                    int oldTop, int oldRight, int oldBottom) {
                try {
                    // Any Throwable from scanView is caught here so that a failure is reported
                    // through ErrorReporter and never escapes into the layout pass.
                    scanView(view);
                } catch (Throwable e) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ErrorReporter.report(decode("",
                            "", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                            (char) (9701 - Gravity.getAbsoluteGravity(0, 0)), "").intern(),
                            decode("",
                            "", Color.alpha(0) - 1498284119,
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern(), e, false);
                }
            }

            // Decodes an obfuscated string with a four-char rolling key.
            private static String decode(String input, String keyText, int shift, char seed, String stateText) {
                // Null texts give null arrays, and the clone and length calls below would then
                // throw NullPointerException.
                char[] state = stateText != null ? stateText.toCharArray() : null;
                char[] key = keyText != null ? keyText.toCharArray() : null;
                char[] source = input != null ? input.toCharArray() : null;
                String result;
                // The loop index and current char live in static fields of CharStreamCipher, so
                // the lock keeps concurrent decodes from corrupting each other.
                synchronized (CharStreamCipher.lock) {
                    // Works on copies, so the key and state arrays of the caller are left
                    // unchanged.
                    char[] keyCopy = key.clone();
                    char[] stateCopy = state.clone();
                    keyCopy[0] = (char) (seed ^ keyCopy[0]);
                    stateCopy[2] += (char) shift;
                    int length = source.length;
                    char[] decoded = new char[length];
                    CharStreamCipher.index = 0;
                    while (CharStreamCipher.index < length) {
                        // The indices rotate through four slots; at index 0 the state slot is 2
                        // and the key slot is 3, and at index 1 they are 3 and 0.
                        int stateIndex = (CharStreamCipher.index + 2) % 4;
                        int keyIndex = (CharStreamCipher.index + 3) % 4;
                        CharStreamCipher.nextChar = (char) ((keyCopy[CharStreamCipher.index % 4] * 32718
                                + stateCopy[stateIndex]) % 65535);
                        stateCopy[keyIndex] = (char) ((keyCopy[keyIndex] * 32718 + stateCopy[stateIndex]) / 65535);
                        keyCopy[keyIndex] = CharStreamCipher.nextChar;
                        // Each output char is the input char XORed with the freshly updated key
                        // slot and the three static values of this listener.
                        decoded[CharStreamCipher.index] = (char) (int) (keyCopy[keyIndex] ^ source[CharStreamCipher.index]
                                ^ cipherKey ^ cipherSalt ^ cipherSeed);
                        CharStreamCipher.index++;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        };
        this.attachObserver = new ViewAttachListener() {
            @Override
            public final void attach(View view) {
                // Recording the view lets release remove the listener from every view that got
                // one, even views never detached.
                view.addOnLayoutChangeListener(WebViewTracker2.this.layoutChangeListener);
                WebViewTracker2.this.layoutListeners.put(view, WebViewTracker2.this.layoutChangeListener);
            }

            @Override
            public final void detach(View view) {
                view.removeOnLayoutChangeListener(WebViewTracker2.this.layoutChangeListener);
                WebViewTracker2.this.layoutListeners.remove(view);
            }
        };
        // Registration comes last so that both listeners already exist when the first attach
        // callback arrives.
        ViewAttachRegistry.getInstance().register(this.attachObserver);
    }

    final void release() {
        // Passing null makes scanViews return at once, so this call has no effect on tracking.
        scanViews((List<View>) null);
        // Unregistering first stops new views from receiving the listener while the existing ones
        // are being cleaned up.
        ViewAttachRegistry.getInstance().unregister(this.attachObserver);
        // The keys are copied before the map is cleared, because clear would otherwise leave
        // nothing to iterate.
        Set<View> views = new HashSet<>(this.layoutListeners.keySet());
        this.layoutListeners.clear();
        for (View view : views) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
    }

    private static String fallbackName() {
        return null;
    }

    /**
     * Runs in the layout callback. Setup failures such as an unknown target class name are caught
     * and logged with the class name and the error message, and nothing is posted in that case.
     */
    public final void scanView(final View view) {
        try {
            if (this.webViewClass == null) {
                this.webViewClass = Class.forName(this.config.targetClassName);
            }
            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            // With no foreground activity there is nothing to search, so the scan stops without
            // posting work.
            if (activity == null) {
                return;
            }
            // An excluded entry must equal the full class name of the activity that owns the view;
            // a prefix or a package name does not match.
            if (!this.config.excludedPackages.isEmpty()) {
                Activity viewActivity = ActivityResolver.findActivity(view);
                if (viewActivity != null
                        && this.config.excludedPackages.contains(viewActivity.getClass().getName())) {
                    return;
                }
            }
            // View collection runs on a worker thread so that walking the hierarchy stays off the
            // layout pass.
            ThreadUtils.postToWorkerThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    foundViews.clear();
                    collectViews(activity, view, webViewClass, config.deepSearch, config.visibilityFilters,
                            config.includedPackages, foundViews);
                    // The root view is tested on its own and, if it matches, appended after
                    // whatever collectViews found.
                    if (ActivityResolver.isMatchingView(view, webViewClass, null, config.visibilityFilters,
                            config.includedPackages)) {
                        foundViews.add(view);
                    }
                    final ArrayList<View> snapshot = new ArrayList<>(foundViews);
                    // asyncEnabled defaults to true in the JSON config, so tracking normally
                    // returns to the main thread; with it false, trackWebViews runs on the worker
                    // thread.
                    if (config.asyncEnabled) {
                        ThreadUtils.postToMainThread(new SafeRunnable() {
                            @Override
                            public final void execute() {
                                scanViews(snapshot);
                            }
                        });
                        return;
                    }
                    scanViews(snapshot);
                }
            });
        } catch (Throwable th) {
            AdQualityLogger.logErrorMessage(decryptString("",
                    Gravity.getAbsoluteGravity(0, 0)).intern(),
                    new StringBuilder()
                    .append(decryptString("",
                    View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).append(this.config.targetClassName)
                    .append(decryptString("", TextUtils.getCapsMode("", 0, 0)).intern())
                    .append(th.getLocalizedMessage()).toString());
        }
    }

    private void scanViews(List<View> list) {
        // A null list is a no-op; release relies on this.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each view is tracked with the current config, which can differ from the one in
            // effect when the scan was posted if configure ran in between.
            trackWebViews(list.get(i), this.config);
        }
    }

    static <E extends View> void collectViews(Activity activity, View view, Class<E> cls,
            boolean z, List<Integer> list, List<String> list2, List<E> list3) {
        // With a view, the search starts from that view; with null it covers the given activity
        // instead, and the three filter arguments are passed on unchanged in both cases.
        if (view != null) {
            ActivityResolver.collect(view, cls, false, z, list, list2, list3);
            return;
        }
        ActivityResolver.collectFromActivity(activity, cls, z, list, list2, list3);
    }

    private void trackWebViews(View view, TrackerConfig trackerConfig) {
        // Views rejected by shouldScan are skipped entirely, in both modes below.
        if (shouldScan(view)) {
            // In enabled mode the whole view is reported through create instead of bridging its
            // WebViews: once on first sight, and again on later scans only when refreshOnChange is
            // set.
            if (trackerConfig.enabled) {
                if (this.trackedViews.get(view) == null) {
                    this.trackedViews.put(view, this);
                    create(new JSONObject(), view, null);
                    return;
                }
                if (trackerConfig.refreshOnChange) {
                    create(new JSONObject(), view, null);
                }
                return;
            }
            // In bridge mode, the WebViews under the view are gathered with the same search
            // settings, and the view itself is added if it is a WebView.
            List<WebView> webViews = new ArrayList<>();
            ActivityResolver.collect(view, WebView.class, false, trackerConfig.deepSearch,
                    trackerConfig.visibilityFilters, trackerConfig.includedPackages, webViews);
            if (view instanceof WebView) {
                webViews.add((WebView) view);
            }
            for (WebView webView : webViews) {
                // WebViews already tracked are skipped, so each one gets at most one bridge.
                if (this.trackedViews.get(webView) == null) {
                    // The test is a plain prefix on the runtime class name, so an empty
                    // packagePrefix, which optString gives for a missing key, matches every
                    // WebView.
                    if (webView.getClass().getName().startsWith(trackerConfig.packagePrefix)) {
                        // The bridge resolves the activity for its events from the WebView it is
                        // attached to.
                        WebViewBridge bridge = new WebViewBridge<Activity>() { Activity extractResult(WebView view) { return ActivityResolver.findActivity(view); } };
                        this.bridges.put(webView, bridge);
                        String className = trackerConfig.className;
                        List<String> packages;
                        // An empty or null package list gives null packages; otherwise the list is
                        // split on a separator from decryptString.
                        if (TextUtils.isEmpty(trackerConfig.packageList)) {
                            packages = null;
                        } else {
                            String packageList = trackerConfig.packageList;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            packages = Arrays.asList(packageList.split(decryptString("",
                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern()));
                        }
                        bridge.configure(className, packages, trackerConfig.subframesEnabled,
                                trackerConfig.logErrors, trackerConfig.recursive);
                        bridge.setEventCallback(createEventCallback());
                        bridge.trackWebView(webView);
                        // The bridge is named after the hash code in hex; a hash code of 255 gives
                        // "ff".
                        bridge.setBridgeName(Integer.toHexString(webView.hashCode()));
                        // A WebView is marked only after its bridge is attached, so WebViews
                        // failing the prefix check are checked again on every scan.
                        this.trackedViews.put(webView, this);
                    }
                }
            }
        }
    }

    /**
     * Each bridge event casts its untyped arguments and forwards them to the handler of the same
     * kind on this tracker; onCreate goes to create, which enabled mode uses too.
     */
    private JsBridgeHandler<WebView, Activity> createEventCallback() {
        return new JsBridgeEvents.Adapter() {
            @Override
            public final void onLoad(JSONObject object, Object webView, Object activity) {
                WebViewTracker2.this.handleLoad(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onLoadWithExtra(JSONObject object, Object webView, Object extra, Object activity) {
                WebViewTracker2.this.handleLoadWithExtra(object, (WebView) webView, extra, (Activity) activity);
            }

            @Override
            public final void onImpression(JSONObject object, Object webView, Object activity) {
                WebViewTracker2.this.handleImpression(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onImpressionWithExtra(JSONObject object, Object webView, Object extra,
                    Object activity) {
                WebViewTracker2.this.handleImpressionWithExtra(object, (WebView) webView, extra,
                        (Activity) activity);
            }

            @Override
            public final void onClose(JSONObject object, Object webView, Object activity) {
                WebViewTracker2.this.handleClose(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onClick(JSONObject object, Object webView, Object activity) {
                WebViewTracker2.this.handleClick(object, (WebView) webView, (Activity) activity);
            }

            @Override
            public final void onClickWithExtra(JSONObject object, Object webView, Object extra, Object activity) {
                WebViewTracker2.this.handleClickWithExtra(object, (WebView) webView, extra, (Activity) activity);
            }

            @Override
            public final void onCreate(JSONObject object, Object webView, Object activity) {
                WebViewTracker2.this.create(object, (WebView) webView, (Activity) activity);
            }
        };
    }

    private boolean shouldScan(View view) {
        // Without a filter every view is scanned.
        if (this.trackingFilter == null) {
            return true;
        }
        // With a filter, the package of the view class must match the prefix list and the filter
        // must accept the view; both are required.
        if (matchesAnyPackage(view, this.config.matchPackages) && this.trackingFilter.accepts(view)) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty prefix list matches every view. Otherwise the package of the view class must
     * start with one of the prefixes after each is cut to its first three segments, and prefixes
     * that are empty after trimming are skipped.
     */
    private static boolean matchesAnyPackage(View anchor, List<String> prefixes) {
        if (prefixes != null && !prefixes.isEmpty()) {
            String targetPackage = anchor.getClass().getPackage().getName();
            for (String prefix : prefixes) {
                String trimmedPrefix = trimPackagePrefix(prefix);
                if (!TextUtils.isEmpty(trimmedPrefix) && targetPackage.startsWith(trimmedPrefix)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Keeps at most the first three segments of a package name.
    private static String trimPackagePrefix(String str) {
        // Null or empty input returns null, which matchesAnyPackage then skips.
        if (!TextUtils.isEmpty(str)) {
            List<String> parts = Arrays.asList(str.split(decryptString("",
                    ViewConfiguration.getTapTimeout() >> 16).intern()));
            // A name with three segments or fewer is returned as given; a five-segment name is cut
            // to its first three and rejoined with the separator.
            if (parts.size() <= 3) {
                return str;
            }
            return TextUtils.join(decryptString("", (byte) KeyEvent.getModifierMetaStateMask() + 1)
                    .intern(), parts.subList(0, 3));
        }
        return null;
    }

    /**
     * StringCipher.transform does the first pass with stringKey. The loop then XORs each char from
     * index 4 on with one of the first four chars and the distance from index 4 times the key, and
     * the four leading chars are dropped from the result.
     */
    private static String decryptString(String input, int offset) {
        char[] charArray = input != null ? input.toCharArray() : null;
        String str;
        // index and cursor are static fields of StringCipher, so the lock serialises concurrent
        // calls.
        synchronized (StringCipher.lock) {
            char[] transform = StringCipher.transform(stringKey, charArray, offset);
            StringCipher.index = 4;
            while (StringCipher.index < transform.length) {
                // At index 5 the cursor is 1, so that char is XORed with transform[1] and 1 times
                // stringKey.
                StringCipher.cursor = StringCipher.index - 4;
                transform[StringCipher.index] = (char) (int) (transform[StringCipher.index]
                        ^ transform[StringCipher.index % 4] ^ StringCipher.cursor * stringKey);
                StringCipher.index++;
            }
            str = new String(transform, 4, transform.length - 4);
        }
        return str;
    }

    /**
     * Holds one tracker's settings. Missing JSON strings read as empty and missing booleans as
     * false, except subframesEnabled and asyncEnabled, which default to true. Missing or null
     * arrays leave the empty default lists in place.
     */
    public final class TrackerConfig {
        /**
         * Char table that decodeWithKey reads from.
         */
        private static char[] decodeChars = {};
        /**
         * Multiplier that decodeWithKey applies to each position.
         */
        private static long keySeed = -6644177343145215865L;
        /**
         * Schedule that decodeXtea clones for each call.
         */
        private static int[] keySchedule = {};
        boolean asyncEnabled;
        private boolean recursive;
        boolean deepSearch;
        private boolean refreshOnChange;
        private boolean subframesEnabled;
        private boolean enabled;
        private String packageList;
        private boolean logErrors;
        private String className;
        private String targetClassName;
        private String packagePrefix;
        List<Integer> visibilityFilters = new ArrayList<>();
        private List<String> excludedPackages = new ArrayList<>();
        List<String> includedPackages = new ArrayList<>();
        private List<String> matchPackages = new ArrayList<>();

        public TrackerConfig() {
        }

        /**
         * Every lookup key is produced by one of the two decode helpers before the JSON read.
         */
        public TrackerConfig(JSONObject jSONObject) {
            int offset = android.os.Process.myPid() >> 22;
            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            setTargetClassName(jSONObject.optString(decodeWithKey(offset, seed,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14).intern()));
            setPackagePrefix(jSONObject.optString(decodeXtea(new int[]{},
                    13 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
            setClassName(jSONObject.optString(decodeWithKey(15 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) (AndroidCharacter.getMirror('0') + 16718), 9 - TextUtils.indexOf("", '0', 0, 0)).intern()));
            setLogErrors(jSONObject.optBoolean(decodeWithKey(Gravity.getAbsoluteGravity(0, 0) + 25,
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 16 - (KeyEvent.getMaxKeyCode() >> 16))
                    .intern()));
            jSONObject.optBoolean(decodeXtea(new int[]{}, TextUtils.getTrimmedLength("") + 18).intern());
            setPackageList(jSONObject.optString(decodeXtea(new int[]{},
                    View.combineMeasuredStates(0, 0) + 9).intern()));
            setEnabled(jSONObject.optBoolean(decodeWithKey((KeyEvent.getMaxKeyCode() >> 16) + 41,
                    (char) (-1 - ImageFormat.getBitsPerPixel(0)), 10 - Color.blue(0)).intern()));
            setRefreshOnChange(jSONObject.optBoolean(decodeWithKey(Drawable.resolveOpacity(0, 0) + 51,
                    (char) (10282 - (KeyEvent.getMaxKeyCode() >> 16)),
                    18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            setDeepSearch(jSONObject.optBoolean(decodeWithKey(
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 70,
                    (char) (28328 - TextUtils.indexOf("", '0', 0, 0)),
                    9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()));
            // The second argument makes subframesEnabled true when the key is absent.
            setSubframesEnabled(jSONObject.optBoolean(decodeWithKey(TextUtils.indexOf("", "", 0) + 78,
                    (char) KeyEvent.normalizeMetaState(0), Drawable.resolveOpacity(0, 0) + 13).intern(), true));
            setRecursive(jSONObject.optBoolean(decodeWithKey(TextUtils.indexOf("", "") + 91,
                    (char) (16524 - Color.argb(0, 0, 0, 0)), TextUtils.lastIndexOf("", '0', 0) + 11).intern()));
            // asyncEnabled also defaults to true, so tracking returns to the main thread unless
            // the JSON turns it off.
            setAsyncEnabled(jSONObject.optBoolean(decodeWithKey((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 101,
                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24).intern(), true));
            // JsonUtils.toList converts the array; the list setters below ignore a null result.
            setVisibilityFilters(JsonUtils.toList(jSONObject.optJSONArray(decodeXtea(new int[]{},
                    7 - View.resolveSizeAndState(0, 0, 0)).intern())));
            setExcludedPackages(JsonUtils.toList(jSONObject.optJSONArray(decodeWithKey(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 125, (char) View.resolveSizeAndState(0, 0, 0),
                    17 - (byte) KeyEvent.getModifierMetaStateMask()).intern())));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            setIncludedPackages(JsonUtils.toList(jSONObject.optJSONArray(decodeXtea(new int[]{},
                    14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())));
            setMatchPackages(JsonUtils.toList(jSONObject.optJSONArray(decodeXtea(new int[]{},
                    AndroidCharacter.getMirror('0') - 35).intern())));
        }

        private TrackerConfig setTargetClassName(String targetClassName) {
            this.targetClassName = targetClassName;
            return this;
        }

        private TrackerConfig setPackagePrefix(String packagePrefix) {
            this.packagePrefix = packagePrefix;
            return this;
        }

        private TrackerConfig setClassName(String className) {
            this.className = className;
            return this;
        }

        private TrackerConfig setLogErrors(boolean logErrors2) {
            this.logErrors = logErrors2;
            return this;
        }

        private TrackerConfig setPackageList(String packageList2) {
            this.packageList = packageList2;
            return this;
        }

        private TrackerConfig setEnabled(boolean enabled2) {
            this.enabled = enabled2;
            return this;
        }

        private TrackerConfig setRefreshOnChange(boolean refreshOnChange2) {
            this.refreshOnChange = refreshOnChange2;
            return this;
        }

        private TrackerConfig setDeepSearch(boolean deepSearch2) {
            this.deepSearch = deepSearch2;
            return this;
        }

        private TrackerConfig setSubframesEnabled(boolean subframesEnabled2) {
            this.subframesEnabled = subframesEnabled2;
            return this;
        }

        private TrackerConfig setRecursive(boolean recursive2) {
            this.recursive = recursive2;
            return this;
        }

        private TrackerConfig setAsyncEnabled(boolean asyncEnabled2) {
            this.asyncEnabled = asyncEnabled2;
            return this;
        }

        private TrackerConfig setVisibilityFilters(List<Integer> visibilityFilters2) {
            // Null keeps the current list, so these list fields never hold null after
            // configuration.
            if (visibilityFilters2 != null) {
                this.visibilityFilters = visibilityFilters2;
            }
            return this;
        }

        private TrackerConfig setExcludedPackages(List<String> excludedPackages2) {
            if (excludedPackages2 != null) {
                this.excludedPackages = excludedPackages2;
            }
            return this;
        }

        private TrackerConfig setIncludedPackages(List<String> includedPackages2) {
            if (includedPackages2 != null) {
                this.includedPackages = includedPackages2;
            }
            return this;
        }

        private TrackerConfig setMatchPackages(List<String> matchPackages2) {
            if (matchPackages2 != null) {
                this.matchPackages = matchPackages2;
            }
            return this;
        }

        /**
         * Builds length chars from decodeChars starting at entry key, XORing each with its
         * position times keySeed and with seed; with key 10 and length 3 it reads entries 10, 11
         * and 12. Entries beyond the table would throw ArrayIndexOutOfBoundsException.
         */
        private static String decodeWithKey(int key, char seed, int length) {
            String str;
            // CipherStrings.cursor is a shared static field, so the lock keeps concurrent decodes
            // apart.
            synchronized (CipherStrings.lock) {
                char[] cArr = new char[length];
                CipherStrings.cursor = 0;
                while (CipherStrings.cursor < length) {
                    cArr[CipherStrings.cursor] = (char) (int) (decodeChars[CipherStrings.cursor + key]
                            ^ CipherStrings.cursor * keySeed ^ seed);
                    CipherStrings.cursor++;
                }
                str = new String(cArr);
            }
            return str;
        }

        // Block decoder: two 32-bit halves per step, 16 rounds over the key schedule.
        private static String decodeXtea(int[] src, int length) {
            // Input is taken in pairs of ints, so src must have an even length, and each pair
            // yields four chars; the result is then cut to the first length chars, so src of
            // length 4 gives up to 8 chars.
            String str;
            // The round counter and working halves are static fields of IntUtils, so the lock is
            // needed for concurrent calls.
            synchronized (IntUtils.lock) {
                char[] cArr = new char[4];
                char[] cArr2 = new char[src.length << 1];
                // The schedule is cloned so the static table is never modified.
                int[] iArr = (int[]) keySchedule.clone();
                IntUtils.round = 0;
                while (IntUtils.round < src.length) {
                    cArr[0] = (char) (src[IntUtils.round] >> 16);
                    cArr[1] = (char) src[IntUtils.round];
                    cArr[2] = (char) (src[IntUtils.round + 1] >> 16);
                    cArr[3] = (char) src[IntUtils.round + 1];
                    IntUtils.mode = (cArr[0] << 16) + cArr[1];
                    IntUtils.stage = (cArr[2] << 16) + cArr[3];
                    // The clone is reversed before each pair and reversed back after it, so every
                    // pair starts from the same order.
                    IntUtils.reverseArray(iArr);
                    for (int i = 0; i < 16; i++) {
                        IntUtils.stage = IntUtils.transformInt(IntUtils.mode ^= iArr[i]) ^ IntUtils.stage;
                        int swap = IntUtils.mode;
                        IntUtils.mode = IntUtils.stage;
                        IntUtils.stage = swap;
                    }
                    // After the sixteen rounds the halves are swapped back and mixed with schedule
                    // entries 16 and 17 before being split into chars.
                    int swap = IntUtils.mode;
                    IntUtils.mode = IntUtils.stage;
                    IntUtils.stage = swap;
                    IntUtils.stage = swap ^ iArr[16];
                    IntUtils.mode ^= iArr[17];
                    cArr[0] = (char) (IntUtils.mode >>> 16);
                    cArr[1] = (char) IntUtils.mode;
                    cArr[2] = (char) (IntUtils.stage >>> 16);
                    cArr[3] = (char) IntUtils.stage;
                    IntUtils.reverseArray(iArr);
                    cArr2[IntUtils.round << 1] = cArr[0];
                    cArr2[(IntUtils.round << 1) + 1] = cArr[1];
                    cArr2[(IntUtils.round << 1) + 2] = cArr[2];
                    cArr2[(IntUtils.round << 1) + 3] = cArr[3];
                    IntUtils.round += 2;
                }
                str = new String(cArr2, 0, length);
            }
            return str;
        }
    }
}
