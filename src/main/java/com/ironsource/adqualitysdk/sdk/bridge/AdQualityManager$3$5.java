/*
 * Forwards each received JSON event to EventDispatcher with the owning manager's context, under
 * the JsonKeys.EVENT key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class AdQualityManager$3$5 implements EventReceiver {

    private AdQualityManager$3 owner;

    AdQualityManager$3$5(AdQualityManager$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onEventReceived(JSONObject event) throws UnsupportedEncodingException {
        EventDispatcher.send(AdQualityManager.getContext(this.owner.outer), JsonKeys.EVENT, event);
    }
}
