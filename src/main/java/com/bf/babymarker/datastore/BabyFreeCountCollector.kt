/*
 * Maps each Preferences snapshot to the baby free count and forwards it downstream; a missing key
 * yields 1, so empty storage emits 1.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BabyFreeCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val babyFreeCount = value[PreferenceKey.PREF_KEY_BABY_FREE] ?: 1
        collector.emit(babyFreeCount)
    }
}
