/*
 * Each public handler wraps its event and hands it to send. send emits the event from a coroutine
 * in viewModelScope, so a handler returns at once, and emission stops when the view model is
 * cleared.
 */
package com.bf.babymarker.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Turns the taps on the settings rows (bound in fragment_settings) into [SettingEvent]s. The flow
 * keeps no replay, so an event reaches only a collector that is already listening.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor() : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event. With no collector it returns at once and the event is dropped.
     */
    private val _settingEvent = MutableSharedFlow<SettingEvent>()
    val settingEvent: SharedFlow<SettingEvent> = _settingEvent

    fun handleRateApp() = send(SettingEvent.HandleRateApp)

    fun handleShareApp() = send(SettingEvent.HandleShareApp)

    fun handleSendFeedback() = send(SettingEvent.HandleSendFeedback)

    fun handleGoPremiumUpgrade() = send(SettingEvent.HandleGoPremiumUpgrade)

    fun handleSeeMySubscription() = send(SettingEvent.HandleSeeMySubscription)

    fun handleOpenTerms() = send(SettingEvent.HandleOpenTerms)

    fun handleOpenPrivacy() = send(SettingEvent.HandleOpenPrivacy)

    private fun send(event: SettingEvent) {
        // Launching one coroutine per event keeps the handlers non-suspending, so a layout binding
        // can call them directly.
        viewModelScope.launch { _settingEvent.emit(event) }
    }
}
