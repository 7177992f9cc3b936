/*
 * Runs as WorkManager work that Hilt builds with its use cases. WorkerController passes an AiModel
 * entry name under KEY_AI_MODEL. doWork loads that model's history, sends all of it, then stores
 * the reply. Each step runs only if the step before it succeeded, and a use-case error ends the
 * work at once with its message.
 */
package com.cydanex.deepseekimp.data.service.workes.history

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.GetHistoryMessageListUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCase
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Sends a model's stored history to its API and stores the reply; a failure ends the work with
 * the error's text under KEY_ERROR.
 */
@HiltWorker
class HistoryWorkerSender @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendMessageToAiUseCase: SendMessageToAiUseCase,
    private val addChatMessageToHistoryUseCase: AddChatMessageToHistoryUseCase,
    private val getHistoryMessageListUseCase: GetHistoryMessageListUseCase,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing name gives failure with empty output; a name that matches no entry makes
        // valueOf throw instead.
        val aiModel = AiModel.valueOf(inputData.getString(KEY_AI_MODEL) ?: return Result.failure())
        val history = when (val result = getHistoryMessageListUseCase(aiModel)) {
            is UseCaseResult.Success -> result.data
            is UseCaseResult.Error -> return Result.failure(workDataOf(KEY_ERROR to result.message))
        }
        // The reply is stored only after a successful send, so a failed send leaves the history as
        // it was.
        return when (val reply = sendMessageToAiUseCase(history, aiModel)) {
            is UseCaseResult.Success -> {
                addChatMessageToHistoryUseCase(reply.data)
                Result.success()
            }
            is UseCaseResult.Error -> Result.failure(workDataOf(KEY_ERROR to reply.message))
        }
    }

    companion object {
        /**
         * WorkerController writes the model name under this same constant.
         */
        const val KEY_AI_MODEL = "ai_model"
        const val KEY_ERROR = "error"
    }
}
