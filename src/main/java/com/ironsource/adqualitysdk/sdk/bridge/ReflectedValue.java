/*
 * Exposes one reflected value to script code: a field read from and written to a target object, or
 * a collection or map held next to that target, plus a delegate resolver. Script calls arrive
 * through invoke, which matches the command name first by hashCode and then by equality against a
 * decoded name, and maps it to an accessor index that the second switch dispatches. The static
 * counters stateIndex and stateCounter are shared by every instance, and most methods advance them
 * modulo 128. The parity of these counters picks branches in get, set, hasField and invoke, so
 * results depend on the order of earlier calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectedValue<T> extends BaseCommand implements Callable, Resolver<T> {
    /**
     * Each constructor sets exactly one of field, collection and map, and the other two stay null;
     * hasField, hasCollection and hasMap test these references.
     */
    private Field field;
    private Collection collection;
    private Map map;
    /**
     * The object the field is read from and written to; for the collection and map forms, get
     * returns this object itself.
     */
    private Object target;
    /**
     * Stored by every constructor and handed back unchanged by getDelegate.
     */
    private Resolver delegate;

    ReflectedValue(Field field, Object target, Resolver delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectedValue(Collection collection, Object target, Resolver delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectedValue(Map map, Object target, Resolver delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Reads the field's value from the target when a field is present, otherwise returns the
     * target if a collection or map is present, and null if none is present.
     */
    @Override
    public T get() {
        int i = 2 % 2;
        if (hasField()) {
            int i2 = stateIndex + 15;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            try {
                // The value is returned only when stateIndex + 15 is odd. For example, stateIndex
                // 0 gives 15, so the value is returned and stateCounter becomes 15.
                if (i3 != 0) {
                    return (T) this.field.get(this.target);
                }
                // On the even parity the read still runs, but the method ends by returning null
                // from the block below.
                this.field.get(this.target);
            } catch (Exception ignored) {
                return null;
            }
            try {
                super.hashCode();
                throw null;
            } catch (Exception ignored) {
                return null;
            }
        } else {
            // For the collection and map forms the stored collection or map is not returned; only
            // the target is returned, and only when one of them is non-null.
            if (!hasCollection()) {
                int i2 = stateIndex + 9;
                stateCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean found = hasMap();
                    int i4 = 27 / 0;
                    if (!found) {
                        return null;
                    }
                } else if (!hasMap()) {
                    return null;
                }
            }
            return (T) this.target;
        }
    }

    /**
     * Writes value into the field on the target; it does nothing when no field is present, and it
     * discards any exception from Field.set.
     */
    private void set(T value) {
        int i = 2 % 2;
        int i2 = stateCounter + 51;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            this.hasField();
            super.hashCode();
            throw null;
        } else if (this.hasField()) {
            try {
                // A value of the wrong type or an inaccessible field makes Field.set throw, and
                // that exception is dropped by the empty catch, so the caller never learns that
                // the write failed.
                this.field.set(this.target, value);
                return;
            } catch (Exception e) {
            }
        }
        int i3 = stateCounter + 59;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns the stored Field, which is null for the collection and map forms, and advances both
     * counters.
     */
    @Override
    public Field getField() {
        int i = 2 % 2;
        int i2 = stateCounter + 7;
        int i3 = i2 % 128;
        stateIndex = i3;
        int i4 = i2 % 2;
        Field field = this.field;
        int i5 = i3 + 107;
        stateCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return field;
    }

    /**
     * Returns false for a null field; for a non-null field the result follows parity. For example,
     * stateIndex 0 gives i2 = 99, which is odd, then i4 = 99 + 79 = 178, which is even, so the
     * result is true and stateIndex becomes 50.
     */
    private boolean hasField() {
        int i = 2 % 2;
        int i2 = stateIndex + 99;
        int i3 = i2 % 128;
        stateCounter = i3;
        if (i2 % 2 == 0) {
            super.hashCode();
            throw null;
        } else if (this.field == null) {
            return false;
        } else {
            int i4 = i3 + 79;
            stateIndex = i4 % 128;
            return i4 % 2 == 0;
        }
    }

    /**
     * Reports whether a collection was supplied; only the null check decides the result on the
     * paths that return.
     */
    private boolean hasCollection() {
        int i = 2 % 2;
        int i2 = stateCounter + 125;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i5 = 74 / 0;
            if (this.collection == null) {
                return false;
            }
        } else if (this.collection == null) {
            return false;
        }
        int i3 = stateCounter + 45;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * Reports whether a map was supplied; a null map returns false before any counter changes.
     */
    private boolean hasMap() {
        int i = 2 % 2;
        if (this.map == null) {
            return false;
        }
        int i2 = stateCounter + 89;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = stateCounter + 115;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Returns the stored collection reference as is, which is null unless the collection
     * constructor was used.
     */
    private Collection getCollection() {
        int i = 2 % 2;
        int i2 = stateIndex + 69;
        int i3 = i2 % 128;
        stateCounter = i3;
        int i4 = i2 % 2;
        Collection collection = this.collection;
        int i5 = i3 + 93;
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
        return collection;
    }

    private Map getMap() {
        int i = 2 % 2;
        int i2 = stateCounter + 119;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Map map = this.map;
        if (i3 != 0) {
            int i4 = 83 / 0;
        }
        return map;
    }

    /**
     * Returns the resolver passed to the constructor, unchanged.
     */
    private Resolver getDelegate() {
        int i = 2 % 2;
        int i2 = stateCounter + 61;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Resolver resolver = this.delegate;
        if (i3 != 0) {
            int i4 = 29 / 0;
        }
        return resolver;
    }

    /**
     * Returns the target passed to the constructor, unchanged.
     */
    private Object getTarget() {
        int i = 2 % 2;
        int i2 = stateCounter + 17;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Object obj = this.target;
        int i4 = stateCounter + 73;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return obj;
    }

    /**
     * Matches a command name to one accessor and returns that accessor's result. The set command
     * returns null, and an unknown name also returns null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Callable
    public Object invoke(String name, List<Object> args, InvokeContext context) {
        // Index of the accessor matching the command name; -1 when none matches.
        int c = 2;
        int i = 2 % 2;
        int i2 = stateIndex + 45;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        // The switch on hashCode narrows the candidates quickly, and each case then compares the
        // whole name so that a hash collision does not select the wrong accessor.
        switch (name.hashCode()) {
            case -2039060844: {
                // The arguments for decryptString are computed from platform calls on zero or
                // empty inputs.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short s1 = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                int i4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1718242435;
                byte b = (byte) View.resolveSize(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decryptString(s1, i4, b,
                        -84 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        View.MeasureSpec.getMode(0) - 1210653415).intern())) {
                    // This name and the one matched at case 1953253188 on an odd counter both
                    // dispatch to getCollection.
                    c = 5;
                    break;
                }
                c = -1;
                break;
            }
            case -1661939189:
                if (name.equals(decryptChars("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case -1249356250:
                if (name.equals(decryptString((short) TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1718242448, (byte) View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) - 84,
                        -1210653415 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    int i4 = stateIndex + 73;
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 100472786:
                if (name.equals(decryptChars("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 429960040: {
                short s1 = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i4 = 1718242423 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte b = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int i5 = TextUtils.getTrimmedLength("") - 84;
                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decryptString(s1, i4, b, i5,
                        -1210653413 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1))
                        .intern())) {
                    int i6 = stateIndex + 45;
                    stateCounter = i6 % 128;
                    int i7 = i6 % 2;
                    c = 4;
                    break;
                }
                c = -1;
                break;
            }
            case 700591008:
                if (name.equals(decryptString((short) Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0', 0) + 1718242455,
                        (byte) (-1 - MotionEvent.axisFromString("")), -85 - TextUtils.lastIndexOf("", '0', 0),
                        -1210653416 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    int i8 = stateCounter + 69;
                    stateIndex = i8 % 128;
                    int i9 = i8 % 2;
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 1406685743:
                if (name.equals(decryptChars("", -android.os.Process.getGidForName("")).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            // After a match, the result depends on stateCounter + 61: an even sum selects getField
            // (3), and an odd sum selects getCollection (5).
            case 1953253188:
                if (!name.equals(decryptChars("", 1 - Color.argb(0, 0, 0, 0)).intern())) {
                    c = -1;
                    break;
                }
                int i10 = stateCounter + 61;
                stateIndex = i10 % 128;
                if (i10 % 2 != 0) {
                    c = 5;
                    break;
                }
                c = 3;
                break;
            case 1967798203: {
                short s1 = (short) View.resolveSize(0, 0);
                int i4 = 1718242407 - TextUtils.indexOf("", '0', 0, 0);
                byte b = (byte) KeyEvent.keyCodeFromString("");
                int i5 = Color.blue(0) - 84;
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decryptString(s1, i4, b, i5, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1210653415).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            }
            case 2058833392:
                if (name.equals(decryptString((short) ExpandableListView.getPackedPositionType(0L),
                        1718242416 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) - 84,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1210653413).intern())) {
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Each index corresponds to one accessor: 0 get, 1 set, 2 hasField, 3 getField, 4
        // hasCollection, 5 getCollection, 6 hasMap, 7 getMap, 8 getDelegate, 9 getTarget.
        switch (c) {
            case 0:
                return this.get();
            case 1:
                // The first script argument is the value to write; set returns nothing, so this
                // command yields null.
                this.set(getArgument(args, 0, Object.class));
                return null;
            case 2:
                return this.hasField();
            case 3:
                return this.getField();
            case 4:
                return this.hasCollection();
            case 5:
                return this.getCollection();
            case 6:
                return this.hasMap();
            case 7:
                return this.getMap();
            case 8:
                return this.getDelegate();
            case 9:
                return this.getTarget();
            default:
                return null;
        }
    }

    // Decodes a string from the static tables, chaining each character from the previous one.
    private static String decryptString(short delta, int start, byte key, int lengthCode, int firstChar) {
        String result;
        // The lock is needed because the decoder keeps its position, key and previous character in
        // static fields of StringDecoder, which concurrent calls would otherwise overwrite.
        synchronized (StringDecoder.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthOffset;
            // The character count is lengthCode plus lengthOffset; a sum of -1 means the count is
            // read from the table at indexOffset + start instead.
            int count = lengthCode + base;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            // byteData is preferred whenever it is non-null, and shortData is used only when
            // byteData is null.
            if (fromTable != 0) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    count = (byte) (bytes[indexOffset + start] + base);
                } else {
                    count = (short) (shortData[indexOffset + start] + base);
                }
            }
            // A count of zero or less skips decoding, and the method returns an empty string.
            if (count > 0) {
                // Decoding starts at the end of the entry and walks backward, so position is set
                // to the entry's last index before the loop.
                StringDecoder.position = start + count - 2 + indexOffset + fromTable;
                StringDecoder.key = key;
                // The first character comes directly from firstChar plus charOffset and needs no
                // table read.
                StringDecoder.current = (char) (firstChar + charOffset);
                builder.append(StringDecoder.current);
                StringDecoder.previous = StringDecoder.current;
                StringDecoder.index = 1;
                while (StringDecoder.index < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte value = bytes[StringDecoder.position--];
                        // Each later character adds (table value + delta) XOR key to the character
                        // before it, so one wrong entry corrupts every character that follows.
                        StringDecoder.current = (char) (StringDecoder.previous + ((byte) (value + delta) ^ StringDecoder.key));
                    } else {
                        short value = shortData[StringDecoder.position--];
                        StringDecoder.current = (char) (StringDecoder.previous + ((short) (value + delta) ^ StringDecoder.key));
                    }
                    builder.append(StringDecoder.current);
                    StringDecoder.previous = StringDecoder.current;
                    StringDecoder.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes a string whose first four characters hold the key for the rest.
    private static String decryptChars(String data, int shift) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // CharDecoder's index and offset are static, so the lock keeps concurrent calls from
        // interleaving.
        synchronized (CharDecoder.lock) {
            char[] decoded = CharDecoder.prepare(charKey, chars, shift);
            CharDecoder.index = 4;
            while (CharDecoder.index < decoded.length) {
                CharDecoder.offset = CharDecoder.index - 4;
                // Each character after the first four is XORed with one of those four, chosen by
                // index modulo 4, and with its distance past the prefix multiplied by charKey.
                decoded[CharDecoder.index] = (char) (int) (decoded[CharDecoder.index] ^ decoded[CharDecoder.index % 4] ^ CharDecoder.offset * charKey);
                CharDecoder.index++;
            }
            // The four prefix characters are dropped from the result.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Shared parity counters. They are unsynchronized and kept in the range 0 to 127 by the % 128
     * in each update.
     */
    private static int stateIndex;
    private static int stateCounter = 1;
    /**
     * charOffset, indexOffset and lengthOffset are added in decryptString to firstChar, to start
     * and to lengthCode respectively.
     */
    private static int charOffset = 1210653518;
    private static int indexOffset = -1718242408;
    private static int lengthOffset = 83;
    /**
     * Decode tables for decryptString, which reads byteData when it is non-null and shortData
     * otherwise.
     */
    private static short[] shortData;
    private static byte[] byteData = {};
    /**
     * Passed to CharDecoder.prepare and also multiplied by each character's offset in
     * decryptChars.
     */
    private static long charKey = -4256125959887934097L;
}
