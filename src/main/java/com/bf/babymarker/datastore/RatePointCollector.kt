/*
 * Maps each Preferences snapshot to the stored rate point value, and emits 0 downstream when the
 * key is absent.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RatePointCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKey.PREF_KEY_RATE_POINT] ?: 0)
    }
}
