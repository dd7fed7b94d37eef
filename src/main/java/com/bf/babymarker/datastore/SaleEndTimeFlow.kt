/*
 * Adapts a Preferences flow into a Long flow. Each collect call subscribes to the source again
 * through a new SaleEndTimeCollector.
 */
package com.bf.babymarker.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class SaleEndTimeFlow(
    private val source: Flow<Preferences>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(SaleEndTimeCollector(collector))
    }
}
