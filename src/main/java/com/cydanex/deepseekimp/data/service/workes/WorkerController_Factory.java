package com.cydanex.deepseekimp.data.service.workes;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link WorkerController} instances.
 * <p>
 * This class creates WorkerController instances when Dagger needs to inject an instance of this class.
 */
public final class WorkerController_Factory implements Factory<WorkerController> {
  /**
   * Provider of the WorkManager passed to each WorkerController.
   */
  private final Provider<WorkManager> workManagerProvider;

  /**
   * The provider is stored unresolved until get() runs.
   */
  public WorkerController_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkerController get() {
    // Each call builds a new controller; whether controllers share one WorkManager depends on the
    // provider's scope.
    return newInstance(workManagerProvider.get());
  }

  /**
   * Creates a new instance of {@link WorkerController_Factory}.
   * <p>
   * This method provides a way to create factory instances using the `WorkManager` instance.
   *
   * @param workManagerProvider A Provider that returns the WorkManager instance.
   * @return A Factory for creating WorkerController instances.
   */
  public static WorkerController_Factory create(
      javax.inject.Provider<WorkManager> workManagerProvider) {
    // Wraps the provider without calling it.
    return new WorkerController_Factory(workManagerProvider);
  }

  /**
   * Creates a new instance of {@link WorkerController}.
   *
   * @param workManager The WorkManager passed to the controller.
   * @return A new WorkerController instance.
   */
  public static WorkerController newInstance(WorkManager workManager) {
    // Builds the controller from a WorkManager the caller already holds.
    return new WorkerController(workManager);
  }
}
