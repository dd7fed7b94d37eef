/*
 * Maps each Preferences snapshot to the celeb free count and forwards it downstream; a missing key
 * yields 1, so empty storage emits 1.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CelebFreeCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val celebFreeCount = value[PreferenceKey.PREF_KEY_CELEB_FREE] ?: 1
        collector.emit(celebFreeCount)
    }
}
