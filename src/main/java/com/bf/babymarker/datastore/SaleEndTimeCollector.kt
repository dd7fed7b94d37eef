/*
 * Maps each Preferences snapshot to the stored sale end time as a Long, and emits 0L when the key
 * is absent.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SaleEndTimeCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKey.PREF_KEY_SALE_END_TIME] ?: 0L)
    }
}
