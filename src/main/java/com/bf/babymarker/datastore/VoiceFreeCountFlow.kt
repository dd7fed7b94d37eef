/*
 * Adapts a preferences flow into an Int flow of voice free counts, one per upstream snapshot.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceFreeCountFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts a fresh upstream collection through a new wrapping collector.
        upstream.collect(
            VoiceFreeCountCollector<Any?>(collector)
        )
    }
}
