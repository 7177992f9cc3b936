/*
 * Lets Hilt's worker factory build HistoryWorkerSender with assisted context and worker
 * parameters.
 */
package com.cydanex.deepseekimp.data.service.workes.history;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface HistoryWorkerSender_AssistedFactory extends WorkerAssistedFactory<HistoryWorkerSender> {
}
