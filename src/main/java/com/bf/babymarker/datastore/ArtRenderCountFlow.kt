/*
 * Adapts a Preferences flow into a Flow<Int>; every collect wraps the downstream collector in a
 * new ArtRenderCountCollector and collects the upstream through it.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArtRenderCountFlow(
    private val flow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ArtRenderCountCollector(collector))
    }
}
