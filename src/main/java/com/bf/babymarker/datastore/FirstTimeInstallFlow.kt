/*
 * Presents a Preferences flow as a Boolean flow; every collection routes source emissions through
 * a FirstTimeInstallCollector wrapping the downstream collector.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstTimeInstallFlow(private val source: Flow<Preferences>) : Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FirstTimeInstallCollector(collector))
    }
}
