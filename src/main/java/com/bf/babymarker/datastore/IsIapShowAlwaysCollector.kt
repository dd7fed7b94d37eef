/*
 * Maps each Preferences emission to its PREF_KEY_IAP_ALWAYS value and forwards it downstream,
 * emitting false when the key is absent.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsIapShowAlwaysCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKey.PREF_KEY_IAP_ALWAYS] ?: false)
    }
}
