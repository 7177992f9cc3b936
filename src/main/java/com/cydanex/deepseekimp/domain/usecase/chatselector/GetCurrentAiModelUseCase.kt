/*
 * Returns the AI model that AiModelRepository reports as current, suspending while the repository
 * reads it.
 */
package com.cydanex.deepseekimp.domain.usecase.chatselector

import com.cydanex.deepseekimp.data.repository.AiModelRepository
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import javax.inject.Inject

class GetCurrentAiModelUseCase @Inject constructor(private val aiModelRepository: AiModelRepository) {
    suspend operator fun invoke(): AiModel = aiModelRepository.getCurrentAiModel()
}
