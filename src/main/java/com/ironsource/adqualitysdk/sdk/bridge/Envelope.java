/*
 * Pairs a JSON payload with a request identifier and serialises both into a new JSONObject under
 * two decoded keys. When no identifier is given, a random UUID string is used. The getters return
 * the stored references as they are. decodeString maps input values through the static alphabet
 * table and charShift in reverse order. Static flags choose whether it reads bytes, chars or ints,
 * and its loop position lives in FlagDecoderState fields guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Envelope {
	private static int flowState;
	private static boolean decodeBytes = true;
	private static int flowStep = 1;
	/**
	 * Subtracted from every value looked up in the alphabet table.
	 */
	private static int charShift = 109;
	private static boolean decodeChars = true;
	private static char[] alphabet = {};
	private JSONObject payload;
	private String requestId;

	Envelope(JSONObject jSONObject) {
		// Each envelope built this way gets its own fresh identifier, so two envelopes with the
		// same payload still differ in requestId.
		this(jSONObject, UUID.randomUUID().toString());
	}

	Envelope(JSONObject jSONObject, String str) {
		this.payload = jSONObject;
		this.requestId = str;
	}

	/**
	 * Builds a new wrapper object on each call, so edits to the result leave the envelope's fields
	 * alone. The payload object itself is placed inside by reference.
	 */
	public final JSONObject toJson() throws JSONException {
		int i = 2 % 2;
		JSONObject jSONObject = new JSONObject();
		jSONObject.put(decodeString(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "").intern(), this.payload);
		jSONObject.put(decodeString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern(), this.requestId);
		int i2 = flowState + 41;
		flowStep = i2 % 128;
		int i3 = i2 % 2;
		return jSONObject;
	}

	public final JSONObject getPayload() {
		int i = 2 % 2;
		int i2 = flowState + 45;
		int i3 = flowStep = i2 % 128;
		int i4 = i2 % 2;
		JSONObject jSONObject = this.payload;
		int i5 = i3 + 43;
		flowState = i5 % 128;
		int i6 = i5 % 2;
		return jSONObject;
	}

	public final String getRequestId() {
		int i = 2 % 2;
		int i2 = flowStep + 53;
		flowState = i2 % 128;
		char c = i2 % 2 != 0 ? (char) 1 : 13;
		String str = this.requestId;
		if (c != 13) {
			int i3 = 93 / 0;
		}
		return str;
	}

	// Decodes an obfuscated string constant by reverse lookup in the alphabet table.
	private static String decodeString(String str, int[] iArr, int i, String str2) {
		try {
			byte[] bytes = str2 != null ? str2.getBytes("") : null;
			char[] cArr = str != null ? str.toCharArray() : null;
			String str3;
			synchronized (FlagDecoderState.lock) {
				char[] table = alphabet;
				int shift = charShift;
				// decodeBytes takes precedence over decodeChars. The int array is read only when
				// both flags are false.
				if (decodeBytes) {
					char[] cArr2 = new char[FlagDecoderState.length = bytes.length];
					FlagDecoderState.pos = 0;
					while (FlagDecoderState.pos < FlagDecoderState.length) {
						// Output is reversed: output position p reads input position length-1-p
						// and adds i to get the table index. For an input of length 3, output
						// character 0 comes from input index 2.
						cArr2[FlagDecoderState.pos] = (char) (table[bytes[FlagDecoderState.length - 1 - FlagDecoderState.pos] + i] - shift);
						FlagDecoderState.pos++;
					}
					return new String(cArr2);
				}
				if (decodeChars) {
					char[] cArr3 = new char[FlagDecoderState.length = cArr.length];
					FlagDecoderState.pos = 0;
					while (FlagDecoderState.pos < FlagDecoderState.length) {
						// The char and int paths subtract i from the input value, where the byte
						// path adds it.
						cArr3[FlagDecoderState.pos] = (char) (table[cArr[FlagDecoderState.length - 1 - FlagDecoderState.pos] - i] - shift);
						FlagDecoderState.pos++;
					}
					return new String(cArr3);
				}
				char[] cArr4 = new char[FlagDecoderState.length = iArr.length];
				FlagDecoderState.pos = 0;
				while (FlagDecoderState.pos < FlagDecoderState.length) {
					cArr4[FlagDecoderState.pos] = (char) (table[iArr[FlagDecoderState.length - 1 - FlagDecoderState.pos] - i] - shift);
					FlagDecoderState.pos++;
				}
				str3 = new String(cArr4);
			}
			return str3;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * The unchecked generic cast lets any Throwable, checked ones included, propagate unchanged
	 * without being declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
