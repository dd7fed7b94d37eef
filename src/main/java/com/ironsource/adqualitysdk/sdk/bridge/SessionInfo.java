/*
 * Mutable holder for per-session settings: a value, a name, a label, active and enabled flags, a
 * device-id type, a map of extras and a pending flag. The constructor sets active to true, enabled
 * and pending to false, and the strings and map to empty, and leaves the device-id type null. It
 * builds the initial name with decode, a char-by-char multiply-with-carry keystream that runs
 * under CharMixer's lock. Only the name accessors are synchronized; no other field has locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class SessionInfo {
    /**
     * This mask is XORed into every decoded char, together with longMask and intMask.
     */
    private static char charMask = '\uc862';
    private static long longMask;
    private static int intMask;
    private String value;
    private String name;
    private boolean active;
    private String label;
    private boolean enabled;
    private ISAdQualityDeviceIdType deviceIdType;
    private Map<String, String> extras;
    private boolean pending;

    public SessionInfo() {
        this.value = "";
        // The signum of the uptime adds 1 to the shift once the clock has advanced.
        char seed = (char) (TextUtils.lastIndexOf("", '0') + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        this.name = decode(seed, "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 556658418, "",
                "\0\0\0\0").intern();
        this.active = true;
        this.label = "";
        this.enabled = false;
        this.extras = new HashMap<>();
        this.pending = false;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

    public final synchronized String getName() {
        return name;
    }

    public final synchronized void setName(final String name) {
        this.name = name;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public final void setDeviceIdType(final ISAdQualityDeviceIdType deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }

    public final void setExtras(final Map<String, String> extras) {
        // Stores the caller's map directly, so later changes to that map show through getExtras.
        this.extras = extras;
    }

    public final boolean isPending() {
        return pending;
    }

    public final void markPending() {
        // No method clears this flag, so once set it stays set for the life of the instance.
        this.pending = true;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char seed, String data, int shift, String keyText, String stateText) {
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // index and current are static CharMixer fields shared by every caller, hence the lock.
        synchronized (CharMixer.lock) {
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            // The seed alters the first key char, and the shift is added to the third state char
            // after truncation to 16 bits.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            CharMixer.index = 0;
            while (CharMixer.index < length) {
                // Slots rotate with the index: index 0 reads state[2] and updates slot 3, while
                // index 1 reads state[3] and updates slot 0.
                int next = (CharMixer.index + 2) % 4;
                int target = (CharMixer.index + 3) % 4;
                // This is a multiply-with-carry step with multiplier 32718: the remainder mod
                // 65535 becomes the new key char, and the next line stores the quotient as the
                // carry in state.
                CharMixer.current = (char) ((keyCopy[CharMixer.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[target] = (char) ((keyCopy[target] * 32718 + stateCopy[next]) / 65535);
                keyCopy[target] = CharMixer.current;
                int position = CharMixer.index;
                char inputChar = input[CharMixer.index];
                // The output char is the new key char XORed with the input char and the three
                // static masks, narrowed back to 16 bits.
                output[position] = (char) (int) (keyCopy[target] ^ inputChar ^ longMask ^ intMask ^ charMask);
                CharMixer.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
