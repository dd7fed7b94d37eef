/*
 * Delivers one report result. When the reporter's app state is ready, it asks the source for a
 * response and passes it to the handler on the main thread. When the state is not ready, it
 * registers a ReadyCallback, which sends the same handler and source back through the reporter
 * once the state becomes ready. If the source fails, the handler gets a null response plus a
 * message built from the exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class DeliveryTask extends RunnableTask {
	private static int flowStep = 1;
	private static int flowState = 0;
	/**
	 * XOR key mixed into every character that decodeString produces.
	 */
	private static long cipherKey = -1826690513853247635L;
	private ResultHandler handler;
	final Reporter reporter;
	private Reporter.Source source;

	DeliveryTask(Reporter reporter2, ResultHandler resultHandler, Reporter.Source source2) {
		this.reporter = reporter2;
		this.handler = resultHandler;
		this.source = source2;
	}

	@Override
	public final void execute() {
		int i = 2 % 2;
		int i2 = flowState + 15;
		flowStep = i2 % 128;
		if (i2 % 2 == 0) {
			deliver(this.handler, this.source);
			throw null;
		}
		// Forwards the handler and source given at construction, so one task always delivers one
		// request.
		deliver(this.handler, this.source);
		int i3 = flowStep + 91;
		flowState = i3 % 128;
		int i4 = i3 % 2;
	}

	private void deliver(ResultHandler resultHandler, Reporter.Source source2) {
		ResultHandler resultHandler2 = resultHandler;
		int i = 2 % 2;
		int i2 = flowStep + 125;
		flowState = i2 % 128;
		int i3 = i2 % 2;
		// Readiness is checked again on every attempt, because ReadyCallback dispatches a brand
		// new DeliveryTask instead of resuming this one.
		if (!this.reporter.appState.isReady()) {
			scheduleDelivery(resultHandler2, source2);
			int i4 = flowStep + 41;
			flowState = i4 % 128;
			int i5 = i4 % 2;
			return;
		}
		try {
			// provide may throw. The catch below then calls the handler directly on the current
			// thread, not through the main thread.
			Response2 provide = source2.provide();
			if (provide != null) {
				// A non-null response is rendered to text for the error-level log before it is
				// handed to ResultTask.
				String text = ResponseCodec.toText(provide);
				float scrollFriction = ViewConfiguration.getScrollFriction();
				AdQualityLogger.logErrorQuiet(decodeString("", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 4950).intern(), new StringBuilder().append(decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 967).intern()).append(text).toString());
				ThreadUtils.runOnMainThread(new ResultTask(resultHandler2, provide));
				return;
			}
			// A null response still reaches the handler on the main thread, through an anonymous
			// task that passes the null along.
			ThreadUtils.runOnMainThread(new RunnableTask() {
				@Override
				public final void execute() throws Exception {
					resultHandler2.handle(provide);
				}
			});
		} catch (Exception e) {
			// The message is a decoded prefix followed by e.getLocalizedMessage(). If that message
			// is null, StringBuilder appends the text "null".
			resultHandler2.handle(null, new StringBuilder().append(decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 18199).intern()).append(e.getLocalizedMessage()).toString());
		}
	}

	// Waits until the app state is ready, then dispatches again.
	private void scheduleDelivery(ResultHandler resultHandler, Reporter.Source source2) {
		int i = 2 % 2;
		// The callback unregisters itself before it dispatches again, so the retry runs with this
		// listener already removed.
		this.reporter.appState.whenReady(new ReadyCallback(this, resultHandler, source2));
		int i2 = flowStep + 87;
		flowState = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
	}

	// Decodes an obfuscated string constant.
	private static String decodeString(String str, int i) {
		char[] cArr = str != null ? str.toCharArray() : null;
		String str2;
		synchronized (XorDecoderState.lock) {
			XorDecoderState.key = i;
			char[] cArr2 = new char[cArr.length];
			XorDecoderState.index = 0;
			while (XorDecoderState.index < cArr.length) {
				// Each output character is the input character XOR (index times key) XOR
				// cipherKey, cut down to a char. The loop index and key live in shared
				// XorDecoderState fields, which is why the loop runs under that class's lock.
				cArr2[XorDecoderState.index] = (char) (int) (cArr[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ cipherKey);
				XorDecoderState.index++;
			}
			str2 = new String(cArr2);
		}
		return str2;
	}
}
