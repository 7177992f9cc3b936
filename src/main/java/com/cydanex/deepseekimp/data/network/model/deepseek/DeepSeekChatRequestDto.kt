/*
 * Holds messages, model and stream flag for kotlinx.serialization.
 */
package com.cydanex.deepseekimp.data.network.model.deepseek

import kotlinx.serialization.Serializable

/**
 * Only stream lacks a default, so every caller must set it.
 */
@Serializable
data class DeepSeekChatRequestDto(
    val messages: List<DeepSeekMessageDto>,
    val model: String = "deepseek-chat",
    val stream: Boolean
)
