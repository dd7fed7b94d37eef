/*
 * Holds one message's fields (three string ids, a format type, a tag list and a separate extras
 * JSON object) and exposes them to a bridge through the single invoke entry point. invoke turns
 * the incoming method name into an action number by its hashCode and confirms it against a name
 * built at runtime by decodeString or decodeChars. It then runs the matching private getter,
 * setter, hasContent or toJson. The static controlCounter and controlState are shared by every
 * instance and rewritten, modulo 128, by most accessors, so calls on one message change the values
 * seen by all. No call order is required: unset fields stay null or empty, and toJson and
 * hasContent read whatever has been set so far.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Callable so the bridge reaches this state by method name; invoke never reads its
 * InvokeContext argument.
 */
public class BridgeMessage extends BaseCommand implements Callable {
    /**
     * Shared by all instances; each accessor adds a fixed step to one of these two and stores the
     * sum modulo 128 in one of them, so neither keeps a meaning of its own between calls.
     */
    private static int controlCounter;
    private static int controlState = 1;
    /**
     * The four cipherKey chars are the constants mixed into every round of decodeChars; changing
     * any of them changes every name that decodeChars yields.
     */
    private static char cipherKey2 = '\u9a1b';
    private static char cipherKey1 = '\u7bfc';
    private static char cipherKey3 = '\ubf67';
    private static char cipherKey0 = '\u9b26';
    /**
     * decodeString reads byteTable whenever it is non-null and falls back to shortTable only when
     * byteTable is null.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Added to lengthBase in decodeString; a sum of exactly -1 means the length is read from the
     * table instead of being given.
     */
    private static int lengthOffset = 98;
    /**
     * Added to the caller's index to turn it into a position in byteTable or shortTable.
     */
    private static int indexOffset = 246293445;
    /**
     * Added to firstChar in decodeString; the char cast keeps only the low 16 bits of the sum.
     */
    private static int charOffset = 1401321310;
    /**
     * Kept apart from the top-level id fields even though its accessors reuse the same MessageKeys
     * names; toJson nests it as one serialized string.
     */
    private final JSONObject extras = new JSONObject();
    private FormatType formatType;
    private String primaryId;
    private String secondaryId;
    /**
     * addTag is the only method here that adds to this list, and it keeps entries non-empty,
     * distinct and in insertion order.
     */
    private final List<String> tags = new ArrayList<>();
    private String tertiaryId;

    /**
     * Returns the raw field, null until setPrimaryId runs; toJson writes it only together with a
     * non-null formatType.
     */
    private String getPrimaryId() {
        int zero = 2 % 2;
        int next = controlCounter + 121;
        int state = controlState = next % 128;
        int parity = next % 2;
        String value = this.primaryId;
        int after = state + 33;
        controlCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Accepts any value, including null or empty; hasContent treats both of those as no primary
     * id.
     */
    private void setPrimaryId(String str) {
        int zero = 2 % 2;
        int state = controlState;
        int next = state + 31;
        controlCounter = next % 128;
        int parity = next % 2;
        this.primaryId = str;
        int after = state + 33;
        controlCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Null until setFormatType runs; invoke's action 2 checks for null before reading getValue.
     */
    private FormatType getFormatType() {
        int zero = 2 % 2;
        int state = controlState;
        int next = state + 27;
        controlCounter = next % 128;
        int parity = next % 2;
        FormatType type = this.formatType;
        int after = state + 3;
        controlCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 58 / 0;
        }
        return type;
    }

    /**
     * Stores the value as given, including null; a null type also keeps toJson from writing the
     * primary id.
     */
    private void setFormatType(FormatType type) {
        int zero = 2 % 2;
        int next = controlCounter + 3;
        int state = next % 128;
        controlState = state;
        int parity = next % 2;
        this.formatType = type;
        if (parity == 0) {
            ((BridgeMessage) null).superHashCode();
            throw null;
        }
        state += 35;
        controlCounter = state % 128;
        if (state % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    /**
     * Returns the raw tertiary id, which may be null.
     */
    private String getTertiaryId() {
        int zero = 2 % 2;
        int next = controlCounter + 1;
        int state = next % 128;
        controlState = state;
        if (next % 2 == 0) {
            ((BridgeMessage) null).superHashCode();
            throw null;
        }
        String value = this.tertiaryId;
        state += 41;
        controlCounter = state % 128;
        int parity = state % 2;
        return value;
    }

    /**
     * No validation; hasContent counts the tertiary id only when it is non-empty.
     */
    private void setTertiaryId(String str) {
        int zero = 2 % 2;
        int state = controlState;
        int next = state + 31;
        controlCounter = next % 128;
        int parity = next % 2;
        this.tertiaryId = str;
        int after = state + 117;
        controlCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the raw secondary id, which may be null.
     */
    private String getSecondaryId() {
        int zero = 2 % 2;
        int state = controlState;
        int next = state + 77;
        controlCounter = next % 128;
        int parity = next % 2;
        String value = this.secondaryId;
        int after = state + 37;
        controlCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 20 / 0;
        }
        return value;
    }

    /**
     * No validation; toJson writes null as no key at all.
     */
    private void setSecondaryId(String str) {
        int zero = 2 % 2;
        int next = controlState + 71;
        int state = controlCounter = next % 128;
        int parity = next % 2;
        this.secondaryId = str;
        int after = state + 55;
        controlState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the list object itself, not a copy, so a caller that changes it changes this message
     * and bypasses addTag's filtering.
     */
    private List<String> getTags() {
        int zero = 2 % 2;
        int next = controlState + 81;
        int state = next % 128;
        controlCounter = state;
        if (next % 2 != 0) {
            throw null;
        }
        List<String> list = this.tags;
        state += 95;
        controlState = state % 128;
        int parity = state % 2;
        return list;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both are dropped; contains scans the
     * list, so adding "a" twice leaves a single "a".
     */
    private void addTag(String str) {
        int zero = 2 % 2;
        int next = controlState + 39;
        controlCounter = next % 128;
        int parity = next % 2;
        if (!TextUtils.isEmpty(str) && !this.tags.contains(str)) {
            int after = controlState + 11;
            controlCounter = after % 128;
            int afterParity = after % 2;
            this.tags.add(str);
            if (afterParity != 0) {
                throw null;
            }
        }
    }

    /**
     * Each element goes through addTag, so the same empty and duplicate filtering applies; a null
     * list fails in the for-each, and a non-String element fails the cast to String.
     */
    private void addTags(List<String> list) {
        int zero = 2 % 2;
        for (String str : list) {
            addTag(str);
            int next = controlCounter + 3;
            controlState = next % 128;
            int parity = next % 2;
        }
        int next = controlCounter + 47;
        controlState = next % 128;
        if (next % 2 == 0) {
            int trap = 5 / 0;
        }
    }

    /**
     * Reads the PRIMARY_ID key of extras, not the primaryId field; optString gives "" when the key
     * is absent, so an unset name is indistinguishable from an empty one.
     */
    private String getExtraName() {
        int zero = 2 % 2;
        int next = controlCounter + 119;
        controlState = next % 128;
        int parity = next % 2;
        JSONObject jSONObject = this.extras;
        if (parity == 0) {
            jSONObject.optString(MessageKeys.PRIMARY_ID);
            throw null;
        }
        String optString = jSONObject.optString(MessageKeys.PRIMARY_ID);
        int after = controlState + 65;
        controlCounter = after % 128;
        int afterParity = after % 2;
        return optString;
    }

    /**
     * JSONObject.put with a null value removes the key; a JSONException is swallowed and extras
     * stays as it was.
     */
    private void setExtraName(String str) {
        int zero = 2 % 2;
        int next = controlState + 123;
        controlCounter = next % 128;
        int parity = next % 2;
        try {
            this.extras.put(MessageKeys.PRIMARY_ID, str);
        } catch (JSONException e) {
            return;
        }
        if (parity != 0) {
            int trap = 83 / 0;
        }
        int after = controlCounter + 49;
        controlState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reads the TERTIARY_ID key of extras, independent of the tertiaryId field; absent keys come
     * back as "".
     */
    private String getExtraLabel() {
        int zero = 2 % 2;
        int next = controlCounter + 77;
        controlState = next % 128;
        int parity = next % 2;
        JSONObject jSONObject = this.extras;
        if (parity == 0) {
            jSONObject.optString(MessageKeys.TERTIARY_ID);
            throw null;
        }
        String optString = jSONObject.optString(MessageKeys.TERTIARY_ID);
        int after = controlCounter + 67;
        controlState = after % 128;
        int afterParity = after % 2;
        return optString;
    }

    /**
     * Writes into extras only; a null value removes the key, and a failed put is ignored.
     */
    private void setExtraLabel(String str) {
        int zero = 2 % 2;
        int next = controlState + 85;
        controlCounter = next % 128;
        int parity = next % 2;
        try {
            this.extras.put(MessageKeys.TERTIARY_ID, str);
        } catch (JSONException e) {
            return;
        }
        int after = controlState + 15;
        controlCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reads the SECONDARY_ID key of extras, separate from the secondaryId field; the result is a
     * String returned through an Object signature.
     */
    private Object getExtraValue() {
        int zero = 2 % 2;
        int next = controlCounter + 119;
        controlState = next % 128;
        int parity = next % 2;
        JSONObject jSONObject = this.extras;
        if (parity == 0) {
            jSONObject.optString(MessageKeys.SECONDARY_ID);
            ((BridgeMessage) null).superHashCode();
            throw null;
        }
        String optString = jSONObject.optString(MessageKeys.SECONDARY_ID);
        int after = controlState + 59;
        controlCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return optString;
    }

    /**
     * Stores the string under the SECONDARY_ID key of extras; put errors are swallowed.
     */
    private void setExtraValue(String str) {
        int zero = 2 % 2;
        int next = controlState + 103;
        controlCounter = next % 128;
        int parity = next % 2;
        try {
            this.extras.put(MessageKeys.SECONDARY_ID, str);
        } catch (JSONException e) {
            return;
        }
        if (parity != 0) {
            int trap = 93 / 0;
        }
    }

    /**
     * Reads the TAGS key of extras as a plain string, unrelated to the tags list, which toJson
     * writes as a JSON array.
     */
    private String getExtraType() {
        int zero = 2 % 2;
        int next = controlState + 83;
        controlCounter = next % 128;
        int parity = next % 2;
        JSONObject jSONObject = this.extras;
        String key = MessageKeys.TAGS;
        if (parity != 0) {
            jSONObject.optString(key);
            ((BridgeMessage) null).superHashCode();
            throw null;
        }
        return jSONObject.optString(key);
    }

    /**
     * Stores one string under the TAGS key of extras; it neither splits the value nor touches the
     * tags list.
     */
    private void setExtraType(String str) {
        int zero = 2 % 2;
        int next = controlCounter + 111;
        controlState = next % 128;
        int parity = next % 2;
        try {
            this.extras.put(MessageKeys.TAGS, str);
        } catch (JSONException e) {
            return;
        }
        if (parity == 0) {
            int trap = 78 / 0;
        }
    }

    /**
     * Returns the live extras object, so callers can add keys directly; toJson will then include
     * them.
     */
    private JSONObject getExtras() {
        int zero = 2 % 2;
        int state = controlState;
        int next = state + 113;
        controlCounter = next % 128;
        if (next % 2 != 0) {
            ((BridgeMessage) null).superHashCode();
            throw null;
        }
        JSONObject jSONObject = this.extras;
        state += 87;
        controlCounter = state % 128;
        int parity = state % 2;
        return jSONObject;
    }

    /**
     * Returns true when any of primaryId, tertiaryId or secondaryId is non-empty, or when at least
     * one tag exists. For example, with all three ids null and no tags the result is false, while
     * a single tag "x" makes it true. formatType and extras are not considered.
     */
    private Object hasContent() {
        int zero = 2 % 2;
        int next = controlCounter + 35;
        controlState = next % 128;
        int parity = next % 2;
        boolean empty = TextUtils.isEmpty(this.primaryId);
        boolean result = true;
        if (empty) {
            int after = controlState + 37;
            controlCounter = after % 128;
            if (after % 2 != 0) {
                boolean tertiaryEmpty = TextUtils.isEmpty(this.tertiaryId);
                int trap = 78 / 0;
                if (!tertiaryEmpty) {
                    return result;
                }
            } else if (!TextUtils.isEmpty(this.tertiaryId)) {
                return result;
            }
            // Reached only when both primaryId and tertiaryId are empty, so the secondary id and
            // the tags decide the result.
            if (TextUtils.isEmpty(this.secondaryId) && this.tags.size() <= 0) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Builds a fresh JSONObject on each call, so later changes to the message are not reflected in
     * earlier results.
     */
    private JSONObject toJson() {
        int zero = 2 % 2;
        JSONObject jSONObject = new JSONObject();
        try {
            // The primary id and the format type are written as a pair: with primaryId "a" but
            // formatType null, neither key appears in the output.
            if (this.primaryId != null) {
                int next = controlState + 51;
                controlCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                if (this.formatType != null) {
                    jSONObject.putOpt(MessageKeys.PRIMARY_ID, this.primaryId);
                    jSONObject.putOpt(MessageKeys.FORMAT_TYPE, this.formatType.getValue());
                    int after = controlCounter + 11;
                    controlState = after % 128;
                    int afterParity = after % 2;
                }
            }
            // putOpt skips null values, so an unset tertiary or secondary id produces no key
            // rather than a JSON null.
            jSONObject.putOpt(MessageKeys.TERTIARY_ID, this.tertiaryId);
            jSONObject.putOpt(MessageKeys.SECONDARY_ID, this.secondaryId);
            if (this.tags.size() > 0) {
                // The JSONArray is built from the list at this moment; an empty list writes no
                // TAGS key at all.
                jSONObject.putOpt(MessageKeys.TAGS, new JSONArray(this.tags));
                int after = controlState + 67;
                controlCounter = after % 128;
                int afterParity = after % 2;
            }
            if (this.extras.length() > 0) {
                // Extras go out as their toString text, not a nested object, so a receiver must
                // parse that value again; empty extras write no key.
                jSONObject.putOpt(MessageKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException e) {
            // the fields written so far are returned
        }
        // If a put throws, the keys written before the failure are still returned.
        return jSONObject;
    }

    /**
     * Receives a method name and its arguments. Getters return their value, setters and unknown
     * names return null. Only argument 0 of the list is ever read.
     */
    @Override
    public final Object invoke(String str, List<Object> list, InvokeContext invokeContext) {
        int zero = 2 % 2;
        int action;
        // hashCode narrows the name to one candidate, and the equals check against the built name
        // then rejects other strings that share the same hash.
        switch (str.hashCode()) {
            case -2118395364:
                if (str.equals(decodeString((short) (120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                        View.resolveSizeAndState(0, 0, 0) - 246293445,
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -99 - Color.alpha(0),
                        -1401321207 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                if (str.equals(decodeString((short) (TextUtils.indexOf("", "", 0, 0) - 88),
                        -246293392 - KeyEvent.keyCodeFromString(""), (byte) (TextUtils.lastIndexOf("", '0') + 1),
                        ExpandableListView.getPackedPositionGroup(0L) - 99,
                        -1401321213 - (android.os.Process.myPid() >> 22)).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case -1700761801:
                if (str.equals(decodeChars("",
                        ExpandableListView.getPackedPositionGroup(0L) + 10).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227:
                if (str.equals(decodeChars("",
                        13 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    int next = controlCounter + 69;
                    controlState = next % 128;
                    action = next % 2 == 0 ? 73 : 8;
                    break;
                }
                action = -1;
                break;
            case -1296571754:
                if (str.equals(decodeChars("",
                        17 - Color.green(0)).intern())) {
                    int next = controlState + 123;
                    controlCounter = next % 128;
                    int parity = next % 2;
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300:
                if (str.equals(decodeChars("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 23).intern())) {
                    int next = controlCounter + 91;
                    controlState = next % 128;
                    int parity = next % 2;
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (str.equals(decodeChars("",
                        15 - Color.argb(0, 0, 0, 0)).intern())) {
                    int next = controlState + 85;
                    controlCounter = next % 128;
                    int parity = next % 2;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1091371232:
                if (str.equals(decodeString((short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62),
                        -246293381 - MotionEvent.axisFromString(""), (byte) TextUtils.getTrimmedLength(""),
                        View.MeasureSpec.getMode(0) - 99, -1401321213 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (str.equals(decodeString((short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 93),
                        -246293333 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) KeyEvent.keyCodeFromString(""), -99 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        -1401321195 - TextUtils.indexOf("", '0')).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -772930430:
                {
                    short salt = (short) (-64 - AndroidCharacter.getMirror('0'));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int index = -246293410 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decodeString(salt, index, mask, -99 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            -1401321195 - Color.red(0)).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -407028174:
                if (str.equals(decodeString((short) ((ViewConfiguration.getEdgeSlop() >> 16) + 6),
                        TextUtils.getOffsetAfter("", 0) - 246293367, (byte) View.resolveSizeAndState(0, 0, 0),
                        -100 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0, 0) - 1401321207).intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (str.equals(decodeChars("",
                        16 - TextUtils.indexOf("", '0')).intern())) {
                    int next = controlState + 111;
                    controlCounter = next % 128;
                    action = next % 2 != 0 ? 59 : 15;
                    break;
                }
                action = -1;
                break;
            case -140869031:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (str.equals(decodeChars("",
                            18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        action = 17;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 205499235:
                if (str.equals(decodeChars("",
                        20 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case 236043435:
                if (str.equals(decodeChars("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 10).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 770797430:
                {
                    short salt = (short) (-85 - TextUtils.getOffsetBefore("", 0));
                    int index = -246293430 - KeyEvent.normalizeMetaState(0);
                    byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                    int lengthBase = -100 - MotionEvent.axisFromString("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeString(salt, index, mask, lengthBase, -1401321206 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))
                            .intern())) {
                        int next = controlState + 33;
                        controlCounter = next % 128;
                        if (next % 2 != 0) {
                            action = 4;
                            break;
                        }
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 779164621:
                {
                    short salt = (short) (TextUtils.indexOf("", "") - 11);
                    int index = -246293352 - TextUtils.lastIndexOf("", '0', 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeString(salt, index, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                            TextUtils.lastIndexOf("", '0', 0) - 98,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1401321195).intern())) {
                        action = 18;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1308044955:
                if (str.equals(decodeChars("",
                        TextUtils.indexOf("", '0') + 12).intern())) {
                    int next = controlState + 97;
                    controlCounter = next % 128;
                    if (next % 2 != 0) {
                        action = 3;
                        break;
                    }
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1396624783:
                if (str.equals(decodeChars("",
                        -16777205 - Color.rgb(0, 0, 0)).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979:
                if (str.equals(decodeChars("",
                        View.getDefaultSize(0, 0) + 17).intern())) {
                    int next = controlCounter + 91;
                    controlState = next % 128;
                    action = next % 2 == 0 ? 96 : 20;
                    break;
                }
                action = -1;
                break;
            case 1964255575:
                if (str.equals(decodeChars("",
                        21 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeChars("",
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
            default:
                action = -1;
                break;
        }
        // Action numbers from the first switch select the operation; setter cases break and fall
        // through to the final return null.
        switch (action) {
            case 0:
                return getPrimaryId();
            case 1:
                setPrimaryId(getArgument(list, 0, String.class));
                break;
            case 2:
                // Returns the format type as its Integer value, or null while no type is set.
                if (getFormatType() != null) {
                    int next = controlState + 33;
                    controlCounter = next % 128;
                    int parity = next % 2;
                    Integer value = getFormatType().getValue();
                    int after = controlState + 125;
                    controlCounter = after % 128;
                    if (after % 2 != 0) {
                        ((BridgeMessage) null).superHashCode();
                        throw null;
                    }
                    return value;
                }
                return null;
            case 3:
                // A null Integer argument fails on intValue before FormatType.fromValue runs.
                setFormatType(FormatType.fromValue(getArgument(list, 0, Integer.class).intValue()));
                break;
            case 4:
                return getTertiaryId();
            case 5:
                setTertiaryId(getArgument(list, 0, String.class));
                break;
            case 6:
                return getSecondaryId();
            case 7:
                setSecondaryId(getArgument(list, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArgument(list, 0, String.class));
                break;
            case 10:
                // Requested as a raw List, so element types are checked only when addTags casts
                // each one to String.
                addTags(getArgument(list, 0, List.class));
                break;
            case 11:
                return getExtraName();
            case 12:
                setExtraName(getArgument(list, 0, String.class));
                break;
            case 13:
                return getExtraLabel();
            case 14:
                setExtraLabel(getArgument(list, 0, String.class));
                break;
            case 15:
                return getExtraValue();
            case 16:
                setExtraValue(getArgument(list, 0, String.class));
                break;
            case 17:
                return getExtraType();
            case 18:
                setExtraType(getArgument(list, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                // Returns the Boolean from hasContent boxed as Object.
                return hasContent();
            case 21:
                // Returns the JSONObject from toJson, which holds only the keys whose values were
                // set.
                return toJson();
            // Any other action number leaves the method with null.
            default:
                break;
        }
        return null;
    }

    // Rebuilds an obfuscated string from the byte or short table, each char derived from the previous one.
    private static String decodeString(short salt, int index, byte mask, int lengthBase, int firstChar) {
        String result;
        // The DecodeStateB fields are static and shared, so the lock keeps two concurrent calls
        // from interleaving their position and previous-char state.
        synchronized (DecodeStateB.LOCK) {
            StringBuilder sb = new StringBuilder();
            int offset = lengthOffset;
            int length = lengthBase + offset;
            int fromTable = 0;
            // Example: a lengthBase of -99 plus lengthOffset 98 gives -1, which switches to
            // reading the length from the table at the shifted index.
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The cast to byte or short wraps the stored length, and any length of zero or
                    // less yields an empty string.
                    length = (byte) (bytes[indexOffset + index] + offset);
                } else {
                    length = (short) (shortTable[indexOffset + index] + offset);
                }
            }
            if (length > 0) {
                // The read position starts at the far end of the chars and moves down. With table
                // position p, length 3 and fromTable 1 it starts at p+2 and then reads p+1, the
                // bytes just after the length entry, in reverse.
                DecodeStateB.position = index + length - 2 + indexOffset + fromTable;
                DecodeStateB.mask = mask;
                DecodeStateB.current = (char) (firstChar + charOffset);
                sb.append(DecodeStateB.current);
                DecodeStateB.previous = DecodeStateB.current;
                DecodeStateB.count = 1;
                while (DecodeStateB.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeStateB.position--];
                        // Each new char is the previous char plus the table value, first salted
                        // and cut to a byte, then XORed with the mask; the char cast keeps the sum
                        // within 16 bits.
                        DecodeStateB.current = (char) (DecodeStateB.previous + ((byte) (value + salt) ^ DecodeStateB.mask));
                    } else {
                        short value = shortTable[DecodeStateB.position--];
                        DecodeStateB.current = (char) (DecodeStateB.previous + ((short) (value + salt) ^ DecodeStateB.mask));
                    }
                    sb.append(DecodeStateB.current);
                    DecodeStateB.previous = DecodeStateB.current;
                    DecodeStateB.count++;
                }
            }
            // The string is built inside the lock so the shared state cannot change between the
            // last char and the result.
            result = sb.toString();
        }
        return result;
    }

    // Decrypts pairs of chars with 16 TEA-style rounds and keeps the first chars of the result.
    private static String decodeChars(String str, int length) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // BlockCipherState.position is static and shared, so the lock keeps concurrent calls from
        // moving each other's read position.
        synchronized (BlockCipherState.LOCK) {
            char[] output = new char[chars.length];
            BlockCipherState.position = 0;
            char[] block = new char[2];
            // Reads two chars per step, so an input of odd length reads one past the end and
            // throws ArrayIndexOutOfBoundsException.
            while (BlockCipherState.position < chars.length) {
                block[0] = chars[BlockCipherState.position];
                block[1] = chars[BlockCipherState.position + 1];
                // sum starts at 58224 and drops by 40503 each round, so after the 16 rounds it
                // reaches -589824; the same sequence is reused for every pair.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round first changes block[1] using block[0], then changes block[0]
                    // using the new block[1], mixing in all four cipherKey constants; the char
                    // casts cut each result to 16 bits.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + cipherKey2 ^ (left >>> 5) + cipherKey3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + cipherKey0;
                    block[0] = (char) (left - ((newRight >>> 5) + cipherKey1 ^ mixed));
                    sum -= 40503;
                }
                output[BlockCipherState.position] = block[0];
                output[BlockCipherState.position + 1] = block[1];
                BlockCipherState.position += 2;
            }
            // Keeps only the first length chars, so length must not exceed the input length or the
            // String constructor throws.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from BaseCommand, never an override declared in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
