/*
 * Hilt module that builds the single OkHttpClient behind ChatApi, with the key and logging
 * interceptors.
 */
package com.cydanex.deepseekimp.di

import com.cydanex.deepseekimp.data.network.utils.AddHeaderTokenInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /** BASIC logs neither the key header nor the bodies, so a streamed reply is not buffered. */
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * Interceptors run in the order they are added, so the Authorization header is set before
     * logging sees the request. readTimeout bounds each wait between reads, 120 seconds, not the
     * whole reply.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        addHeaderTokenInterceptor: AddHeaderTokenInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(addHeaderTokenInterceptor)
        .addInterceptor(loggingInterceptor)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
}
