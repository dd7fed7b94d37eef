/*
 * Adapts a Preferences flow into an Int flow. Each collect call subscribes to the source again
 * through a new RatePointCollector.
 */
package com.bf.babymarker.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class RatePointFlow(
    private val source: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(RatePointCollector(collector))
    }
}
