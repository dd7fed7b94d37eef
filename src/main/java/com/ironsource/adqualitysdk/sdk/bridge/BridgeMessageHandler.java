/*
 * Exposes a message record to a string-keyed bridge: `invoke` turns a method name into a numbered
 * action, runs it on five string lists, two metrics and a JSON payload object, and returns the
 * result or null. Values build up across calls, because every add and set changes the same
 * instance. The list adders drop empty and repeated entries. The payload setters write single keys
 * into one `JSONObject`, and `setPayload` swaps that object out entirely. `toJson` then packs
 * whatever has been set into one flat object. Two static helpers decode the name constants each
 * dispatch compares against, and they share locked static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable state with no synchronization of its own; concurrent `invoke` calls on one instance can
 * interleave list and payload updates.
 */
public class BridgeMessageHandler extends BaseCommand implements Callable {

	/**
	 * Each list keeps insertion order and holds only distinct, non-empty strings, enforced by
	 * `addUnique`. The list fields are final, so getters always hand out these same live
	 * instances.
	 */
	private final List<String> ids;
	private final List<String> tags;
	private final List<String> labels;
	private final List<String> urls;
	private final List<String> names;

	/**
	 * Both metrics are null until a non-null value is set, and no path resets them to null
	 * afterwards.
	 */
	private Metric primaryMetric;
	private Metric secondaryMetric;

	/**
	 * Starts empty and collects keyed fields. `setPayload` can replace the whole object,
	 * discarding earlier keys.
	 */
	private JSONObject payload;

	public BridgeMessageHandler() {
		ids = new ArrayList<String>();
		tags = new ArrayList<String>();
		labels = new ArrayList<String>();
		urls = new ArrayList<String>();
		names = new ArrayList<String>();

		payload = new JSONObject();
	}

	@Override
	public final Object invoke(String method, List<Object> args, InvokeContext settings) {

		// -1 marks "no match". It falls through to the second switch's default, so an unknown name
		// returns null with no effect.
		byte a = -1;
		int hashCode = method.hashCode();
		// Two-step lookup: `hashCode` narrows the name to one case, then `equals` against the
		// decoded constant confirms it. Two names with the same hash therefore cannot trigger the
		// wrong action.
		switch (hashCode) {
		case -1836320845: {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// Each decode call derives some of its arguments from platform queries at call time. A
			// change to any of those expressions changes the decoded constant, and the case would
			// stop matching.
			if (method.equals(decryptString("", (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1).intern())) {
				a = 7;
			}
			break;
		}
		case -1833890347:
			if (method.equals(decryptString("", TextUtils.lastIndexOf("", '0') + 1).intern())) {
				a = 9;
			}
			break;
		case -1803337567:
			if (method.equals(decryptString("", ExpandableListView.getPackedPositionChild(0L) + 1).intern())) {
				a = 27;
			}
			break;
		case -1712168770:
			if (method.equals(decodeString(-16777205 - Color.rgb(0, 0, 0), "", 8 - (ViewConfiguration.getWindowTouchSlop() >> 8), ExpandableListView.getPackedPositionGroup(0L) + 186, true).intern())) {
				a = 14;
			}
			break;
		case -1409157227:
			if (method.equals(decryptString("", ViewConfiguration.getTapTimeout() >> 16).intern())) {
				a = 0;
			}
			break;
		case -1362450249: {
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			if (method.equals(decryptString("", 1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))).intern())) {
				a = 33;
			}
			break;
		}
		case -1273813711:
			if (method.equals(decodeString(17 - ExpandableListView.getPackedPositionGroup(0L), "", 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.rgb(0, 0, 0) + 16777404, false).intern())) {
				a = 23;
			}
			break;
		case -1249364341: {
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			if (method.equals(decodeString(7 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), "", (android.os.Process.myTid() >> 22) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 187, true).intern())) {
				a = 31;
			}
			break;
		}
		case -1245993915:
			if (method.equals(decryptString("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
				a = 22;
			}
			break;
		case -1190960472: {
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			if (method.equals(decodeString(20 + (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), "", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13, 188 - TextUtils.indexOf("", ""), true).intern())) {
				a = 29;
			}
			break;
		}
		case -1099149698: {
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			if (method.equals(decodeString(22 + (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)), "", 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 185 - (ViewConfiguration.getJumpTapTimeout() >> 16), true).intern())) {
				a = 6;
			}
			break;
		}
		case -1091371232: {
			long uptimeMillis = SystemClock.uptimeMillis();
			if (method.equals(decodeString(14 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), "", 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 187 - TextUtils.lastIndexOf("", '0'), false).intern())) {
				a = 8;
			}
			break;
		}
		case -1016025794:
			if (method.equals(decryptString("", View.getDefaultSize(0, 0)).intern())) {
				a = 10;
			}
			break;
		case -924327250:
			if (method.equals(decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
				a = 12;
			}
			break;
		case -905814529: {
			int length = 6 - (ViewConfiguration.getTouchSlop() >> 8);
			int shift = 4 + TextUtils.indexOf("", '0', 0);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			if (method.equals(decodeString(length, "", shift, 188 + (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), true).intern())) {
				a = 32;
			}
			break;
		}
		case -890333697: {
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			if (method.equals(decodeString(14 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), "", 4 - (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 188, false).intern())) {
				a = 5;
			}
			break;
		}
		case -887729623: {
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			if (method.equals(decodeString(13 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), "", (android.os.Process.myTid() >> 22) + 9, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 187, true).intern())) {
				a = 1;
			}
			break;
		}
		case -869156349: {
			int length = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
			int shift = 6 - (android.os.Process.myTid() >> 22);
			float maxVolume = AudioTrack.getMaxVolume();
			if (method.equals(decodeString(length, "", shift, (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 190, true).intern())) {
				a = 34;
			}
			break;
		}
		case -747967915:
			if (method.equals(decodeString(10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", TextUtils.getOffsetAfter("", 0) + 5, 185 + TextUtils.lastIndexOf("", '0'), true).intern())) {
				a = 13;
			}
			break;
		case -333660891:
			if (method.equals(decryptString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())) {
				a = 24;
			}
			break;
		case -259609707:
			if (method.equals(decodeString(19 + View.combineMeasuredStates(0, 0), "", 7 - TextUtils.lastIndexOf("", '0'), 185 - (ViewConfiguration.getTapTimeout() >> 16), false).intern())) {
				a = 28;
			}
			break;
		case -140869031:
			if (method.equals(decodeString(19 + TextUtils.lastIndexOf("", '0', 0, 0), "", 16 + (ViewConfiguration.getLongPressTimeout() >> 16), 189 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true).intern())) {
				a = 20;
			}
			break;
		case 20418827: {
			int length = 16 + TextUtils.lastIndexOf("", '0', 0);
			int shift = 4 - (ViewConfiguration.getTapTimeout() >> 16);
			long uptimeMillis = SystemClock.uptimeMillis();
			if (method.equals(decodeString(length, "", shift, 190 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), true).intern())) {
				a = 17;
			}
			break;
		}
		case 108267695: {
			int length = 16 + TextUtils.getOffsetAfter("", 0);
			float complexToFloat = TypedValue.complexToFloat(0);
			float maxVolume = AudioTrack.getMaxVolume();
			if (method.equals(decodeString(length, "", 14 + (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)), 189 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)), true).intern())) {
				a = 25;
			}
			break;
		}
		case 177098421:
			if (method.equals(decodeString(11 - Color.alpha(0), "", 10 + (ViewConfiguration.getTapTimeout() >> 16), 185 + TextUtils.getOffsetBefore("", 0), false).intern())) {
				a = 15;
			}
			break;
		case 213978610:
			if (method.equals(decryptString("", KeyEvent.keyCodeFromString("")).intern())) {
				a = 18;
			}
			break;
		case 779164621:
			if (method.equals(decryptString("", -1 - android.os.Process.getGidForName("")).intern())) {
				a = 19;
			}
			break;
		case 801466981:
			if (method.equals(decryptString("", View.MeasureSpec.getSize(0)).intern())) {
				a = 11;
			}
			break;
		case 1195083870:
			if (method.equals(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
				a = 16;
			}
			break;
		case 1323380041:
			if (method.equals(decryptString("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
				a = 2;
			}
			break;
		case 1340011123: {
			float minVolume = AudioTrack.getMinVolume();
			if (method.equals(decodeString(11 + (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), "", 9 + (ViewConfiguration.getTouchSlop() >> 8), 188 - View.getDefaultSize(0, 0), false).intern())) {
				a = 3;
			}
			break;
		}
		case 1345250484:
			if (method.equals(decryptString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern())) {
				a = 30;
			}
			break;
		case 1939710523:
			if (method.equals(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
				a = 26;
			}
			break;
		case 2108820561:
			if (method.equals(decodeString(17 + (android.os.Process.myTid() >> 22), "", 5 + Color.argb(0, 0, 0, 0), 139 + AndroidCharacter.getMirror('0'), true).intern())) {
				a = 21;
			}
			break;
		case 2109208793: {
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			if (method.equals(decodeString(13 + (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), "", 6 + TextUtils.lastIndexOf("", '0'), 183 - TextUtils.indexOf("", '0'), false).intern())) {
				a = 4;
			}
			break;
		}
		default:
			break;
		}

		// Maps the matched index to one action. Indices 0–6, 20, 22, 24, 26, 28, 29, 31, 33 and 34
		// return a value; the others mutate state and fall out to the final null.
		switch (a) {
		case 0:
			// Returns the live backing list, so a caller that modifies it bypasses the uniqueness
			// rule in `addUnique`.
			return this.getIds();
		case 1:
			return this.getTags();
		case 2:
			return this.getNames();
		case 3:
			return this.getUrls();
		case 4:
			return this.getLabels();
		case 5:
			// Guards against an unset metric so the caller gets null instead of a
			// `NullPointerException`.
			return this.getPrimaryMetric() == null ? null : this.getPrimaryMetric().getValue();
		case 6:
			return this.getSecondaryMetric() == null ? null : this.getSecondaryMetric().getValue();
		case 7:
			// Single-string adders read argument 0. A null or empty string is ignored by
			// `addUnique`, not rejected.
			this.addId(this.getArgument(args, 0, String.class));
			break;
		case 8:
			// The raw `List` is treated as `List<String>` unchecked. A non-string element would
			// fail only when `addUnique` touches it.
			this.addAllIds(this.getArgument(args, 0, List.class));
			break;
		case 9:
			this.addTag(this.getArgument(args, 0, String.class));
			break;
		case 10:
			this.addAllTags(this.getArgument(args, 0, List.class));
			break;
		case 11:
			this.addLabel(this.getArgument(args, 0, String.class));
			break;
		case 12:
			this.addAllLabels(this.getArgument(args, 0, List.class));
			break;
		case 13:
			this.addUrl(this.getArgument(args, 0, String.class));
			break;
		case 14:
			this.addAllUrls(this.getArgument(args, 0, List.class));
			break;
		case 15:
			this.addName(this.getArgument(args, 0, String.class));
			break;
		case 16:
			this.addAllNames(this.getArgument(args, 0, List.class));
			break;
		case 17:
			// The integer goes through `Metric.fromValue`. If that yields null, `setPrimaryMetric`
			// keeps the previous metric unchanged.
			this.setPrimaryMetric(Metric.fromValue(this.getArgument(args, 0, Integer.class).intValue()));
			break;
		case 18:
			this.setSecondaryMetric(Metric.fromValue(this.getArgument(args, 0, Integer.class).intValue()));
			break;
		case 19:
			this.setPayloadId(this.getArgument(args, 0, String.class));
			break;
		case 20:
			return this.getPayloadId();
		case 21:
			this.setPayloadType(this.getArgument(args, 0, String.class));
			break;
		case 22:
			return this.getPayloadType();
		case 23:
			this.setPayloadName(this.getArgument(args, 0, String.class));
			break;
		case 24:
			return this.getPayloadName();
		case 25:
			this.setPayloadSource(this.getArgument(args, 0, String.class));
			break;
		case 26:
			return this.getPayloadSource();
		case 27:
			this.setPayloadHash(this.getArgument(args, 0, String.class));
			break;
		case 28:
			return this.getPayloadHash();
		case 29:
			return this.getPayload();
		case 30:
			// Replaces the entire payload, so any id, name, type, source, hash or key set earlier
			// is gone unless the new object carries it.
			this.setPayload(this.getArgument(args, 0, JSONObject.class));
			break;
		case 31:
			return this.getPayloadKey();
		case 32:
			this.setPayloadKey(this.getArgument(args, 0, String.class));
			break;
		case 33:
			return this.hasData();
		case 34:
			return this.toJson();
		default:
			break;
		}

		// Every mutating action and every unmatched name end here with null.
		return null;
	}

	private void addId(String id) {
		// Each single and bulk adder delegates to the shared static helpers, so all five lists
		// follow the same filtering rules.
		BridgeMessageHandler.addUnique(id, this.ids);
	}

	private void addAllIds(List<String> ids) {
		addAllUnique(ids, this.ids);
	}

	private void addTag(String tag) {
		BridgeMessageHandler.addUnique(tag, this.tags);
	}

	private void addAllTags(List<String> tags) {
		addAllUnique(tags, this.tags);
	}

	private void addLabel(String label) {
		BridgeMessageHandler.addUnique(label, this.labels);
	}

	private void addAllLabels(List<String> labels) {
		addAllUnique(labels, this.labels);
	}

	private void addUrl(String url) {
		BridgeMessageHandler.addUnique(url, this.urls);
	}

	private void addAllUrls(List<String> urls) {
		addAllUnique(urls, this.urls);
	}

	private void addName(String name) {
		BridgeMessageHandler.addUnique(name, this.names);
	}

	private void addAllNames(List<String> names) {
		addAllUnique(names, this.names);
	}

	/**
	 * A null argument is ignored rather than clearing the field, so once set the metric can only
	 * be replaced.
	 */
	private void setPrimaryMetric(Metric primaryMetric) {

		if (primaryMetric != null) {
			this.primaryMetric = primaryMetric;
		}
	}

	private void setSecondaryMetric(Metric secondaryMetric) {

		if (secondaryMetric != null) {
			this.secondaryMetric = secondaryMetric;
		}
	}

	/**
	 * With org.json, putting a null value removes the key. Passing null therefore clears the
	 * payload id instead of storing a JSON null.
	 */
	private void setPayloadId(String payloadId) {

		// `JSONException` is swallowed; on failure the payload keeps its previous value for this
		// key.
		try {
			this.payload.put(JsonKeys.ID, payloadId);
		} catch (JSONException ignored) {
		}
	}

	private String getPayloadId() {
		// `optString` returns an empty string when the key is absent, so callers cannot tell
		// "never set" from "set to empty".
		return this.payload.optString(JsonKeys.ID);
	}

	private void setPayloadName(String payloadName) {

		try {
			this.payload.put(JsonKeys.NAME, payloadName);
		} catch (JSONException ignored) {
		}
	}

	private String getPayloadName() {
		return this.payload.optString(JsonKeys.NAME);
	}

	private void setPayloadType(String payloadType) {

		try {
			this.payload.put(JsonKeys.TYPE, payloadType);
		} catch (JSONException ignored) {
		}
	}

	private String getPayloadType() {
		return this.payload.optString(JsonKeys.TYPE);
	}

	private void setPayloadSource(String payloadSource) {

		try {
			this.payload.put(JsonKeys.SOURCE, payloadSource);
		} catch (JSONException ignored) {
		}
	}

	private String getPayloadSource() {
		return this.payload.optString(JsonKeys.SOURCE);
	}

	private void setPayloadHash(String payloadHash) {

		try {
			this.payload.put(JsonKeys.HASH, payloadHash);
		} catch (JSONException ignored) {
		}
	}

	private String getPayloadHash() {
		return this.payload.optString(JsonKeys.HASH);
	}

	private void setPayload(JSONObject payload) {
		// The field takes whatever `JsonUtils.copy` returns. Later single-key setters and getters
		// then operate on that object.
		this.payload = JsonUtils.copy(payload);
	}

	private void setPayloadKey(String payloadKey) {
		try {
			this.payload.put(JsonKeys.KEY, payloadKey);
		} catch (JSONException ignored) {
		}
	}

	private String getPayloadKey() {
		return this.payload.optString(JsonKeys.KEY);
	}

	/**
	 * Hands out the live payload; edits made through this reference show up in later getters and
	 * in `toJson`.
	 */
	private JSONObject getPayload() {
		return this.payload;
	}

	private List<String> getIds() {
		return this.ids;
	}

	private List<String> getTags() {
		return this.tags;
	}

	private List<String> getLabels() {
		return this.labels;
	}

	private List<String> getUrls() {
		return this.urls;
	}

	private List<String> getNames() {
		return this.names;
	}

	private Metric getPrimaryMetric() {
		return this.primaryMetric;
	}

	private Metric getSecondaryMetric() {
		return this.secondaryMetric;
	}

	/**
	 * Adds only when the target list exists, the item is neither null nor empty, and the item is
	 * not already present. `contains` is a linear scan, so each insert costs time proportional to
	 * the list size. Example: adding "a", "", "a", "b" in turn leaves ["a", "b"].
	 */
	private static void addUnique(String item, List<String> list) {

		if (list != null &&
				!TextUtils.isEmpty(item) &&
				!list.contains(item)) {
			list.add(item);
		}
	}

	/**
	 * A null source list is a no-op. Each element is filtered one by one, so duplicates inside the
	 * source collapse as well as duplicates against existing entries.
	 */
	private static void addAllUnique(List<String> items, List<String> list) {

		if (items != null) {

			for (String item : items) {
				addUnique(item, list);
			}
		}
	}

	/**
	 * Counts only ids, tags and names. A record holding just labels, urls, metrics or payload
	 * fields reports false here even though `toJson` would emit content.
	 */
	private boolean hasData() {
		return this.ids.size() > 0 || this.tags.size() > 0 || this.names.size() > 0;
	}

	/**
	 * Builds a fresh object on each call and includes only fields that are set or non-empty. If
	 * any put throws, the exception is swallowed and the keys written so far are returned as a
	 * partial object.
	 */
	private JSONObject toJson() {

		JSONObject json = new JSONObject();

		try {

			if (this.primaryMetric != null) {
				// The metric is stored as its `getValue()` result, the same value the invoke
				// getters return.
				json.put(JsonKeys.PRIMARY_METRIC, this.primaryMetric.getValue());
			}

			if (this.secondaryMetric != null) {
				json.put(JsonKeys.SECONDARY_METRIC, this.secondaryMetric.getValue());
			}

			if (this.ids.size() > 0) {
				// Each non-empty list becomes a `JSONArray`. Tags go under `TYPE`, labels under
				// `HASH`, urls under `SOURCE` and names under `NAME`, so the output keys differ
				// from the field names.
				json.put(JsonKeys.ID, new JSONArray(this.ids));
			}

			if (this.tags.size() > 0) {
				json.put(JsonKeys.TYPE, new JSONArray(this.tags));
			}

			if (this.labels.size() > 0) {
				json.put(JsonKeys.HASH, new JSONArray(this.labels));
			}

			if (this.urls.size() > 0) {
				json.put(JsonKeys.SOURCE, new JSONArray(this.urls));
			}

			if (this.names.size() > 0) {
				json.put(JsonKeys.NAME, new JSONArray(this.names));
			}

			if (this.payload.length() > 0) {
				// The payload is embedded as its string form, not as a nested object, so a reader
				// must parse it again. Its `ID`/`NAME` keys do not clash with the top-level list
				// keys because it sits under `PAYLOAD`.
				json.putOpt(JsonKeys.PAYLOAD, this.payload.toString());
			}

		} catch (JSONException ignored) {}

		return json;
	}

	/**
	 * Key shared by every `decryptString` call. It is passed to `StringCipher.decode` and also
	 * mixed into each output char.
	 */
	private static long sCipherKey = 1554780771629247642L;

	// Decodes an obfuscated string literal; the first four decoded chars are key material.
	private static String decryptString(String raw, int key) {
		// A null input stays null and is passed through to `StringCipher.decode` unchanged.
		char[] array = raw != null ? raw.toCharArray() : null;
		// `StringCipher.index` and `offset` are static and reused across calls. The lock stops
		// concurrent decodes from overwriting each other's loop position.
		synchronized (StringCipher.lock) {
			final int length = 4;
			char[] res = StringCipher.decode(sCipherKey, array, key);
			StringCipher.index = length;

			// Every char from index 4 on is XORed with one of the first four chars, cycling by
			// `index % 4`, and with its offset times the key, truncated to a char. Example: index
			// 6 uses `res[2]` and offset 2.
			for (; StringCipher.index < res.length; StringCipher.index++) {
				StringCipher.offset = StringCipher.index - length;
				res[StringCipher.index] = (char) (res[StringCipher.index] ^ res[StringCipher.index % length] ^ StringCipher.offset * sCipherKey);
			}
			// Drops the four leading key chars. The result length is the decoded length minus
			// four.
			return new String(res, length, res.length - length);
		}
	}

	/**
	 * Subtracted from every char in `decodeString` after the per-call key is added, so each char
	 * moves by `key - 0x55`; with key 188 that is +103.
	 */
	private static int sDecodeKey = 0x55;

	// Decodes an obfuscated string literal by char offset, rotation and optional reversal.
	private static String decodeString(int init, String ciphered, int shiftPos, int key, boolean bShiftRight) {

		char[] res;
		String temp;
		// A null input gives a null array. The first loop indexes it directly, so `init` must not
		// exceed its length.
		char[] array = ciphered != null ? ciphered.toCharArray() : null;

		// `DecodeState` fields are static and shared by all callers, so the whole decode runs
		// under one lock to keep the index and shift consistent.
		synchronized (DecodeState.lock) {

			res = new char[init];
			DecodeState.index = 0;
			while (DecodeState.index < init) {
				DecodeState.current = array[DecodeState.index];
				res[DecodeState.index] = (char) (DecodeState.current + key);
				int rot = sDecodeKey;
				res[DecodeState.index] = (char) (res[DecodeState.index] - rot);
				DecodeState.index++;
			}

			// Rotates left by `shiftPos` using a snapshot copy, because copying within `res`
			// directly would overwrite chars still to be moved. Example: init 5, shift 2 turns [a,
			// b, c, d, e] into [c, d, e, a, b]. `shiftPos` must not exceed `init`.
			if (shiftPos > 0) {
				DecodeState.shift = shiftPos;
				char[] after1 = new char[init];
				System.arraycopy(res, 0, after1, 0, init);
				System.arraycopy(after1, 0, res, init - DecodeState.shift, DecodeState.shift);
				System.arraycopy(after1, DecodeState.shift, res, 0, init - DecodeState.shift);
			}

			// Reverses the rotated chars; continuing the example gives [b, a, e, d, c]. When
			// false, the rotated order is returned as is.
			if (bShiftRight) {
				char[] after2 = new char[init];
				DecodeState.index = 0;
				while (DecodeState.index < init) {
					after2[DecodeState.index] = res[(init - DecodeState.index) - 1];
					DecodeState.index++;
				}
				res = after2;
			}
			temp = new String(res);
		}

		return temp;
	}

}
