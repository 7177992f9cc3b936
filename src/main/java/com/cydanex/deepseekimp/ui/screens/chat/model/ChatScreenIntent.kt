/*
 * Actions a chat screen sends to its view model: text typed, send tapped, a message's animation
 * finished.
 */
package com.cydanex.deepseekimp.ui.screens.chat.model

sealed interface ChatScreenIntent {
    data class OnMessageInput(val message: String) : ChatScreenIntent
    data object OnMessageSendClick : ChatScreenIntent
    data class AnimationDoneMsg(val id: String) : ChatScreenIntent
}
