/*
 * Presents the source Preferences flow as a Boolean flow; each collection wraps the downstream
 * collector in IsPremiumCollector, which does the mapping.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsPremiumFlow(private val source: Flow<Preferences>) : Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsPremiumCollector(collector))
    }
}
