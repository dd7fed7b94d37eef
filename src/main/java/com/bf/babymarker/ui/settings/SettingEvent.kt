/*
 * Seven singleton events, one for each settings action. Because the class is sealed, a when over
 * them must cover all seven or have an else branch.
 */
package com.bf.babymarker.ui.settings

/**
 * One event per settings row; SettingsFragment reacts to each one.
 */
sealed class SettingEvent {
    object HandleRateApp : SettingEvent()
    object HandleShareApp : SettingEvent()
    object HandleSendFeedback : SettingEvent()
    object HandleGoPremiumUpgrade : SettingEvent()
    object HandleSeeMySubscription : SettingEvent()
    object HandleOpenTerms : SettingEvent()
    object HandleOpenPrivacy : SettingEvent()
}
