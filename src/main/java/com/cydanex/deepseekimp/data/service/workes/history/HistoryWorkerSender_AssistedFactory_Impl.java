package com.cydanex.deepseekimp.data.service.workes.history;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * An implementation of {@link HistoryWorkerSender_AssistedFactory} for creating {@link HistoryWorkerSender} instances.
 * <p>
 * This class delegates the creation of HistoryWorkerSender instances to {@link HistoryWorkerSender_Factory}.
 */
public final class HistoryWorkerSender_AssistedFactory_Impl implements HistoryWorkerSender_AssistedFactory {
  /**
   * Holds the use-case providers; this class only adds the runtime arguments.
   */
  private final HistoryWorkerSender_Factory delegateFactory;

  /**
   * Package-private, so instances come only from the static create methods.
   */
  HistoryWorkerSender_AssistedFactory_Impl(HistoryWorkerSender_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HistoryWorkerSender create(Context appContext, WorkerParameters workerParams) {
    // The runtime arguments pass through unchanged, and the use cases come from the delegate's
    // providers on every call.
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Creates a new instance of {@link Provider} for {@link HistoryWorkerSender_AssistedFactory}.
   * <p>
   * This method provides a way to create provider instances using the {@link HistoryWorkerSender_Factory}.
   *
   * @param delegateFactory The delegate factory used for creating HistoryWorkerSender instances.
   * @return A Provider for creating {@link HistoryWorkerSender_AssistedFactory} instances.
   */
  public static Provider<HistoryWorkerSender_AssistedFactory> create(
      HistoryWorkerSender_Factory delegateFactory) {
    // Each call wraps a new implementation in InstanceFactory, which then always hands back that
    // one implementation.
    return InstanceFactory.create(new HistoryWorkerSender_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Creates a new instance of {@link dagger.internal.Provider} for {@link HistoryWorkerSender_AssistedFactory}.
   * <p>
   * This method provides a way to create provider instances using the {@link HistoryWorkerSender_Factory}.
   *
   * @param delegateFactory The delegate factory used for creating HistoryWorkerSender instances.
   * @return A Provider for creating {@link HistoryWorkerSender_AssistedFactory} instances.
   */
  public static dagger.internal.Provider<HistoryWorkerSender_AssistedFactory> createFactoryProvider(
      HistoryWorkerSender_Factory delegateFactory) {
    // Same as create, but typed as Dagger's own Provider.
    return InstanceFactory.create(new HistoryWorkerSender_AssistedFactory_Impl(delegateFactory));
  }
}
