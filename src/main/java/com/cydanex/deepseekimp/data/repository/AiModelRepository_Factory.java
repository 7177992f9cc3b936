package com.cydanex.deepseekimp.data.repository;

import com.cydanex.deepseekimp.data.datastore.DataStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link AiModelRepository} instances.
 * <p>
 * This class creates AiModelRepository instances when Dagger needs to inject an instance of this class.
 */
public final class AiModelRepository_Factory implements Factory<AiModelRepository> {
  /**
   * Provider of the DataStoreHelper passed to each AiModelRepository.
   */
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  /**
   * The provider is stored, not resolved, until get() runs.
   */
  public AiModelRepository_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public AiModelRepository get() {
    // Each call builds a new repository; whether repositories share one DataStoreHelper depends on
    // the provider's scope.
    return newInstance(dataStoreHelperProvider.get());
  }

  /**
   * Creates a new instance of {@link AiModelRepository_Factory}.
   * <p>
   * This method provides a way to create factory instances using the `DataStoreHelper` instance.
   *
   * @param dataStoreHelperProvider A Provider that returns the DataStoreHelper instance.
   * @return A Factory for creating AiModelRepository instances.
   */
  public static AiModelRepository_Factory create(
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    // Wraps the provider without calling it.
    return new AiModelRepository_Factory(dataStoreHelperProvider);
  }

  /**
   * Creates a new instance of {@link AiModelRepository}.
   *
   * @param dataStoreHelper The DataStoreHelper passed to the repository.
   * @return A new AiModelRepository instance.
   */
  public static AiModelRepository newInstance(DataStoreHelper dataStoreHelper) {
    // Builds the repository from a helper the caller already holds.
    return new AiModelRepository(dataStoreHelper);
  }
}
