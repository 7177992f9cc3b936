package com.cydanex.deepseekimp.domain.usecase.chat

import com.cydanex.deepseekimp.data.repository.ChatRepository
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import javax.inject.Inject

class SendMessageToAiUseCaseStream @Inject constructor(private val chatRepository: ChatRepository) {
    /**
     * Sends with stream = true and returns the reply put together from its chunks; a failure
     * becomes an Error result.
     */
    suspend operator fun invoke(
        models: List<ChatItemModel>,
        aiModel: AiModel
    ): UseCaseResult<ChatItemModel> = try {
        UseCaseResult.Success(chatRepository.sendMessageToAiStream(models, aiModel))
    } catch (e: Exception) {
        UseCaseResult.Error(e.message ?: "Unknown error")
    }
}
