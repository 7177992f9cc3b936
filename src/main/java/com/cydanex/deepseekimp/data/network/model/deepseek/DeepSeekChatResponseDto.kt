package com.cydanex.deepseekimp.data.network.model.deepseek

import com.google.gson.annotations.SerializedName

/**
 * Read through Gson, unlike the request; unannotated fields match JSON keys by exact name, so the
 * snake_case finish_reason is named for finishReason.
 */
data class DeepSeekChatResponseDto(
    val choices: List<Choice>,
    val created: Int,
    val id: String,
    val model: String
) {
    data class Choice(
        @SerializedName("finish_reason") val finishReason: String,
        val index: Int,
        val message: DeepSeekMessageDto,
        @SerializedName("delta") val delta: Delta?
    )

    data class Delta(
        @SerializedName("content") val content: String,
        @SerializedName("role") val role: String
    )
}
