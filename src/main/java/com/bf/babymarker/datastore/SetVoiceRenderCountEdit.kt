/*
 * Stores the voice render count in the mutable preferences being edited.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 성우 렌더 횟수를 설정
 */
internal fun setVoiceRenderCountEdit(preferences: MutablePreferences, count: Int) {
    preferences[PreferenceKey.PREF_KEY_VOICE_RENDER] = count
}
