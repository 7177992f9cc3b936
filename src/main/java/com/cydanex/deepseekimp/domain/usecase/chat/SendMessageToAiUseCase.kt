/*
 * Sends the conversation list to an AI model, choosing the repository call by model, and turns the
 * reply or failure into a UseCaseResult.
 */
package com.cydanex.deepseekimp.domain.usecase.chat

import com.cydanex.deepseekimp.data.repository.ChatRepository
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import javax.inject.Inject

class SendMessageToAiUseCase @Inject constructor(private val chatRepository: ChatRepository) {
    suspend operator fun invoke(
        models: List<ChatItemModel>,
        aiModel: AiModel
    ): UseCaseResult<ChatItemModel> {
        // Any Exception from either repository call becomes an Error result instead of propagating
        // to the caller.
        try {
            // Every model other than DeepSeek is sent through the Qwen endpoint
            val result = if (aiModel == AiModel.DEEEP_SEEK) {
                chatRepository.sendMessageToAiDeep(models, aiModel)
            } else {
                chatRepository.sendMessageToAiQwen(models, aiModel)
            }

            return UseCaseResult.Success(result)
        } catch (e: Exception) {
            // A null exception message falls back to a fixed text, so Error always carries a
            // string.
            return UseCaseResult.Error(e.message ?: "Unknown error")
        }
    }
}
