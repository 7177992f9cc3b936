package com.cydanex.deepseekimp.ui.screens.chat.model

import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel

/**
 * botWrite is true while a reply is awaited; the input then sends nothing.
 */
data class ChatScreenModel(
    val chatItems: List<ChatItemModel> = emptyList(),
    val botWrite: Boolean = false,
    val inputMessage: String = "",
) {
    fun withAnimationDone(id: String) =
        copy(chatItems = chatItems.map { if (it.id == id) it.copy(alreadyAnimated = true) else it })
}
