/*
 * Builds the app's HTTP clients for Hilt. Each feature gets its own ApiService singleton, told
 * apart only by a @Named qualifier, so an injection point must carry the matching name or Hilt
 * cannot pick a binding. The helper interfaces are bound to their concrete classes, and
 * NetworkRepository is built from those concrete helpers. The career feature is the exception: its
 * helper interface is itself the Retrofit service, using a plain-text converter instead of Gson
 * and no decrypting interceptor.
 */
package com.bf.babymarker.di

import com.bf.babymarker.network_platform.ApiService
import com.bf.babymarker.network_platform.NetworkRepository
import com.bf.babymarker.network_platform.api_helper.ArtHelper
import com.bf.babymarker.network_platform.api_helper.BabyAlignHelper
import com.bf.babymarker.network_platform.api_helper.BabyHelper
import com.bf.babymarker.network_platform.api_helper.CelebHelper
import com.bf.babymarker.network_platform.api_helper.GenderHelper
import com.bf.babymarker.network_platform.api_helper.IArtHelper
import com.bf.babymarker.network_platform.api_helper.IBabyAlignHelper
import com.bf.babymarker.network_platform.api_helper.IBabyHelper
import com.bf.babymarker.network_platform.api_helper.ICareerHelper
import com.bf.babymarker.network_platform.api_helper.ICelebHelper
import com.bf.babymarker.network_platform.api_helper.IGenderHelper
import com.bf.babymarker.network_platform.api_helper.IOldHelper
import com.bf.babymarker.network_platform.api_helper.IVoiceHelper
import com.bf.babymarker.network_platform.api_helper.OldHelper
import com.bf.babymarker.network_platform.api_helper.VoiceHelper
import com.bf.babymarker.utils.config
import com.bf.babymarker.utils.remote_data.DecryptInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * One Retrofit client per feature: each has its own base URL and reply key from the native config,
 * and its replies are decrypted by DecryptInterceptor before Gson reads them.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Every call builds a fresh OkHttpClient, so the features share no connection pool or cache.
     * The decrypting interceptor is the client's only one, so it sees each raw reply before Gson
     * does. Retrofit rejects a baseUrl whose path does not end in a slash, so each config base
     * must end with one.
     */
    private fun createService(baseUrl: String, key: String): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(DecryptInterceptor(key)).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * The qualifier, not the type, keeps the seven ApiService bindings apart. Each is built once,
     * the first time its name is injected.
     */
    @Provides
    @Singleton
    @Named("BabyPredict")
    fun provideBabyRetrofit(): ApiService = createService(config.babyBase(), config.babyKey())

    @Provides
    @Singleton
    @Named("BabyAlign")
    fun provideBabyAlignRetrofit(): ApiService = createService(config.babyAlign(), config.babyAlignKey())

    @Provides
    @Singleton
    @Named("OldEffect")
    fun provideOldRetrofit(): ApiService = createService(config.oldBase(), config.oldKey())

    @Provides
    @Singleton
    @Named("GenderBender")
    fun provideGenderRetrofit(): ApiService = createService(config.genderBase(), config.genderKey())

    @Provides
    @Singleton
    @Named("Celebrity")
    fun provideCelebRetrofit(): ApiService = createService(config.celebBase(), config.celebKey())

    @Provides
    @Singleton
    @Named("CelebVoice")
    fun provideVoiceRetrofit(): ApiService = createService(config.voiceBase(), config.voiceKey())

    @Provides
    @Singleton
    @Named("AIArt")
    fun provideArtRetrofit(): ApiService = createService(config.artBase(), config.artKey())

    /**
     * ICareerHelper calls absolute URLs and reads the encrypted reply as a String itself. When the
     * setting babymarker.careerBase is set, its scheme, host and port replace those of each URL.
     */
    @Provides
    @Singleton
    @Named("career")
    fun provideCareerHelper(): ICareerHelper = Retrofit.Builder()
        .baseUrl("https://faceswap.swap-backend.example/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val base = System.getProperty("babymarker.careerBase")?.toHttpUrlOrNull()
            // The property is read on every request, so setting it at run time redirects the next
            // call. A value that does not parse as an HTTP URL gives null, and the request goes
            // out unchanged.
            val url = chain.request().url
            // Only scheme, host and port are swapped; path, query and headers stay. A request to
            // some path on the built-in host therefore goes to the same path on the override host.
            // A base without an explicit port takes its scheme's default, 80 for http.
            chain.proceed(if (base == null) chain.request() else chain.request().newBuilder()
                .url(url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
        }.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(ICareerHelper::class.java)

    /**
     * These interface bindings are unscoped: each only maps an interface to its class, and the
     * instance handed over is whatever the concrete class's own scope gives.
     */
    @Provides
    fun provideBabyHelper(apiHelper: BabyHelper): IBabyHelper = apiHelper

    @Provides
    fun provideBabyAlignHelper(apiHelper: BabyAlignHelper): IBabyAlignHelper = apiHelper

    @Provides
    fun provideOldHelper(apiHelper: OldHelper): IOldHelper = apiHelper

    @Provides
    fun provideGenderHelper(apiHelper: GenderHelper): IGenderHelper = apiHelper

    @Provides
    fun provideCelebHelper(apiHelper: CelebHelper): ICelebHelper = apiHelper

    @Provides
    fun provideVoiceHelper(apiHelper: VoiceHelper): IVoiceHelper = apiHelper

    @Provides
    fun provideArtHelper(apiHelper: ArtHelper): IArtHelper = apiHelper

    /**
     * Takes the concrete helper classes rather than the interfaces bound above, so changing an
     * interface binding does not change what the repository uses; the repository itself is built
     * once for the app.
     */
    @Provides
    @Singleton
    fun provideRepository(
        babyHelper: BabyHelper,
        babyAlignHelper: BabyAlignHelper,
        oldHelper: OldHelper,
        genderHelper: GenderHelper,
        celebHelper: CelebHelper,
        voiceHelper: VoiceHelper,
        artHelper: ArtHelper
    ): NetworkRepository = NetworkRepository(
        babyHelper, babyAlignHelper, oldHelper, genderHelper, celebHelper, voiceHelper, artHelper
    )
}
