/*
 * Maps each Preferences snapshot to the stored app-open count and forwards it downstream; a
 * missing key yields 0, so empty storage emits 0.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CountOpenAppCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val count = value[PreferenceKey.PREF_KEY_COUNT_OPEN_APP] ?: 0
        collector.emit(count)
    }
}
