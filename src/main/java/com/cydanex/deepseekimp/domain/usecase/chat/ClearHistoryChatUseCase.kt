/*
 * Clears the chat history kept for one AI model by delegating to the repository.
 */
package com.cydanex.deepseekimp.domain.usecase.chat

import com.cydanex.deepseekimp.data.repository.ChatRepository
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import javax.inject.Inject

class ClearHistoryChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
) {
    /**
     * Nothing is returned or caught here, so a repository failure propagates to the caller.
     */
    suspend operator fun invoke(aiModel: AiModel) {
        chatRepository.clearChatHistory(aiModel)
    }
}
