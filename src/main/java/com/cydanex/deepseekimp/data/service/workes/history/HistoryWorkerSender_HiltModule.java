package com.cydanex.deepseekimp.data.service.workes.history;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A module binding {@link HistoryWorkerSender_AssistedFactory} as a {@link WorkerAssistedFactory}.
 * <p>
 * The factory is put into a Dagger multibinding map, keyed by the worker's class name.
 */
@dagger.Module
public interface HistoryWorkerSender_HiltModule {
  /**
   * A worker is looked up by its class name, so this key must equal the worker's full class name
   * and must change with any rename or move.
   */
  @Binds
  @IntoMap
  @StringKey("com.cydanex.deepseekimp.data.service.workes.history.HistoryWorkerSender")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      HistoryWorkerSender_AssistedFactory assistedFactory);
}
