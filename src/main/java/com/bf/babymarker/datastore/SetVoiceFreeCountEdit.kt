package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 성우 무료 사용 횟수를 설정
 */
internal fun setVoiceFreeCountEdit(preferences: MutablePreferences, count: Int) {
    // Any Int is stored, and an explicit zero replaces the missing-key default of one.
    preferences[PreferenceKey.PREF_KEY_VOICE_FREE] = count
}
