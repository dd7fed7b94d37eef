/*
 * Turns each emitted preferences snapshot into the stored voice render count for a downstream
 * collector.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class VoiceRenderCountCollector<T>(private val collector: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key is emitted as 0, unlike the free count's default of 1.
        collector.emit(value[PreferenceKey.PREF_KEY_VOICE_RENDER] ?: 0)
    }
}
