package com.cydanex.deepseekimp.ui.screens.chatselector.model

import com.cydanex.deepseekimp.domain.model.chat.AiModel

/**
 * firstInitModel is the model the pager opens on (the saved one, then the last choice);
 * currentAiModel follows the pager.
 */
data class ScreenChatSelectorModel(
    val currentAiModel: AiModel = AiModel.entries.first(),
    val firstInitModel: AiModel = AiModel.entries.first(),
    val listAiModel: List<AiModel> = AiModel.entries,
    val showDetailInfo: Boolean = false,
)
