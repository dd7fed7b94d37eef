/*
 * Maps each Preferences snapshot to the first-time-install flag, and emits true downstream
 * whenever that key is absent from the snapshot.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirstTimeInstallCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKey.PREF_KEY_FIRST_TIME_INSTALL] ?: true)
    }
}
