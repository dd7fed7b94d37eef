/*
 * Hilt-enabled application class that, on every app start, forces the dark theme for the whole app
 * before any screen is shown.
 */
package com.bf.babymarker

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class BabyApplication : Hilt_BabyApplication() {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
}
