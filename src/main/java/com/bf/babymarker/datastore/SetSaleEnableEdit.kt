package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 할인 사용 가능 또는 불가능으로 변경
 */
internal fun setSaleEnableEdit(preferences: MutablePreferences, isEnable: Boolean) {
    // Overwrites the stored flag and does not touch the sale end time.
    preferences[PreferenceKey.PREF_KEY_SALE_ENABLE] = isEnable
}
