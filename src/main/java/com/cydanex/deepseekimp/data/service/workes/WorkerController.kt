/*
 * Starts history sending as one-time WorkManager work and waits for it to end, handing the worker
 * its model by entry name.
 */
package com.cydanex.deepseekimp.data.service.workes

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.cydanex.deepseekimp.data.service.workes.history.HistoryWorkerSender
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class WorkerController @Inject constructor(private val workManager: WorkManager) {
    /** Enqueues the sending of aiModel's history and suspends until that work has ended. */
    suspend fun sendHistory(aiModel: AiModel): WorkInfo {
        val request = OneTimeWorkRequestBuilder<HistoryWorkerSender>()
            .setInputData(workDataOf(HistoryWorkerSender.KEY_AI_MODEL to aiModel.name))
            .build()
        workManager.enqueue(request)
        val info: Flow<WorkInfo?> = workManager.getWorkInfoByIdFlow(request.id)
        // The flow can emit null before WorkManager knows the id, hence filterNotNull. first then
        // waits through ENQUEUED and RUNNING and returns at SUCCEEDED, FAILED or CANCELLED; a
        // failure's output data may carry KEY_ERROR.
        return info.filterNotNull().first { it.state.isFinished }
    }
}
