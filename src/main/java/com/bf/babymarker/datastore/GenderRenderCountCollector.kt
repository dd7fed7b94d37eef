/*
 * Maps each Preferences snapshot to the stored gender render count, and emits 0 downstream when
 * the key is absent.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GenderRenderCountCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKey.PREF_KEY_GENDER_RENDER] ?: 0)
    }
}
