package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 이전에 렌더된 횟수 입니다.
 * @param count 이전에 렌더된 횟수
 */
internal fun setOldRenderCountEdit(preferences: MutablePreferences, count: Int) {
    // Writes the count as is, with no range check, so zero and negative values are stored
    // unchanged.
    preferences[PreferenceKey.PREF_KEY_OLD_RENDER] = count
}
