/*
 * Turns each Preferences snapshot into the celeb render count and passes it on; an absent key
 * gives 0, unlike the free counts' 1.
 */
package com.bf.babymarker.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CelebRenderCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val celebRenderCount = value[PreferenceKey.PREF_KEY_CELEB_RENDER] ?: 0
        collector.emit(celebRenderCount)
    }
}
