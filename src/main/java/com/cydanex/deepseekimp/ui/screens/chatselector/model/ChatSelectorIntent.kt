/*
 * Actions from the selector screen: show or hide detail info, and the pager reporting a model.
 */
package com.cydanex.deepseekimp.ui.screens.chatselector.model

import com.cydanex.deepseekimp.domain.model.chat.AiModel

sealed interface ChatSelectorIntent {
    data object ShowDetailInfo : ChatSelectorIntent
    data object HideDetailInfo : ChatSelectorIntent
    data class SelectAiModel(val aiModel: AiModel) : ChatSelectorIntent
}
