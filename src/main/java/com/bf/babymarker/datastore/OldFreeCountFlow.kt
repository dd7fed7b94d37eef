/*
 * Presents the source Preferences flow as an Int flow; each collection wraps the downstream
 * collector in OldFreeCountCollector, which does the mapping.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldFreeCountFlow(private val source: Flow<Preferences>) : Flow<Int>{
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(OldFreeCountCollector(collector))
    }
}
