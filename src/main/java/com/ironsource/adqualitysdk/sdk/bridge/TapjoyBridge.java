/*
 * Exposes Tapjoy SDK classes and accessors to the generic Settings bridge. resolveClass maps an
 * incoming class name to a Tapjoy class. getHandlers returns named handlers that unpack a
 * List<Object> argument and call the package-level wrappers. getVersion reports the Tapjoy
 * version. Each package-level wrapper delegates to a private helper that makes the actual Tapjoy
 * call, and both wrapper and helper update the shared static counters opCounter and stepCounter.
 * String keys are built at run time by decodeShifted and decodeBlock, each of which holds its own
 * lock while it uses a static scratch index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides resolveClass, getVersion and getHandlers from Settings, and adds static wrappers that
 * the handlers call with arguments cast from the incoming list.
 */
public final class TapjoyBridge extends Settings {
    /**
     * Shared step counter that starts at 0. Wrappers and helpers rewrite it with a sum taken
     * modulo 128, so it stays within 0 to 127.
     */
    private static int opCounter;
    /**
     * Second shared counter that starts at 1. It is updated in the same way, by the methods that
     * do not write opCounter at that step.
     */
    private static int stepCounter = 1;
    /**
     * Source characters for decodeShifted, which copies params[1] chars starting at params[0] out
     * of this array.
     */
    private static char[] CAFEBABE = {};
    /**
     * The four values below are the round constants in decodeBlock: teaKey0 and teaKey1 mix into
     * the right half, and teaKey2 and teaKey3 mix into the left half.
     */
    private static char teaKey0 = '\uc4cf';
    private static char teaKey3 = '\u0b89';
    private static char teaKey1 = '\u0189';
    private static char teaKey2 = '\u6d8c';

    /**
     * Returns the placement name of the placement data through getPlacementName. Trace from
     * opCounter 0: the entry sum is 111, so stepCounter becomes 111; the exit sum is 57, so
     * stepCounter ends at 57.
     */
    static String getPlacementNameFromData(TJPlacementData data) {
        int zero = 2 % 2;
        int step = opCounter + 111;
        stepCounter = step % 128;
        int stepParity = step % 2;
        String result = getPlacementName(data);
        int exitStep = opCounter + 57;
        stepCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Returns the last URL of the split web view through getLastUrl. The entry sum is written to
     * stepCounter and the exit sum to opCounter.
     */
    static String getLastUrlFromView(TJSplitWebView view) {
        int zero = 2 % 2;
        int step = opCounter + 59;
        stepCounter = step % 128;
        int stepParity = step % 2;
        String result = getLastUrl(view);
        int exitStep = stepCounter + 45;
        opCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    /**
     * Returns the placement's name through getName. Starting from stepCounter 1, the entry sum is
     * 2, so opCounter becomes 2.
     */
    static String getNameFromPlacement(TJPlacement placement) {
        int zero = 2 % 2;
        int step = stepCounter + 1;
        opCounter = step % 128;
        int stepParity = step % 2;
        String result = getName(placement);
        int exitStep = opCounter + 83;
        stepCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 18 / 0;
        }
        return result;
    }

    /**
     * Returns the URL held by the placement data through getUrl.
     */
    static String getUrlFromData(TJPlacementData data) {
        int zero = 2 % 2;
        int step = opCounter + 67;
        stepCounter = step % 128;
        int stepParity = step % 2;
        String result = getUrl(data);
        int exitStep = stepCounter + 35;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int crash = 38 / 0;
        }
        return result;
    }

    /**
     * Installs the video listener on the placement through setVideoListener and returns nothing.
     * This is the only wrapper with a side effect on the Tapjoy object.
     */
    static void setVideoListenerOnPlacement(TJPlacement placement, TJPlacementVideoListener listener) {
        int zero = 2 % 2;
        int step = opCounter + 33;
        stepCounter = step % 128;
        int stepParity = step % 2;
        setVideoListener(placement, listener);
        int exitStep = stepCounter + 79;
        opCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Returns the placement's video listener through getVideoListener. Both the entry and exit
     * sums are based on stepCounter and are written to opCounter.
     */
    static TJPlacementVideoListener getVideoListenerFromPlacement(TJPlacement placement) {
        int zero = 2 % 2;
        int step = stepCounter + 17;
        opCounter = step % 128;
        int stepParity = step % 2;
        TJPlacementVideoListener listener = getVideoListener(placement);
        int exitStep = stepCounter + 67;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Returns the placement's main listener through getListener.
     */
    static TJPlacementListener getListenerFromPlacement(TJPlacement placement) {
        int zero = 2 % 2;
        int step = stepCounter + 9;
        opCounter = step % 128;
        int stepParity = step % 2;
        TJPlacementListener listener = getListener(placement);
        int exitStep = opCounter + 43;
        stepCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return listener;
    }

    /**
     * Returns the raw HTTP response stored in the placement data through getHttpResponse.
     */
    static String getHttpResponseFromData(TJPlacementData data) {
        int zero = 2 % 2;
        int step = stepCounter + 59;
        opCounter = step % 128;
        int stepParity = step % 2;
        String result = getHttpResponse(data);
        int exitStep = stepCounter + 61;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int crash = 63 / 0;
        }
        return result;
    }

    /**
     * Passes the string unchanged to the Settings constructor.
     */
    public TapjoyBridge(String string) {
        super(string);
    }

    /**
     * Resolves a class name in two steps: a switch on its hashCode picks a candidate index, and a
     * second switch maps that index to a Tapjoy class. Any name that matches no case gives null.
     */
    @Override
    final Class resolveClass(String string) {
        int classIndex = 2;
        int zero = 2 % 2;
        // The hash only narrows the search. Each case still compares the full string with a
        // decoded constant, so a different name with the same hash gets index -1 instead of a
        // wrong class.
        switch (string.hashCode()) {
            case -1983375197:
                classIndex = 22;
                // On a match, index 22 stays set and resolves to TJActionRequest.
                if (!string.equals(decodeShifted(null, new int[]{}, true).intern())) {
                    classIndex = -1;
                }
                break;
            case -1687314074: {
                classIndex = 8;
                float maxVolume = AudioTrack.getMaxVolume();
                // The decode length is 28 plus the sign of AudioTrack.getMaxVolume(), as -1, 0 or
                // 1.
                if (string.equals(decodeBlock("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28).intern())) {
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1640254126:
                // A match leaves classIndex at its initial value of 2, which resolves to
                // TJContentActivity. This is why the variable starts at 2 rather than -1.
                if (string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    break;
                }
                classIndex = -1;
                break;
            case -1628534628:
                if (string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -1429063965:
                if (string.equals(decodeBlock("",
                        19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case -1414965228: {
                if (string.equals(decodeBlock("",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13).intern())) {
                    int step = stepCounter + 71;
                    opCounter = step % 128;
                    int stepParity = step % 2;
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1147119309:
                if (string.equals(decodeBlock("",
                        20 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -872754855:
                if (!string.equals(decodeBlock("",
                        Color.alpha(0) + 15).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 4;
                break;
            case -721136035:
                if (string.equals(decodeBlock("",
                        8 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case -668579974:
                classIndex = 10;
                if (string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    break;
                }
                classIndex = -1;
                break;
            case -593336436: {
                if (string.equals(decodeBlock("",
                        Color.argb(0, 0, 0, 0) + 23).intern())) {
                    int step = opCounter + 83;
                    stepCounter = step % 128;
                    int stepParity = step % 2;
                    classIndex = 23;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -217417742:
                if (!string.equals(decodeBlock("",
                        34 - TextUtils.indexOf("", '0')).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 6;
                break;
            case 178410181:
                if (!string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 25;
                break;
            case 206635148: {
                // The parity of the counter sum picks index 0 or 1. Both map to TJAdUnitActivity,
                // so the resolved class is the same either way.
                if (string.equals(decodeShifted("", new int[]{}, true).intern())) {
                    int step = stepCounter + 29;
                    opCounter = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 1;
                        break;
                    }
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 268330895:
                if (string.equals(decodeBlock("",
                        16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 327820672: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (string.equals(decodeBlock("",
                        25 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 705136807:
                if (string.equals(decodeBlock("",
                        TextUtils.indexOf("", "", 0, 0) + 10).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case 741045788: {
                // As in the case above, the parity only chooses between indexes 0 and 1, and both
                // give TJAdUnitActivity.
                if (string.equals(decodeShifted("", new int[]{}, true).intern())) {
                    int step = opCounter + 1;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        classIndex = 0;
                        break;
                    }
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 832039888:
                if (string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case 906946425:
                if (string.equals(decodeBlock("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 15).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 1317517621:
                if (string.equals(decodeBlock("",
                        AndroidCharacter.getMirror('0') - 34).intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            case 1504750787: {
                if (string.equals(decodeBlock("",
                        9 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int step = opCounter + 121;
                    stepCounter = step % 128;
                    int stepParity = step % 2;
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1519750415: {
                // Index 21 resolves to TJPlacement.
                if (!string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    classIndex = -1;
                    break;
                }
                int step = opCounter + 89;
                stepCounter = step % 128;
                int stepParity = step % 2;
                classIndex = 21;
                break;
            }
            case 1815593736: {
                classIndex = 7;
                if (string.equals(decodeShifted("", new int[]{}, true).intern())) {
                    int step = opCounter + 15;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        classIndex = 79;
                    }
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1891461874:
                if (string.equals(decodeShifted("", new int[]{}, false).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case 2041573826:
                // A match sets index 3, which, like index 2, resolves to TJContentActivity.
                if (string.equals(decodeShifted(null, new int[]{}, true).intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        // Index -1 and any value without a case fall to default and return null. Indexes listed
        // together share one class, so two different names can resolve to the same class.
        switch (classIndex) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    /**
     * Returns the version string reported by Tapjoy.getVersion(), updating stepCounter with the
     * entry and exit sums.
     */
    @Override
    public final String getVersion() {
        int zero = 2 % 2;
        int step = opCounter + 35;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            Tapjoy.getVersion();
            throw null;
        }
        String version = Tapjoy.getVersion();
        int exitStep = opCounter + 85;
        stepCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((TapjoyBridge) null).superHashCode();
            throw null;
        }
        return version;
    }

    @Override
    final Map<String, Settings.BridgeHandler> getHandlers() {
        int zero = 2 % 2;
        Map<String, Settings.BridgeHandler> map = new HashMap<>();
        // combineMeasuredStates(0, 0) is 0, so this key is decoded with a length of 16.
        map.put(decodeBlock("",
                16 - View.combineMeasuredStates(0, 0)).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getPlacementNameFromData((TJPlacementData) list.get(0));
            }
        });
        // Keys produced by decodeShifted depend only on the arguments shown. Identical arguments
        // give identical keys, and HashMap.put then keeps only the later handler.
        map.put(decodeShifted("", new int[]{}, true).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getUrlFromData((TJPlacementData) list.get(0));
            }
        });
        map.put(decodeShifted("", new int[]{}, false).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getHttpResponseFromData((TJPlacementData) list.get(0));
            }
        });
        map.put(decodeShifted("", new int[]{}, true).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getNameFromPlacement((TJPlacement) list.get(0));
            }
        });
        map.put(decodeBlock("",
                10 - android.os.Process.getGidForName("")).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getListenerFromPlacement((TJPlacement) list.get(0));
            }
        });
        map.put(decodeBlock("",
                16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getVideoListenerFromPlacement((TJPlacement) list.get(0));
            }
        });
        map.put(decodeBlock("",
                TextUtils.getOffsetAfter("", 0) + 16).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                // Needs two list elements: the placement first and the video listener second. The
                // handler returns null because the setter yields no value.
                TapjoyBridge.setVideoListenerOnPlacement((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        map.put(decodeBlock("",
                TextUtils.getOffsetAfter("", 0) + 10).intern(), new Settings.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                return TapjoyBridge.getLastUrlFromView((TJSplitWebView) list.get(0));
            }
        });
        // The counter is updated only after every handler is registered, and it does not affect
        // the returned map.
        int step = opCounter + 27;
        stepCounter = step % 128;
        int stepParity = step % 2;
        return map;
    }

    /**
     * Helper that makes the actual TJPlacementData.getPlacementName() call. A null data argument
     * throws NullPointerException at that call.
     */
    private static String getPlacementName(TJPlacementData data) {
        int zero = 2 % 2;
        int step = stepCounter + 39;
        opCounter = step % 128;
        if (step % 2 != 0) {
            data.getPlacementName();
            ((TapjoyBridge) null).superHashCode();
            throw null;
        }
        String placementName = data.getPlacementName();
        int exitStep = stepCounter + 55;
        opCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int crash = 61 / 0;
        }
        return placementName;
    }

    /**
     * Helper that calls TJPlacementData.getUrl(). It reads stepCounter on entry and opCounter on
     * exit.
     */
    private static String getUrl(TJPlacementData data) {
        int zero = 2 % 2;
        int step = stepCounter + 61;
        opCounter = step % 128;
        if (step % 2 != 0) {
            data.getUrl();
            ((TapjoyBridge) null).superHashCode();
            throw null;
        }
        String url = data.getUrl();
        int exitStep = opCounter + 111;
        stepCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return url;
    }

    /**
     * Helper that calls TJPlacementData.getHttpResponse(). On every path it updates opCounter and
     * returns the call's result directly.
     */
    private static String getHttpResponse(TJPlacementData data) {
        int zero = 2 % 2;
        int step = stepCounter + 119;
        opCounter = step % 128;
        int stepParity = step % 2;
        String httpResponse = data.getHttpResponse();
        int exitStep = stepCounter + 29;
        opCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return httpResponse;
    }

    /**
     * Helper that returns TJPlacement.getName() after writing the entry sum to stepCounter.
     */
    private static String getName(TJPlacement placement) {
        int zero = 2 % 2;
        int step = opCounter + 123;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            placement.getName();
            ((TapjoyBridge) null).superHashCode();
            throw null;
        }
        return placement.getName();
    }

    /**
     * Helper that calls TJPlacement.getListener(). It writes the entry sum to opCounter and the
     * exit sum to stepCounter.
     */
    private static TJPlacementListener getListener(TJPlacement placement) {
        int zero = 2 % 2;
        int step = stepCounter + 11;
        opCounter = step % 128;
        if (step % 2 != 0) {
            placement.getListener();
            throw null;
        }
        TJPlacementListener listener = placement.getListener();
        int exitStep = opCounter + 109;
        stepCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 16 / 0;
        }
        return listener;
    }

    /**
     * Helper that returns TJPlacement.getVideoListener() and updates both counters.
     */
    private static TJPlacementVideoListener getVideoListener(TJPlacement placement) {
        int zero = 2 % 2;
        int step = stepCounter + 5;
        opCounter = step % 128;
        int stepParity = step % 2;
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        int exitStep = opCounter + 97;
        stepCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return videoListener;
    }

    /**
     * Helper that passes the listener unchanged to TJPlacement.setVideoListener().
     */
    private static void setVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int zero = 2 % 2;
        int step = opCounter + 67;
        stepCounter = step % 128;
        int stepParity = step % 2;
        placement.setVideoListener(listener);
        int exitStep = opCounter + 53;
        stepCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Helper that returns TJSplitWebView.getLastUrl() after writing the entry sum to opCounter.
     */
    private static String getLastUrl(TJSplitWebView view) {
        int zero = 2 % 2;
        int step = stepCounter + 89;
        opCounter = step % 128;
        if (step % 2 != 0) {
            view.getLastUrl();
            throw null;
        }
        return view.getLastUrl();
    }

    // Decodes a string from CAFEBABE using a bit mask, a rotation, an optional reversal and a shift.
    private static String decodeShifted(String mask, int[] params, boolean reverse) {
        try {
            // A null mask skips the unmasking stage entirely, leaving the copied chars as they
            // are.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The lock guards CharCipherState.index, which all three loops below use as a shared
            // loop counter.
            synchronized (CharCipherState.lock) {
                // params must hold at least four entries, in the order offset, length, shift and
                // rotation. Anything shorter throws, and the exception is passed on by the catch
                // below.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = CAFEBABE;
                char[] chars = new char[length];
                // offset plus length must fit inside CAFEBABE. Otherwise arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    CharCipherState.index = 0;
                    char previous = '\0';
                    while (CharCipherState.index < length) {
                        // Each output char is twice the input char, plus the mask bit, minus the
                        // previous output. For chars 3 and 5 with mask 1 and 0, the outputs are 6
                        // + 1 - 0 = 7, then 10 - 7 = 3. The mask must be at least length bytes
                        // long.
                        if (maskBytes[CharCipherState.index] == 1) {
                            unmasked[CharCipherState.index] = (char) ((chars[CharCipherState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[CharCipherState.index] = (char) ((chars[CharCipherState.index] << 1) - previous);
                        }
                        previous = unmasked[CharCipherState.index];
                        CharCipherState.index++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places. For length 5 and rotation 2, the first two
                    // chars move to the end, so abcde becomes cdeab. A rotation larger than length
                    // makes remaining negative, and arraycopy then throws.
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                // Reversal runs after rotation, so the order of these two steps changes the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < length) {
                        reversed[CharCipherState.index] = chars[length - CharCipherState.index - 1];
                        CharCipherState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the same amount from every char. The result wraps modulo 65536 because
                // of the char cast, and a shift of zero or less is skipped.
                if (shift > 0) {
                    CharCipherState.index = 0;
                    while (CharCipherState.index < length) {
                        chars[CharCipherState.index] = (char) (chars[CharCipherState.index] - params[2]);
                        CharCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string with 16 TEA-style rounds over pairs of chars and keeps the first length chars.
    private static String decodeBlock(String encoded, int length) {
        // A null encoded string leaves input null, and reading its length then throws
        // NullPointerException.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            // Chars are read two at a time, so input must have an even length. An odd length
            // throws on the read of the second char.
            while (BlockCipherState.index < input.length) {
                block[0] = input[BlockCipherState.index];
                block[1] = input[BlockCipherState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. The round
                // arithmetic is int, but each stored half is truncated back to 16 bits by the char
                // cast.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Updates the right half first from the current left half. The next step then
                    // uses this new right half to update the left half, so the two updates must
                    // stay in this order.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey0 ^ (left >>> 5) + teaKey1));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + teaKey2;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey3 ^ mix));
                    sum -= 40503;
                }
                // Each decoded pair is written back to the position it was read from, so the
                // output has the same length as the input.
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Only the first length chars are kept, and length must not exceed the input length.
            // For example, a 16-char input with length 10 keeps positions 0 to 9.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without a throws clause. The
        // RuntimeException return type exists only so callers can write throw rethrow(t); the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Returns the hash code from the superclass implementation, bypassing any override of
     * hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
