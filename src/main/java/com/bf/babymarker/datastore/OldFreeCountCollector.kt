/*
 * Maps each Preferences emission to its PREF_KEY_OLD_FREE count and forwards it downstream,
 * emitting 1, not 0, when absent.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class OldFreeCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKey.PREF_KEY_OLD_FREE] ?: 1)
    }
}
