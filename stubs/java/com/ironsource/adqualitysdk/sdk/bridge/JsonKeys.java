// Stand-in for the ad-quality SDK's internal JsonKeys, missing from the first commit: only the members this package calls.
// The real values are unknown: each constant holds its own name as a placeholder.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class JsonKeys {
    public static final String CONFIG_URL = "CONFIG_URL";
    public static final String EVENT = "EVENT";
    public static final String HASH = "HASH";
    public static final String ID = "ID";
    public static final String KEY = "KEY";
    public static final String NAME = "NAME";
    public static final String PAYLOAD = "PAYLOAD";
    public static final String PRIMARY_METRIC = "PRIMARY_METRIC";
    public static final String SECONDARY_METRIC = "SECONDARY_METRIC";
    public static final String SOURCE = "SOURCE";
    public static final String STATUS = "STATUS";
    public static final String TIMESTAMP = "TIMESTAMP";
    public static final String TYPE = "TYPE";
    public static final String callbackId = "callbackId";
    public static final String eventName = "eventName";
    public static final String eventType = "eventType";
    public static final String messageKey = "messageKey";
    public static final String paramsKey = "paramsKey";
    public static final String sourceKey = "sourceKey";
    public static final String sourceValue = "sourceValue";
    public static final String successKey = "successKey";
    public static final String urlKey = "urlKey";
    public static final String windowAttached = "windowAttached";
}
