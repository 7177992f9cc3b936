/*
 * Records one chat item in history by passing it unchanged to the repository's addChatModel.
 */
package com.cydanex.deepseekimp.domain.usecase.chat

import com.cydanex.deepseekimp.data.repository.ChatRepository
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import javax.inject.Inject

class AddChatMessageToHistoryUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
) {
    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(model: ChatItemModel) {
        chatRepository.addChatModel(model)
    }
}
