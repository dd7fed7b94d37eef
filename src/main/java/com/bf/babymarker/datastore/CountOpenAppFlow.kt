/*
 * Exposes the app-open count as a Flow<Int>; every collect subscribes to the upstream anew through
 * a fresh CountOpenAppCollector.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountOpenAppFlow(
    private val flow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(CountOpenAppCollector(collector))
    }
}
