/*
 * Adapts a flow of Preferences snapshots into a flow of the art render count. emit reduces each
 * snapshot to that one key and forwards the Int to the wrapped collector.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ArtRenderCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    /**
     * One Int per Preferences snapshot; unrelated key changes still re-emit the same count.
     */
    override suspend fun emit(value: Preferences) {
        // Missing key reads as 0: nothing rendered yet, unlike the free counts which start at 1.
        val artRenderCount = value[PreferenceKey.PREF_KEY_ART_RENDER] ?: 0
        collector.emit(artRenderCount)
    }
}
