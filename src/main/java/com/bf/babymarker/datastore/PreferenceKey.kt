/*
 * Holds the typed keys under which the settings are stored in an androidx DataStore Preferences
 * store. A key's type (boolean, int or long) fixes the type of value it stores and reads. Its
 * string name is what actually gets persisted. Renaming a string therefore leaves values already
 * saved under the old name unreachable.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

object PreferenceKey {

    // preferences key
    val PREF_KEY_FIRST_TIME_INSTALL = booleanPreferencesKey("PREF_KEY_FIRST_TIME_INSTALL")
    val PREF_KEY_PREMIUM_USER = booleanPreferencesKey("PREF_KEY_PREMIUM_USER")

    /**
     * These int keys hold each feature's free count. They pair by prefix with the render keys
     * below.
     */
    val PREF_KEY_BABY_FREE = intPreferencesKey("PREF_KEY_BABY_FREE")
    val PREF_KEY_OLD_FREE = intPreferencesKey("PREF_KEY_OLD_FREE")
    val PREF_KEY_GENDER_FREE = intPreferencesKey("PREF_KEY_GENDER_FREE")
    val PREF_KEY_CELEB_FREE = intPreferencesKey("PREF_KEY_CELEB_FREE")
    val PREF_KEY_ART_FREE = intPreferencesKey("PREF_KEY_ART_FREE")
    val PREF_KEY_VOICE_FREE = intPreferencesKey("PREF_KEY_VOICE_FREE")


    val PREF_KEY_BABY_RENDER = intPreferencesKey("PREF_KEY_BABY_RENDER")
    val PREF_KEY_OLD_RENDER = intPreferencesKey("PREF_KEY_OLD_RENDER")
    val PREF_KEY_GENDER_RENDER = intPreferencesKey("PREF_KEY_GENDER_RENDER")
    val PREF_KEY_CELEB_RENDER = intPreferencesKey("PREF_KEY_CELEB_RENDER")
    val PREF_KEY_ART_RENDER = intPreferencesKey("PREF_KEY_ART_RENDER")
    val PREF_KEY_VOICE_RENDER = intPreferencesKey("PREF_KEY_VOICE_RENDER")
    /**
     * The char and career render keys have no matching free key in this object.
     */
    val PREF_KEY_CHAR_RENDER = intPreferencesKey("PREF_KEY_CHAR_RENDER")
    val PREF_KEY_CAREER_RENDER = intPreferencesKey("PREF_KEY_CAREER_RENDER")

    val PREF_KEY_RATE_POINT = intPreferencesKey("PREF_KEY_RATE_POINT")

    val PREF_KEY_SALE_ENABLE = booleanPreferencesKey("PREF_KEY_SALE_ENABLE")
    /**
     * This is the only long key here, so its value must be written and read as a Long.
     */
    val PREF_KEY_SALE_END_TIME = longPreferencesKey("PREF_KEY_SALE_END_TIME")
    val PREF_KEY_IAP_ALWAYS = booleanPreferencesKey("PREF_KEY_IAP_ALWAYS")
    val PREF_KEY_COUNT_OPEN_APP = intPreferencesKey("PREF_KEY_COUNT_OPEN_APP")


}
