/*
 * One role and content pair in a chat request, built per message by ChatRepository.
 */
package com.cydanex.deepseekimp.data.network.model.deepseek

import kotlinx.serialization.Serializable

@Serializable
data class DeepSeekMessageDto(
    val role: String,
    val content: String
)
