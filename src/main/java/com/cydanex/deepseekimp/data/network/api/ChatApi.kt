package com.cydanex.deepseekimp.data.network.api

import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekChatRequestDto
import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekChatResponseDto
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The chat-completions endpoints of DeepSeek and of Qwen's OpenAI-compatible mode. Both take the
 * same request and answer in the same shape; the URL says which service is called.
 */
interface ChatApi {
    @POST
    suspend fun sendMessage(@Url url: String, @Body request: DeepSeekChatRequestDto): DeepSeekChatResponseDto

    /** Server-sent events, one `data: <chunk>` line each, ending with `data: [DONE]`. */
    @Streaming
    @POST
    suspend fun sendMessageStream(@Url url: String, @Body request: DeepSeekChatRequestDto): ResponseBody

    companion object {
        /** Settings: system properties point the base URLs elsewhere, the real services by default. */
        val deepSeekBaseUrl: String
            get() = System.getProperty("deepseekimp.deepseek.url") ?: "https://api.deepseek.com/"
        val qwenBaseUrl: String
            get() = System.getProperty("deepseekimp.qwen.url")
                ?: "https://dashscope.aliyuncs.com/compatible-mode/v1/"
        const val CHAT_COMPLETIONS = "chat/completions"
    }
}
