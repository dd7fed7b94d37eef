/*
 * Adapts a preferences flow into an Int flow of voice render counts, one per upstream snapshot.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceRenderCountFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts a fresh upstream collection through a new wrapping collector.
        upstream.collect(
            VoiceRenderCountCollector<Any?>(collector)
        )
    }
}
