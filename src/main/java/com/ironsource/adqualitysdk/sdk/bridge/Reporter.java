/*
 * Entry point for sending reports. It creates an app-state tracker and must be started before any
 * dispatch goes ahead. Each report with a non-empty key becomes a JsonSource that a DeliveryTask
 * runs through UiExecutor. Dispatches made before start only log an error, and the handler is
 * never called. A null or empty key only logs a verbose message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class Reporter {
	// Counters driving the opaque branch checks below.
	static int flowState = 0;
	static int flowStep = 1;
	private static long cipherKey = -2271247174379655454L;
	final AppState appState;
	private boolean started = false;

	public Reporter(Context context) {
		// AppState receives the application context, not the context passed in.
		this.appState = new AppState(context.getApplicationContext());
	}

	public final AppState getAppState() {
		int i = 2 % 2;
		int i2 = flowState + 105;
		int i3 = i2 % 128;
		flowStep = i3;
		if (i2 % 2 == 0) {
			throw null;
		}
		AppState appState = this.appState;
		i3 += 99;
		flowState = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 62 / 0;
		}
		return appState;
	}

	public final void start() {
		int i = 2 % 2;
		int i2 = flowState + 97;
		flowStep = i2 % 128;
		int i3 = i2 % 2;
		this.appState.start();
		// started is set only after appState.start() returns, so if that call throws, later
		// dispatches are still rejected. Nothing shown clears the flag again.
		this.started = true;
		int i4 = flowState + 113;
		flowStep = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
	}

	public final void report(String str, JSONObject jSONObject, ResultHandler resultHandler) {
		int i = 2 % 2;
		int i2 = flowStep + 27;
		flowState = i2 % 128;
		if (i2 % 2 != 0) {
			TextUtils.isEmpty(str);
			throw null;
		}
		if (!TextUtils.isEmpty(str)) {
			// The JSON is not parsed here. Conversion happens later in provide, inside
			// DeliveryTask's try block, so conversion errors reach the handler.
			dispatch(resultHandler, new JsonSource(jSONObject, str));
			int i4 = flowStep + 107;
			flowState = i4 % 128;
			int i5 = i4 % 2;
			return;
		}
		AdQualityLogger.logVerbose(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), decodeString("", android.os.Process.myPid() >> 22).intern());
	}

	final void dispatch(ResultHandler resultHandler, Source source) {
		int i = 2 % 2;
		int i2 = flowState + 79;
		int i3 = i2 % 128;
		flowStep = i3;
		int i4 = i2 % 2;
		if (!this.started) {
			i3 += 41;
			flowState = i3 % 128;
			int i5 = i3 % 2;
			AdQualityLogger.logErrorMessage(decodeString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decodeString("", AndroidCharacter.getMirror('0') - 48).intern());
			return;
		}
		// Handing the work to UiExecutor means this call returns before the source is consulted.
		UiExecutor.run(new DeliveryTask(this, resultHandler, source));
		int i6 = flowStep + 81;
		flowState = i6 % 128;
		if (i6 % 2 != 0) {
			throw null;
		}
	}

	/**
	 * provide may return null, which is still delivered to the handler. Exceptions it throws are
	 * caught by DeliveryTask.
	 */
	interface Source {
		Response2 provide();
	}

	// Decodes an obfuscated string constant.
	private static String decodeString(String str, int i) {
		char[] cArr = str != null ? str.toCharArray() : null;
		String str2;
		synchronized (StringCipher.lock) {
			char[] cArr2 = StringCipher.transform(cipherKey, cArr, i);
			StringCipher.position = 4;
			while (StringCipher.position < cArr2.length) {
				StringCipher.offset = StringCipher.position - 4;
				// The first four transformed characters act as a repeating mask. The character at
				// position p is XORed with mask character p%4 and with (p-4) times cipherKey, so
				// position 6 uses mask character 2 and offset 2. The mask is then left out of the
				// result.
				cArr2[StringCipher.position] = (char) (int) (cArr2[StringCipher.position] ^ cArr2[StringCipher.position % 4] ^ StringCipher.offset * cipherKey);
				StringCipher.position++;
			}
			str2 = new String(cArr2, 4, cArr2.length - 4);
		}
		return str2;
	}
}
