/*
 * Hilt bindings in the app-wide component: an unqualified Context parameter of other providers
 * resolves to the application context, and AdHelper is built once from it and shared.
 */
package com.bf.babymarker.di

import android.content.Context
import com.bf.babymarker.utils.iron_source.AdHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the application context and one AdHelper for the whole app; the AdHelper starts the ad
 * SDK when it is first injected.
 */
@Module
@InstallIn(SingletonComponent::class)
class AdsModule {

    /**
     * Lets constructors and providers ask for a plain Context; what they get is always the
     * application context, never an activity.
     */
    @Provides
    fun provideAppContext(@ApplicationContext appContext: Context): Context = appContext

    @Provides
    @Singleton
    fun provideAdHelper(context: Context): AdHelper = AdHelper(context)
}
