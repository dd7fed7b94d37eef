/*
 * Maps each Preferences emission to its PREF_KEY_OLD_RENDER count and forwards it downstream,
 * emitting 0 when the key is absent.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class OldRenderCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKey.PREF_KEY_OLD_RENDER] ?: 0)
    }
}
