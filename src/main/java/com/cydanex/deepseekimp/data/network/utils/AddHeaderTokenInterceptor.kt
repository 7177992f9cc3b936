/*
 * Runs on each request of the shared OkHttp client, and is added before the logging interceptor,
 * so logging sees the header already set.
 */
package com.cydanex.deepseekimp.data.network.utils

import com.cydanex.deepseekimp.data.datastore.DataStoreHelper
import com.cydanex.deepseekimp.data.network.api.ChatApi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds `Authorization: Bearer <key>` with the key of the API being called.
 */
class AddHeaderTokenInterceptor @Inject constructor(
    private val dataStoreHelper: DataStoreHelper
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = runBlocking {
            // Example: qwenBaseUrl plus chat/completions starts with qwenBaseUrl and gets the Qwen
            // key, while every other URL gets the DeepSeek key; an unset key leaves only "Bearer "
            // in the header.
            if (request.url.toString().startsWith(ChatApi.qwenBaseUrl)) dataStoreHelper.getQwenKey()
            else dataStoreHelper.getDeepSeekKey()
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $key").build())
    }
}
