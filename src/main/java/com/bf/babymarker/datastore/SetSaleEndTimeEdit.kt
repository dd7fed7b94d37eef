/*
 * Writes the sale end time as a Long into the preferences being edited.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 할인 마감 시간을 정의
 */
internal fun setSaleEndTimeEdit(preferences: MutablePreferences, endTime: Long) {
    preferences[PreferenceKey.PREF_KEY_SALE_END_TIME] = endTime
}
