package com.cydanex.deepseekimp.domain.model.chat

import java.util.UUID

/**
 * One chat message. id is unique per message, since the chat list keys its rows on it.
 */
data class ChatItemModel(
    val id: String = UUID.randomUUID().toString(),
    val author: Author,
    val message: String,
    val alreadyAnimated: Boolean = false,
    val aiModel: AiModel,
    val timestamp: Long = System.currentTimeMillis()
)
