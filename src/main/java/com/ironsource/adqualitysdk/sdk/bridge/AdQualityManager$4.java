/*
 * Broadcast receiver that passes every received intent to IntentHandler.handle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AdQualityManager$4 extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        IntentHandler.handle(intent);
    }
}
