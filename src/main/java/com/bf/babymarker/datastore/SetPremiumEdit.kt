package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 유료 사용자가 되게 하거나 아니게 함
 */
internal fun setPremiumEdit(preferences: MutablePreferences, isPremium: Boolean) {
    // Overwrites the stored flag each time, so the last call wins.
    preferences[PreferenceKey.PREF_KEY_PREMIUM_USER] = isPremium
}
