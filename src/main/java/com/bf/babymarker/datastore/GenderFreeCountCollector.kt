/*
 * Maps each Preferences snapshot to the gender free count and forwards it downstream; a missing
 * key yields 1, so empty storage emits 1.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class GenderFreeCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKey.PREF_KEY_GENDER_FREE] ?: 1)
    }
}
