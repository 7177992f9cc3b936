package com.cydanex.deepseekimp.data.service

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import javax.inject.Inject

/**
 * The remote configuration client: it reads the API keys from the configuration URL.
 */
class RemoveConfigureController @Inject constructor() {
    private val client = OkHttpClient()

    data class RemoteConfig(
        @SerializedName("deepseek_api_key") val deepSeekKey: String,
        @SerializedName("qwen_api_key") val qwenKey: String
    )

    /** Throws when the configuration can't be had. */
    suspend fun fetchConfig(): RemoteConfig = withContext(Dispatchers.IO) {
        val url = configUrl ?: throw IOException("Remote configuration URL is not set")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Remote configuration: HTTP ${response.code}")
            Gson().fromJson(response.body!!.string(), RemoteConfig::class.java)
        }
    }

    companion object {
        /** Setting: the address of the configuration service (system property). */
        val configUrl: String?
            get() = System.getProperty("deepseekimp.config.url")
    }
}
