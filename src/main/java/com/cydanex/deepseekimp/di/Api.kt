/*
 * Hilt module that builds the one ChatApi used for both services.
 */
package com.cydanex.deepseekimp.di

import com.cydanex.deepseekimp.data.network.api.ChatApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * Retrofit requires the base URL to end with a slash, so a deepSeekBaseUrl set by property must
 * too; Gson converts the request and response DTOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object Api {
    /** Each call names its full URL; the base URL only completes Retrofit's setup. */
    @Provides
    @Singleton
    fun provideChatApi(okHttpClient: OkHttpClient): ChatApi = Retrofit.Builder()
        .baseUrl(ChatApi.deepSeekBaseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ChatApi::class.java)
}
