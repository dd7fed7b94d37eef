package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 평점 보기 카운트를 설정
 *
 * @param count 현재 평점 보기 카운트
 */
internal fun setRatePointEdit(preferences: MutablePreferences, count: Int) {
    // Stores the value unchanged and replaces any earlier rate point count.
    preferences[PreferenceKey.PREF_KEY_RATE_POINT] = count
}
