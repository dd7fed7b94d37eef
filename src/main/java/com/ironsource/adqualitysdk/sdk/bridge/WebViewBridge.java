package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBridge<T> extends BridgeBase
    implements View.OnLayoutChangeListener {
    // Branch-selection counters updated along the control flow of this class.
    static int flowStep;
    static int flowSeed = 1;
    // Table and radix used by decodeText.
    private static char decodeRadix = '\u0006';
    private static char[] decodeTable = {};
    private JsHandler jsHandler;
    private boolean reloadOnLayout;
    List<String> allowedUrls;
    private WebViewTracker primaryTracker;
    boolean enabled;
    private String bridgeName;
    private Map<WebView, WebViewTracker> trackersByView = new WeakHashMap<>();

    private List<WebViewListener> listeners = new ArrayList<>();

    abstract T extractResult(WebView view);

    private static JSONObject parseJson(final String response) {
        int zero = 2 % 2;
        int step = flowSeed + 11;
        flowStep = step % 128;
        int parity = step % 2;
        try {
            String decoded = URLDecoder.decode(response, decodeText("", Color.green(0) + 5, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 99)).intern());
            if (!TextUtils.isEmpty(decoded)) {
                JSONObject result = new JSONObject(decoded);
                int nextStep = flowSeed + 97;
                flowStep = nextStep % 128;
                int nextParity = nextStep % 2;
                return result;
            }
        } catch (final Exception e) {
            AdQualityLogger.logErrorMessage(decodeText("", (16 - View.MeasureSpec.getSize(0)), (byte) (TextUtils.getOffsetAfter("", 0) + 78)).intern(), decodeText("", (17 - TextUtils.lastIndexOf("", '0', 0)), (byte) (KeyEvent.keyCodeFromString("") + 41)).intern(), e);
        }
        return new JSONObject();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int zero = 2 % 2;
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            int step = flowStep + 117;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                WebView webView = (WebView) view;
                this.trackersByView.containsKey(webView);
                throw null;
            }
            WebView webView = (WebView) view;
            if (!this.trackersByView.containsKey(webView)) {
                return;
            }
            refreshIfNeeded(webView);
            int nextStep = flowStep + 97;
            flowSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable e) {
            ErrorReporter.logException(decodeText("", (Process.getThreadPriority(0) + 20 >> 6) + 16, (byte) (TextUtils.lastIndexOf("", '0', 0) + 79)).intern(), decodeText("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23, (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32)).intern(), e, false);
        }
    }

    final EventDispatcher.Callback getTrackerConfig() {
        int zero = 2 % 2;
        int base = flowStep;
        int step = base + 89;
        int seed = step % 128;
        flowSeed = seed;
        int parity = step % 2;
        WebViewTracker tracker = this.primaryTracker;
        if (tracker != null) {
            base += 121;
            flowSeed = base % 128;
            int nextParity = base % 2;
            return tracker.getCallback();
        }
        seed += 41;
        flowStep = seed % 128;
        int nextParity = seed % 2;
        return null;
    }

    @Override
    public final void handleFailure(JSONObject jsonObject, Object obj, Object obj2) {
        int zero = 2 % 2;
        int step = flowStep + 91;
        flowSeed = step % 128;
        int parity = step % 2;
        deliverResult(jsonObject, (WebView) obj, (T) obj2);
        if (parity == 0) {
            throw null;
        }
        int nextStep = flowSeed + 13;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    final void configure(String bridgeName, List<String> list, boolean reloadOnLayout, boolean enabled, boolean jsHandlerEnabled) {
        int zero = 2 % 2;
        this.reloadOnLayout = reloadOnLayout;
        jsHandler = new JsHandler(bridgeName, jsHandlerEnabled);
        this.enabled = enabled;
        allowedUrls = list;
        int step = flowStep + 71;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    public final void release() {
        int zero = 2 % 2;
        int step = flowStep + 15;
        flowSeed = step % 128;
        Iterator<WebView> iterator;
        if (step % 2 == 0) {
            iterator = this.trackersByView.keySet().iterator();
            int fault = 80 / 0;
        } else {
            iterator = this.trackersByView.keySet().iterator();
        }
        while (iterator.hasNext()) {
            int viewStep = flowStep + 79;
            flowSeed = viewStep % 128;
            int viewParity = viewStep % 2;
            WebView webView = iterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewTracker webViewTracker = this.trackersByView.get(webView);
            Iterator<WebViewListener> listenerIterator = this.listeners.iterator();
            while (listenerIterator.hasNext()) {
                int listenerStep = flowStep + 89;
                flowSeed = listenerStep % 128;
                int listenerParity = listenerStep % 2;
                webViewTracker.removeListener(listenerIterator.next());
            }
        }
        this.listeners.clear();
        this.primaryTracker = null;
        this.trackersByView.clear();
    }

    public final WebView getWebView() {
        int zero = 2 % 2;
        int step = flowSeed + 115;
        flowStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        WebViewTracker tracker = this.primaryTracker;
        if (tracker != null) {
            WebView view = tracker.getView();
            int nextStep = flowStep + 69;
            flowSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                int fault = 59 / 0;
            }
            return view;
        }
        return null;
    }

    private void refreshIfNeeded(WebView webView) {
        int zero = 2 % 2;
        int step = flowSeed + 69;
        flowStep = step % 128;
        if (step % 2 != 0) {
            WebViewTracker webViewTracker = this.trackersByView.get(webView);
            throw null;
        }
        WebViewTracker webViewTracker = this.trackersByView.get(webView);
        if (this.reloadOnLayout && webViewTracker.isActive()) {
            int nextStep = flowStep + 59;
            flowSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                boolean ready = WebViewUtils.isReady(webView);
                int fault = 68 / 0;
                if (!ready) {
                    webViewTracker.reload();
                }
            } else if (!WebViewUtils.isReady(webView)) {
                webViewTracker.reload();
            }
            attachJsHandler(webView);
            int lastStep = flowSeed + 71;
            flowStep = lastStep % 128;
            int lastParity = lastStep % 2;
        }
    }

    public final void trackWebViews(List<WebView> list) {
        int zero = 2 % 2;
        if (list != null) {
            int step = flowSeed + 117;
            flowStep = step % 128;
            Iterator<WebView> it;
            if (step % 2 != 0) {
                it = list.iterator();
                int fault = 70 / 0;
            } else {
                it = list.iterator();
            }
            int nextStep = flowSeed + 13;
            flowStep = nextStep % 128;
            if (nextStep % 2 != 0) {
                int half = 4 / 2;
            }
            while (it.hasNext()) {
                trackWebView(it.next());
            }
        }
    }

    public final void trackWebView(WebView view) {
        int zero = 2 % 2;
        int step = flowStep + 113;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (view != null && !this.trackersByView.containsKey(view)) {
            int nextStep = flowSeed + 29;
            flowStep = nextStep % 128;
            int nextParity = nextStep % 2;
            WebViewTracker tracker = WebViewTracker.create(view, decodeText("", (9 - TextUtils.indexOf("", "")), (byte) (83 - Color.green(0))).intern());
            if (this.primaryTracker == null) {
                int primaryStep = flowSeed + 33;
                flowStep = primaryStep % 128;
                if (primaryStep % 2 != 0) {
                    this.primaryTracker = tracker;
                    throw null;
                }
                this.primaryTracker = tracker;
            }
            this.trackersByView.put(view, tracker);
            WebViewListener listener = createListener();
            this.listeners.add(listener);
            tracker.addListener(listener);
            refreshIfNeeded(view);
            view.addOnLayoutChangeListener(this);
            int lastStep = flowSeed + 121;
            flowStep = lastStep % 128;
            int lastParity = lastStep % 2;
        }
    }

    private WebViewListener createListener() {
        int zero = 2 % 2;
        WebViewListener webViewListener = new WebViewListener() {
            private static int listenerSeed = 1;
            private static int listenerStep;
            // Key material and tables used by decodeKey and decodeBytes.
            private static short[] keyShorts;
            private static int keyOffset = -1942637121;
            private static int charBase = -1280533209;
            private static int lengthBase = 13;
            private static byte[] keyBytes = {};
            private static boolean useChars = true;
            private static boolean useBytes = true;
            private static int charShift = 46;
            private static char[] charTable = {};

            @Override
            public final void onJsMessage(WebView view, String str, String message) {
                int zero = 2 % 2;
                int step = listenerStep + 41;
                listenerSeed = step % 128;
                int parity = step % 2;
                // The message has the form "<command>?<encoded JSON>".
                String command = message.substring(0, message.indexOf(63));
                String body = message.substring(message.indexOf(63) + 1);
                short red = (short) Color.red(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (command.equals(decodeKey(red, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1942637120,
                        (byte) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) - 7,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1280533324).intern())) {
                    WebViewBridge.this.refreshIfNeeded(view);
                    int nextStep = listenerSeed + 95;
                    listenerStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return;
                }
                float length = PointF.length(0.0F, 0.0F);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (command.equals(decodeKey((short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1942637125,
                        (byte) (-16777216 - Color.rgb(0, 0, 0)), (ViewConfiguration.getFadingEdgeLength() >> 16) - 7,
                        1280533324 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    JSONObject jsonObject = parseJson(body);
                    WebViewBridge.this.deliverResult(jsonObject, view, WebViewBridge.this.extractResult(view));
                    return;
                }
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (command.equals(decodeKey((short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        1942637131 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) View.MeasureSpec.getMode(0),
                        -7 - (ViewConfiguration.getFadingEdgeLength() >> 16), (Process.myPid() >> 22) + 1280533324)
                        .intern())) {
                    int nextStep = listenerStep + 99;
                    listenerSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    JSONObject jsonObject = parseJson(body);
                    WebViewBridge.this.respond(jsonObject, view, WebViewBridge.this.getTrackerConfig(), WebViewBridge.this.extractResult(view));
                    return;
                }
                if (command.equals(decodeBytes(null, null, 127 - Color.alpha(0), "").intern())) {
                    JSONObject jsonObject = parseJson(body);
                    jsonObject.remove(JsonKeys.callbackId);
                    WebViewBridge.this.dispatch(jsonObject, view, WebViewBridge.this.extractResult(view));
                    return;
                }
                short lastIndexOf = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (command.equals(decodeKey(lastIndexOf, 1942637137 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (byte) Color.argb(0, 0, 0, 0), KeyEvent.getDeadChar(0, 0) - 7,
                        TextUtils.getTrimmedLength("") + 1280533324).intern())) {
                    JSONObject jsonObject = parseJson(body);
                    String optString = jsonObject.optString(decodeBytes(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern());
                    short normalizeMetaState = (short) KeyEvent.normalizeMetaState(0);
                    int windowTouchSlop = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1942637141;
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    String optString2 = jsonObject.optString(decodeKey(normalizeMetaState, windowTouchSlop,
                            (byte) (1 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1)),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 9,
                            1280533309 - TextUtils.indexOf("", '0', 0, 0)).intern());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    short groupSign = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0, 0) + 1942637146;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    ErrorReporter.report(optString, optString2,
                            jsonObject.optString(decodeKey(groupSign, lastIndexOf2,
                            (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) - 7, TextUtils.indexOf("", "", 0) + 1280533310)
                            .intern()),
                            jsonObject.optString(decodeKey((short) TextUtils.getOffsetAfter("", 0),
                            TextUtils.indexOf("", "", 0, 0) + 1942637150,
                            (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (KeyEvent.getMaxKeyCode() >> 16) - 8,
                            1280533309 - ExpandableListView.getPackedPositionChild(0L)).intern()));
                }
            }

            @Override
            public final void onPageStarted(WebView view, String url, boolean success) {
                int zero = 2 % 2;
                if (WebViewBridge.this.enabled) {
                    if (WebViewBridge.this.allowedUrls != null) {
                        int step = listenerStep + 79;
                        listenerSeed = step % 128;
                        if (step % 2 == 0) {
                            WebViewBridge.this.allowedUrls.isEmpty();
                            throw null;
                        }
                        if (!WebViewBridge.this.allowedUrls.isEmpty()) {
                            for (String prefix : WebViewBridge.this.allowedUrls) {
                                int loopStep = listenerStep + 115;
                                listenerSeed = loopStep % 128;
                                int loopParity = loopStep % 2;
                                if (url.startsWith(prefix)) {
                                    int matchStep = listenerStep + 65;
                                    listenerSeed = matchStep % 128;
                                    int matchParity = matchStep % 2;
                                    sendPayload(view, url, success);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    sendPayload(view, url, success);
                }
            }

            @Override
            public final void onViewAttached(WebView view) {
                int zero = 2 % 2;
                int step = listenerSeed + 75;
                listenerStep = step % 128;
                int parity = step % 2;
                WebViewBridge.this.refreshIfNeeded(view);
                if (parity != 0) {
                    throw null;
                }
                int nextStep = listenerStep + 27;
                listenerSeed = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int fault = 29 / 0;
                }
            }

            private void sendPayload(WebView webView, String url, boolean success) {
                int zero = 2 % 2;
                JSONObject payload = new JSONObject();
                try {
                    payload.put(JsonKeys.eventName, url);
                    short indexOf = (short) (-1 - TextUtils.indexOf("", '0', 0));
                    int keyIndex = 1942637154 - View.resolveSize(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    payload.put(JsonKeys.eventType,
                            decodeKey(indexOf, keyIndex,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            -10 - View.resolveSize(0, 0), 1280533328 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
                    payload.put(JsonKeys.urlKey, webView.getOriginalUrl());
                    if (success) {
                        int step = listenerSeed + 41;
                        listenerStep = step % 128;
                        int parity = step % 2;
                        payload.put(JsonKeys.successKey, true);
                    }
                } catch (JSONException e) {
                    AdQualityLogger.logError(decodeBytes(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern(), decodeBytes(null, null, 127 - View.MeasureSpec.getMode(0), "").intern() + e.getLocalizedMessage());
                }
                WebViewBridge.this.dispatchEvent(payload, webView, WebViewBridge.this.getTrackerConfig(), WebViewBridge.this.extractResult(webView));
                int step = listenerSeed + 45;
                listenerStep = step % 128;
                int parity = step % 2;
            }

            @Override
            public final void sendMessage(WebView view, String message) {
                int zero = 2 % 2;
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(JsonKeys.messageKey, message);
                    jSONObject.put(JsonKeys.sourceKey, JsonKeys.sourceValue);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(JsonKeys.paramsKey, jSONObject);
                    WebViewBridge.this.dispatchWithListener(jSONObject2, view, this, WebViewBridge.this.extractResult(view));
                } catch (Exception e) {
                    ErrorReporter.logException(decodeBytes(null, null, (Process.myTid() >> 22) + 127, "").intern(), decodeBytes(null, null, View.resolveSizeAndState(0, 0, 0) + 127, "").intern(), e, false);
                    return;
                }
                int step = listenerSeed + 23;
                listenerStep = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string from the key tables.
            private static String decodeKey(short keyAdjust, int xorKey, byte separator, int lengthAdjust, int baseChar) {
                String result;
                synchronized (DecodeStateB.lock) {
                    StringBuilder builder = new StringBuilder();
                    int length = lengthBase;
                    int adjustedLength = lengthAdjust + length;
                    int offset = 0;
                    if (adjustedLength == -1) {
                        offset = 1;
                    }
                    if (offset != 0) {
                        byte[] bytes = keyBytes;
                        if (bytes != null) {
                            adjustedLength = (byte) (bytes[keyOffset + xorKey] + length);
                        } else {
                            adjustedLength = (short) (keyShorts[keyOffset + xorKey] + length);
                        }
                    }
                    if (adjustedLength > 0) {
                        DecodeStateB.index = xorKey + adjustedLength - 2 + keyOffset + offset;
                        DecodeStateB.key = separator;
                        DecodeStateB.current = (char) (baseChar + charBase);
                        builder.append(DecodeStateB.current);
                        DecodeStateB.previous = DecodeStateB.current;
                        DecodeStateB.counter = 1;
                        while (DecodeStateB.counter < adjustedLength) {
                            byte[] bytes = keyBytes;
                            if (bytes != null) {
                                byte value = bytes[DecodeStateB.index--];
                                DecodeStateB.current = (char) (DecodeStateB.previous + ((byte) (value + keyAdjust) ^ DecodeStateB.key));
                            } else {
                                short value = keyShorts[DecodeStateB.index--];
                                DecodeStateB.current = (char) (DecodeStateB.previous + ((short) (value + keyAdjust) ^ DecodeStateB.key));
                            }
                            builder.append(DecodeStateB.current);
                            DecodeStateB.previous = DecodeStateB.current;
                            DecodeStateB.counter++;
                        }
                    }
                    result = builder.toString();
                }
                return result;
            }

            // Decodes an obfuscated string through the character table.
            private static String decodeBytes(String string, int[] ints, int subVal, String string2) {
                try {
                    byte[] bys = string2 != null ? string2.getBytes("") : null;
                    char[] chrs = string != null ? string.toCharArray() : null;
                    String result;
                    synchronized (DecodeState2.lock) {
                        char[] outChars = charTable;
                        int incSeed = charShift;
                        if (useBytes) {
                            char[] decoded = new char[DecodeState2.length = bys.length];
                            DecodeState2.index = 0;
                            while (DecodeState2.index < DecodeState2.length) {
                                decoded[DecodeState2.index] = (char) (outChars[bys[DecodeState2.length - 1 - DecodeState2.index] + subVal] - incSeed);
                                DecodeState2.index++;
                            }
                            return new String(decoded);
                        }
                        if (useChars) {
                            char[] decoded = new char[DecodeState2.length = chrs.length];
                            DecodeState2.index = 0;
                            while (DecodeState2.index < DecodeState2.length) {
                                decoded[DecodeState2.index] = (char) (outChars[chrs[DecodeState2.length - 1 - DecodeState2.index] - subVal] - incSeed);
                                DecodeState2.index++;
                            }
                            return new String(decoded);
                        }
                        char[] decoded = new char[DecodeState2.length = ints.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            decoded[DecodeState2.index] = (char) (outChars[ints[DecodeState2.length - 1 - DecodeState2.index] - subVal] - incSeed);
                            DecodeState2.index++;
                        }
                        result = new String(decoded);
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
        int step = flowStep + 79;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int fault = 93 / 0;
        }
        return webViewListener;
    }

    private void attachJsHandler(WebView webView) {
        int zero = 2 % 2;
        int step = flowStep + 71;
        flowSeed = step % 128;
        int parity = step % 2;
        this.jsHandler.attach(webView);
        int nextStep = flowStep + 71;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public final void setBridgeName(String name) {
        int zero = 2 % 2;
        int step = flowStep + 13;
        int seed = step % 128;
        flowSeed = seed;
        int parity = step % 2;
        this.bridgeName = name;
        if (parity == 0) {
            throw null;
        }
        seed += 21;
        flowStep = seed % 128;
        int nextParity = seed % 2;
    }

    @Override
    public final String getBridgeName(Object obj) {
        int zero = 2 % 2;
        int step = flowStep + 99;
        flowSeed = step % 128;
        int parity = step % 2;
        String name = this.bridgeName;
        if (parity == 0) {
            int fault = 12 / 0;
        }
        return name;
    }

    private static void putWindowAttached(JSONObject jSONObject, WebView webView) {
        int zero = 2 % 2;
        if (webView != null) {
            int step = flowStep + 83;
            flowSeed = step % 128;
            int parity = step % 2;
            try {
                String key = JsonKeys.windowAttached;
                boolean attached;
                if (parity != 0) {
                    attached = webView.getWindowToken() != null;
                } else {
                    IBinder windowToken = webView.getWindowToken();
                    int fault = 6 / 0;
                    attached = windowToken != null;
                }
                jSONObject.put(key, attached);
                return;
            } catch (JSONException e) {
                // The flag is left out when it cannot be written.
            }
        }
        int step = flowStep + 57;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int fault = 89 / 0;
        }
    }

    public final void deliverResult(JSONObject jSONObject, WebView webView, T result) {
        int zero = 2 % 2;
        int step = flowStep + 109;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            putWindowAttached(jSONObject, webView);
            super.handleFailure(jSONObject, webView, result);
            int fault = 28 / 0;
        } else {
            putWindowAttached(jSONObject, webView);
            super.handleFailure(jSONObject, webView, result);
        }
    }

    private void completeCall(JSONObject jSONObject, WebView webView, T result) {
        int zero = 2 % 2;
        int step = flowStep + 27;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            jSONObject.remove(JsonKeys.callbackId);
            super.handleResponse(jSONObject, webView, result);
            throw null;
        }
        jSONObject.remove(JsonKeys.callbackId);
        super.handleResponse(jSONObject, webView, result);
    }

    @Override
    public final void handleResponse(JSONObject jsonObject, Object obj, Object obj2) {
        int zero = 2 % 2;
        int step = flowSeed + 39;
        flowStep = step % 128;
        int parity = step % 2;
        completeCall(jsonObject, (WebView) obj, (T) obj2);
        if (parity != 0) {
            throw null;
        }
        int nextStep = flowStep + 3;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decodes an obfuscated string by swapping character pairs within the table grid.
    private static String decodeText(String string, int count, byte xorKey) {
        char[] inputChars;

        inputChars = (char[])((string != null) ? string.toCharArray() : null);
        synchronized (BytePairState.lock) {
            char[] table = decodeTable;
            char rowLen = decodeRadix;
            int length = count;
            char[] outChars = new char[length];
            if (length % 2 != 0) {
                length--;
                outChars[length] = (char)(inputChars[length] - xorKey);
            }
            if (length > 1) {
                BytePairState.index = 0;
                while (BytePairState.index < length) {
                    BytePairState.first = inputChars[BytePairState.index];
                    BytePairState.second = inputChars[BytePairState.index + 1];
                    if (BytePairState.first == BytePairState.second) {
                        outChars[BytePairState.index] = (char)(BytePairState.first - xorKey);
                        outChars[(BytePairState.index + 1)] = (char)(BytePairState.second - xorKey);
                    }
                    else {
                        BytePairState.firstRow = BytePairState.first / rowLen;
                        BytePairState.firstCol = BytePairState.first % rowLen;
                        BytePairState.secondRow = BytePairState.second / rowLen;
                        BytePairState.secondCol = BytePairState.second % rowLen;
                        if (BytePairState.firstCol == BytePairState.secondCol) {
                            BytePairState.firstRow = ((BytePairState.firstRow + rowLen - 1) % rowLen);
                            BytePairState.secondRow = ((BytePairState.secondRow + rowLen - 1) % rowLen);
                            count = (BytePairState.firstRow * rowLen + BytePairState.firstCol);
                            int second_i = (BytePairState.secondRow * rowLen + BytePairState.secondCol);
                            outChars[BytePairState.index] = table[count];
                            outChars[(BytePairState.index + 1)] = table[second_i];
                        }
                        else if (BytePairState.firstRow == BytePairState.secondRow) {
                            BytePairState.firstCol = ((BytePairState.firstCol + rowLen - 1) % rowLen);
                            BytePairState.secondCol = ((BytePairState.secondCol + rowLen - 1) % rowLen);
                            count = (BytePairState.firstRow * rowLen + BytePairState.firstCol);
                            int second_i = (BytePairState.secondRow * rowLen + BytePairState.secondCol);
                            outChars[BytePairState.index] = table[count];
                            outChars[(BytePairState.index + 1)] = table[second_i];
                        }
                        else {
                            count = (BytePairState.firstRow * rowLen + BytePairState.secondCol);
                            int second_i = (BytePairState.secondRow * rowLen + BytePairState.firstCol);
                            outChars[BytePairState.index] = table[count];
                            outChars[(BytePairState.index + 1)] = table[second_i];
                        }
                    }
                    BytePairState.index += 2;
                }
            }
            return new String(outChars);
        }
    }
}
