/*
 * Loads the stored messages for one AI model and wraps them in a success result.
 */
package com.cydanex.deepseekimp.domain.usecase.chat

import com.cydanex.deepseekimp.data.repository.ChatRepository
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import javax.inject.Inject

class GetHistoryMessageListUseCase @Inject constructor(private val chatRepository: ChatRepository) {
    /**
     * This always returns Success, because no exception is caught here, so a repository failure
     * propagates instead of becoming an Error result.
     */
    suspend operator fun invoke(aiModel: AiModel): UseCaseResult<List<ChatItemModel>> {
        val result = chatRepository.getChatHistory(aiModel)
        return UseCaseResult.Success(result)
    }
}
