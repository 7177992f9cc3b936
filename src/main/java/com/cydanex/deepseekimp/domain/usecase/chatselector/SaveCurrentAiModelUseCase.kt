/*
 * Hands the given AI model to AiModelRepository to be stored as the current one, suspending until
 * the repository returns.
 */
package com.cydanex.deepseekimp.domain.usecase.chatselector

import com.cydanex.deepseekimp.data.repository.AiModelRepository
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import javax.inject.Inject

class SaveCurrentAiModelUseCase @Inject constructor(private val aiModelRepository: AiModelRepository) {
    suspend operator fun invoke(aiModel: AiModel) = aiModelRepository.saveCurrentAiModel(aiModel)
}
