package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityController {
  private static long xorKey = -4862398375457279700L;
  private static int[] blockKeys = {};
  private static char pairModulus = '\u0003';
  private static char[] pairTable = {};
  private static char[] shiftTable = {};
  private static long loadXorKey = 2621868738997090939L;
  private boolean initialized = false;
  EventDispatcher tracker;
  private List<AdUnit> adUnits = new CopyOnWriteArrayList<>();
  private List<SdkProvider> campaigns = new ArrayList<>();
  private Connector connector;
  private Map<String, JSONObject> configs = new ConcurrentHashMap<>();
  private RequestManager2 requestManager;
  private Map<String, String> urls = new HashMap<>();
  private Storage storage = new Storage();
  private Callback settings = Callback.getInstance();
  String sdkKey;
  Map<String, AdHandler> handlers = new HashMap<>();
  boolean connected = false;
  private ISAdQualityInitListener initListener;

  public AdQualityController(Connector connector, ConfigSource source, String sdkKey,
      EventDispatcher tracker, ISAdQualityInitListener listener) {
    this.connector = connector;
    this.requestManager = new RequestManager2(ThreadUtils.getWorkerHandler(), source);
    ErrorReporter.register(requestManager);
    requestManager.setResponseHandler(new ResponseHandler() {

      @Override
      public JSONObject handle(String url, JSONObject params) {
        if (url.equals(decodePairs(8 - (android.os.Process.myTid() >> 22), "",
            (byte) (11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) {
          return getConfigJson();
        }
        return null;
      }
    });
    this.sdkKey = sdkKey;
    this.tracker = tracker;
    this.initListener = listener;
  }

  public final synchronized void initialize(final Context context, final Runnable callback) {
    if (!initialized) {
      prepareRegion(context, new RunnableTask() {

        @Override
        public void execute() {
          ThreadUtils.runOnMainThread(new RunnableTask() {

            @Override
            public void execute() {
              callback.run();
            }
          });
          start(context);
        }
      });
      initialized = true;
    } else {
      ThreadUtils.runOnMainThread(new RunnableTask() {

        @Override
        public void execute() {
          callback.run();
        }
      });
    }
  }

  public final void setAdListener(ISAdQualityAdListener listener) {
    requestManager.setAdListener(listener);
  }

  public final synchronized void reset() {
    ThreadUtils.postToWorkerThread(new RunnableTask() {
      @Override
      public void execute() {
        List<AdUnit> units = copyAdUnits();
        for (AdUnit unit : units) {
          unit.destroy();
        }
        getAdUnits().clear();
      }
    });
    tracker.release();
    tracker = null;
    ThreadUtils.postToWorkerThread(new RunnableTask() {
      @Override
      public void execute() {
        settings = null;
      }
    });
  }

  public final JSONObject getConfigJson() {
    try {
      return mapToJson(getConfigs());
    } catch (JSONException e) {
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      AdQualityLogger.logErrorWithCause(decode("",
          28290 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
          decodeBlocks(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 31).intern(), e);
    }
    return new JSONObject();
  }

  public final JSONObject getUrlsJson() {
    JSONObject result = new JSONObject();
    JSONObject urlsResults = new JSONObject();
    try {
      Iterator<String> iterator = new HashSet<>(getUrls().keySet()).iterator();
      while (iterator.hasNext()) {
        String key = iterator.next();
        String keyResult = getUrls().get(key);
        urlsResults.put(key, keyResult);
      }
      result.put(decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 57991).intern(), urlsResults);
    } catch (JSONException e) {
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      AdQualityLogger.logErrorWithCause(decode("",
          28290 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
          decode("", 30059 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), e);
    }
    return result;
  }

  private void prepareRegion(final Context context, final RunnableTask callback) {
    ThreadUtils.runOnMainThread(new RunnableTask() {
      @Override
      public void execute() {
        final SdkProvider defaultConfig = ConnectorRegistry.getDefaultProvider();
        final String region = ConnectorRegistry.getDefaultName();
        final String regionToLoad = region.toLowerCase();
        tracker.trackLoad(regionToLoad);
        ThreadUtils.postToWorkerThread(new RunnableTask() {
          @Override
          public void execute() {
            AdQualityLogger.logInfoMessage(decodeLoadText("", 51383 - View.MeasureSpec.getSize(0)).intern(),
                decodeLoadText("", 28978 - TextUtils.lastIndexOf("", '0', 0)).intern() + regionToLoad);
            try {
              requestAd(context, region, regionToLoad, defaultConfig, callback);
            }
            catch (Throwable thrown) {
              tracker.reportError(regionToLoad, Events.Failure.LOAD_FAILED);
              getUrls().put(region, ErrorReporter.toJson(thrown).toString());
              ErrorReporter.report(decodeLoadText("", 51383 - KeyEvent.getDeadChar(0, 0)).intern(),
                  decodeLoadText("", ExpandableListView.getPackedPositionChild(0L) + 9860).intern() + regionToLoad,
                  thrown, true, true, true);
            }
          }
        });
      }
    });
  }

  final void start(final Context context) {
    AdQualityLogger.logInfo(decode("", Color.alpha(0) + 38629).intern(),
        decodeBlocks(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern()
            + IronSourceAdQuality.getSDKVersion()
            + decodeBlocks(new int[]{}, Color.alpha(0) + 15).intern());

    final long delay = SdkSettings.getInstance().getInitTimeout();
    ThreadUtils.postToWorkerThreadDelayed(new RunnableTask() {
      @Override
      public void execute() {
        ThreadUtils.runOnMainThread(new RunnableTask() {
          @Override
          public void execute() {
            if (!isEnabled()) {
              notifyInitResult();
            } else {
              connected = true;
            }
          }
        });
      }
    }, delay);

    ThreadUtils.runOnMainThread(new RunnableTask() {
      @Override
      public void execute() {
        handlers = SdkSettings.getInstance().getAdHandlers();

        processPending(context, ConnectorRegistry.getPendingNames(), new RunnableTask() {

          @Override
          public void execute() {
            if (isEnabled()) {
              notifyInitResult();
            }
          }
        });

        SdkSettings.getInstance().addListener(new SettingsListener() {

          @Override
          public void onSettingsUpdated() throws UnsupportedEncodingException {
            handlers = SdkSettings.getInstance().getAdHandlers();

            AdQualityLogger.logInfoMessage(decodeShifted(null, new int[]{}, true).intern(),
                decodeShifted("", new int[]{}, false).intern());
            cleanupExpired();
          }
        });
      }
    });
  }

  final void processPending(final Context context, final List<String> pending, final Runnable callback) {
    if (null != pending && pending.size() > 0) {
      String ownerAlias = pending.remove(0);
      if (ConnectorRegistry.contains(ownerAlias)) {
        final List<SdkProvider> list = ConnectorRegistry.getProviders(ownerAlias);
        String cid = firstCampaignId(list);
        if (null != cid) {
          tracker.trackLoad(cid);

          final String finalOwnerAlias = ownerAlias;
          final String finalCid = cid;
          ThreadUtils.postToMainThread(new RunnableTask() {
            @Override
            public void execute() {
              if (SdkSettings.getInstance().isConnectorAllowed(finalCid, sdkKey)) {
                loadCampaigns(context, finalOwnerAlias, finalCid, list, new RunnableTask() {
                  @Override
                  public void execute() {
                    if (isEnabled()) {
                      ThreadUtils.postToMainThreadDelayed(new RunnableTask() {
                        @Override
                        public void execute() {
                          processPending(context, pending, callback);
                        }
                      }, SdkSettings.getInstance().getLoadInterval());
                    }
                  }
                });
              } else {
                JSONObject stub = new JSONObject();
                recordResult(finalCid, stub);
                getConfigs().put(finalCid, stub);
                // call again
                ThreadUtils.postToMainThreadDelayed(new RunnableTask() {
                  @Override
                  public void execute() {
                    processPending(context, pending, callback);
                  }
                }, SdkSettings.getInstance().getLoadInterval());
              }
            }
          });

          if (isEnabled()) {
            return;
          }
        }
      }

      processPending(context, pending, callback);
      return;
    }

    callback.run();
  }

  private void recordResult(String finalCid, JSONObject stub) {
    tracker.updateState(finalCid, Events.State.SKIPPED);
    if (null != stub) {
      try {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        stub.put(decode("",
            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 49032).intern(), true);
      } catch (JSONException e) {
        // ignored
      }
    }
  }

  private static String firstCampaignId(List<SdkProvider> campaigns) {
    return campaigns != null && !campaigns.isEmpty() && campaigns.get(0) != null ? campaigns.get(0).getAlias() : null;
  }

  private void loadCampaigns(final Context context, final String owner, final String cid, final List<SdkProvider> list, final RunnableTask callback) {
    ThreadUtils.postToWorkerThread(
        new RunnableTask() {
          @Override
          public void execute() {
            loadAll(context, owner, cid, list, callback);
          }
        }
    );
  }

  private void notifyAdEvent(final AdUnit unit, final String version) {
    final String cid = unit.getId();
    tracker.updateState(cid, Events.State.UPDATED);

    ThreadUtils.runOnMainThread(new RunnableTask() {
      @Override
      public void execute() {
        if (isEligible(unit, version)) {
          getConfigs().put(cid, unitToJson(unit));
        }
      }
    });
  }

  final void loadAll(Context context, String alias, String cid, List<SdkProvider> list, RunnableTask callback) {
    for (SdkProvider sdkProvider: list) {
      requestAd(context, alias, cid, sdkProvider, callback);
    }
  }

  private void requestAd(final Context context, final String alias, final String cid, SdkProvider hash, final RunnableTask callback) {
    final AdRequestSpec.Pair2 pair = hash.getConfig();
    final AdData adData = hash.getSettings();

    // Store the configuration
    storeConfig(cid, adData);

    tracker.updateState(cid, Events.State.LOADING);

    final String s2 = connector.fetch(pair, new CallbackListener() {
      @Override
      public void onResult(String url) {
        AdUnit unit = createAdUnit(context, url, adData);

        loadAdUnit(context, alias, cid, hash, unit, false, adData, callback);
      }
    });
    // Also load with the returned url after the delay
    ThreadUtils.postToWorkerThreadDelayed(new RunnableTask() {
      @Override
      public void execute() {
        final AdUnit unit = createAdUnit(context, s2, adData);
        loadAdUnit(context, alias, cid, hash, unit, true, adData, callback);
      }
    }, getRetryDelay());
  }


  final AdUnit createAdUnit(Context context, String urls, AdData adData) {
    if (null != urls) {
      RequestParams params = new RequestParams(urls, settings);
      return new AdUnit(context, params, requestManager, storage, adData);
    }
    return null;
  }

  final void loadAdUnit(final Context context, final String alias, final String cid, final SdkProvider hash, final AdUnit unit, final boolean retry, AdData adData, final RunnableTask callback) {
    ThreadUtils.postToWorkerThread(new RunnableTask() {
      @Override
      public void execute() {
        if (null != unit) {
          getAdUnits().add(unit);
          getCampaigns().add(hash);
        }

        callback.run();
      }
    });
  }

  private static JSONObject unitToJson(AdUnit unit) {
    JSONObject result = createUrlJson(unit.getConfigUrl());
    try {
      result.put(JsonKeys.STATUS, unit.getStatus());
    } catch (JSONException e) {
      AdQualityLogger.logErrorWithCause(decode("", 28289 - View.resolveSize(0, 0)).intern(),
          decode("", 6569 - Drawable.resolveOpacity(0, 0)).intern(), e);
    }
    return result;
  }

  static boolean isEligible(AdUnit unit, String sdkVersion) {
    if (decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 6288).intern().equals(sdkVersion)
        || !TextUtils.isEmpty(sdkVersion)
        && StringMatcher.compareVersions(sdkVersion, unit.getMinVersion()) >= 0
        && StringMatcher.compareVersions(sdkVersion, unit.getMaxVersion()) <= 0) {
      return true;
    }
    return false;
  }

  private static boolean isSdkVersionSupported(AdUnit unit) {
    String sdkVersionFromConfig = unit.getMinSdkVersion();
    if (sdkVersionFromConfig != null) {
      if (StringMatcher.compareVersions(IronSourceAdQuality.getSDKVersion(), sdkVersionFromConfig) < 0) {
        return false;
      }
    }
    return true;
  }

  private boolean isReady(String alias) {
    return handlers.containsKey(alias) && handlers.get(alias).supports(sdkKey);
  }

  final void cleanupExpired() {
    List<AdUnit> rem = new ArrayList<>();

    for (AdUnit unit: copyAdUnits()) {
      if (isReady(unit.getId())) {
        rem.add(unit);
      }
    }

    for (AdUnit unit: rem) {
        AdQualityLogger.logInfo(decode("", -16748927 - Color.rgb(0, 0, 0)).intern(),
            decode("", Color.green(0) + 36821).intern() + unit.getName()
                + decodeBlocks(new int[]{}, 10 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        String cid = unit.getId();
        recordResult(cid, getConfigs().get(cid));
        ThreadUtils.postToWorkerThread(new RunnableTask() {
          @Override
          public void execute() {
            unit.destroy();
          }
        });
        getAdUnits().remove(unit);
    }
  }

  private static long getRetryDelay() {
    return SdkSettings.getInstance().useDelayedReload() ? 2000 : 0;
  }

  final synchronized List<AdUnit> getAdUnits() {
    return adUnits;
  }

  final synchronized List<SdkProvider> getCampaigns() {
    return campaigns;
  }

  final synchronized Map<String, JSONObject> getConfigs() {
    return configs;
  }

  final synchronized Map<String, String> getUrls() {
    return urls;
  }

  private List<AdUnit> copyAdUnits() {
    return new ArrayList<>(getAdUnits());
  }

  private void storeConfig(String identifier, AdData adData) {
    if (null != adData) {
      String urls = adData.getConfigUrl();
      getConfigs().put(identifier, createUrlJson(urls));
    }
  }

  private static JSONObject createUrlJson(String urls) {
    JSONObject result = new JSONObject();
    try {
      result.put(JsonKeys.CONFIG_URL, urls);
    } catch (JSONException e) {
      AdQualityLogger.logErrorWithCause(decode("", 28288 - TextUtils.lastIndexOf("", '0')).intern(),
          decode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6569).intern(), e);
    }
    return result;
  }

  private static JSONObject mapToJson(Map<String, JSONObject> map) throws JSONException {
    JSONObject result = new JSONObject();
    JSONObject np = new JSONObject();
    Iterator<String> it = new HashSet<>(map.keySet()).iterator();
    while (it.hasNext()) {
      String key = it.next();
      JSONObject value = map.get(key);
      np.put(key.toLowerCase(), value);
    }
    float scrollFriction = ViewConfiguration.getScrollFriction();
    result.put(decodeBlocks(new int[]{205688489, -156803058},
        5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), np);
    return result;
  }

  public final void sendEvent(String demandSourceName) {
    dispatchEvent(demandSourceName, new ArrayList<>());
  }

  public final void dispatchEvent(String eventName, List<Object> parameters) {
    // dispatches the event to every loaded ad unit
    for (AdUnit unit: copyAdUnits()) {
      unit.handleEvent(eventName, parameters);
    }
  }

  public final synchronized ISAdQualityInitListener getInitListener() {
    return this.initListener;
  }

  final synchronized void notifyInitResult() {
    if (connected) {
      if (!tracker.hasLoaded()) {
        getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
            decode("", 29683 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        return;
      }
    }
    getInitListener().adQualitySdkInitSuccess();
  }

  final synchronized boolean isEnabled() {
    return SdkSettings.getInstance().isSequentialLoading();
  }

  private static String decode(String encoded, int key) {
    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (XorState.LOCK) {
      XorState.key = key;
      char[] decoded = new char[chars.length];
      XorState.index = 0;
      while (XorState.index < chars.length) {
        decoded[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
        XorState.index++;
      }
      result = new String(decoded);
    }
    return result;
  }

  private static String decodeLoadText(String encoded, int key) {
    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (XorState.LOCK) {
      XorState.key = key;
      char[] decoded = new char[chars.length];
      XorState.index = 0;
      while (XorState.index < chars.length) {
        decoded[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ loadXorKey);
        XorState.index++;
      }
      result = new String(decoded);
    }
    return result;
  }

  private static String decodeBlocks(int[] data, int length) {
    String result;
    synchronized (BlockState.LOCK) {
      char[] block = new char[4];
      char[] decoded = new char[data.length << 1];
      int[] keys = (int[]) blockKeys.clone();
      BlockState.index = 0;
      while (BlockState.index < data.length) {
        block[0] = (char) (data[BlockState.index] >> 16);
        block[1] = (char) data[BlockState.index];
        block[2] = (char) (data[BlockState.index + 1] >> 16);
        block[3] = (char) data[BlockState.index + 1];
        BlockState.left = (block[0] << 16) + block[1];
        BlockState.right = (block[2] << 16) + block[3];
        BlockState.shuffle(keys);
        for (int step = 0; step < 16; step++) {
          BlockState.right = BlockState.round(BlockState.left ^= keys[step]) ^ BlockState.right;
          int swap = BlockState.left;
          BlockState.left = BlockState.right;
          BlockState.right = swap;
        }
        int swap = BlockState.left;
        BlockState.left = BlockState.right;
        BlockState.right = swap;
        BlockState.right = swap ^ keys[16];
        BlockState.left ^= keys[17];
        block[0] = (char) (BlockState.left >>> 16);
        block[1] = (char) BlockState.left;
        block[2] = (char) (BlockState.right >>> 16);
        block[3] = (char) BlockState.right;
        BlockState.shuffle(keys);
        decoded[BlockState.index << 1] = block[0];
        decoded[(BlockState.index << 1) + 1] = block[1];
        decoded[(BlockState.index << 1) + 2] = block[2];
        decoded[(BlockState.index << 1) + 3] = block[3];
        BlockState.index += 2;
      }
      result = new String(decoded, 0, length);
    }
    return result;
  }

  private static String decodePairs(int length, String encoded, byte offset) {
    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (PairState.LOCK) {
      char[] table = pairTable;
      char modulus = pairModulus;
      char[] decoded = new char[length];
      if (length % 2 != 0) {
        length--;
        decoded[length] = (char) (chars[length] - offset);
      }
      if (length > 1) {
        PairState.index = 0;
        while (PairState.index < length) {
          PairState.first = chars[PairState.index];
          PairState.second = chars[PairState.index + 1];
          if (PairState.first == PairState.second) {
            decoded[PairState.index] = (char) (PairState.first - offset);
            decoded[PairState.index + 1] = (char) (PairState.second - offset);
          } else {
            PairState.firstRow = PairState.first / modulus;
            PairState.firstCol = PairState.first % modulus;
            PairState.secondRow = PairState.second / modulus;
            PairState.secondCol = PairState.second % modulus;
            if (PairState.firstCol == PairState.secondCol) {
              PairState.firstRow = (PairState.firstRow + modulus - 1) % modulus;
              PairState.secondRow = (PairState.secondRow + modulus - 1) % modulus;
              int firstPos = PairState.firstRow * modulus + PairState.firstCol;
              int secondPos = PairState.secondRow * modulus + PairState.secondCol;
              decoded[PairState.index] = table[firstPos];
              decoded[PairState.index + 1] = table[secondPos];
            } else if (PairState.firstRow == PairState.secondRow) {
              PairState.firstCol = (PairState.firstCol + modulus - 1) % modulus;
              PairState.secondCol = (PairState.secondCol + modulus - 1) % modulus;
              int firstPos = PairState.firstRow * modulus + PairState.firstCol;
              int secondPos = PairState.secondRow * modulus + PairState.secondCol;
              decoded[PairState.index] = table[firstPos];
              decoded[PairState.index + 1] = table[secondPos];
            } else {
              int firstPos = PairState.firstRow * modulus + PairState.secondCol;
              int secondPos = PairState.secondRow * modulus + PairState.firstCol;
              decoded[PairState.index] = table[firstPos];
              decoded[PairState.index + 1] = table[secondPos];
            }
          }
          PairState.index += 2;
        }
      }
      result = new String(decoded);
    }
    return result;
  }

  private static String decodeShifted(String encoded, int[] params, boolean reverse) throws UnsupportedEncodingException {
    byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
    String result;
    synchronized (ShiftState.LOCK) {
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = shiftTable;
      char[] chars = new char[length];
      System.arraycopy(table, start, chars, 0, length);
      if (bytes != null) {
        char[] decoded = new char[length];
        ShiftState.index = 0;
        char previous = '\0';
        while (ShiftState.index < length) {
          if (bytes[ShiftState.index] == 1) {
            decoded[ShiftState.index] = (char) ((chars[ShiftState.index] << 1) + 1 - previous);
          } else {
            decoded[ShiftState.index] = (char) ((chars[ShiftState.index] << 1) - previous);
          }
          previous = decoded[ShiftState.index];
          ShiftState.index++;
        }
        chars = decoded;
      }
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int tail = length - rotation;
        System.arraycopy(copy, 0, chars, tail, rotation);
        System.arraycopy(copy, rotation, chars, 0, tail);
      }
      if (reverse) {
        char[] reversed = new char[length];
        ShiftState.index = 0;
        while (ShiftState.index < length) {
          reversed[ShiftState.index] = chars[length - ShiftState.index - 1];
          ShiftState.index++;
        }
        chars = reversed;
      }
      if (shift > 0) {
        ShiftState.index = 0;
        while (ShiftState.index < length) {
          chars[ShiftState.index] = (char) (chars[ShiftState.index] - params[2]);
          ShiftState.index++;
        }
      }
      result = new String(chars);
    }
    return result;
  }
}
