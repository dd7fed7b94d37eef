/*
 * Lists what an ad SDK bridge supplies: its SDK class, alias, name, config pair and settings
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface SdkProvider {

    Class getSdkClass();

    String getAlias();

    String getName();

    AdRequestSpec.Pair2 getConfig();

    AdData getSettings();

}
