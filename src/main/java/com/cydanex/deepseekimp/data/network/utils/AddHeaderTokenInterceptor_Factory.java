package com.cydanex.deepseekimp.data.network.utils;

import com.cydanex.deepseekimp.data.datastore.DataStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link AddHeaderTokenInterceptor} instances.
 * <p>
 * This class provides a way to create AddHeaderTokenInterceptor instances using the `DataStoreHelper` instance.
 */
public final class AddHeaderTokenInterceptor_Factory implements Factory<AddHeaderTokenInterceptor> {
  /**
   * Provider of the DataStoreHelper passed to each interceptor.
   */
  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  /**
   * The provider is stored, not resolved, so the helper is first fetched in get().
   */
  public AddHeaderTokenInterceptor_Factory(Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public AddHeaderTokenInterceptor get() {
    // Each call yields a new interceptor; whether interceptors share one DataStoreHelper depends
    // on the provider's scope.
    return newInstance(dataStoreHelperProvider.get());
  }

  /**
   * Creates a new instance of {@link AddHeaderTokenInterceptor_Factory}.
   * <p>
   * This method provides a way to create factory instances using the `DataStoreHelper` instance.
   *
   * @param dataStoreHelperProvider A Provider that returns the DataStoreHelper instance.
   * @return A Factory for creating AddHeaderTokenInterceptor instances.
   */
  public static AddHeaderTokenInterceptor_Factory create(
      javax.inject.Provider<DataStoreHelper> dataStoreHelperProvider) {
    // Wraps the provider without calling it.
    return new AddHeaderTokenInterceptor_Factory(dataStoreHelperProvider);
  }

  /**
   * Creates a new instance of {@link AddHeaderTokenInterceptor}.
   *
   * @param dataStoreHelper The DataStoreHelper passed to the interceptor.
   * @return A new AddHeaderTokenInterceptor instance.
   */
  public static AddHeaderTokenInterceptor newInstance(DataStoreHelper dataStoreHelper) {
    // Builds the interceptor from a helper the caller already holds.
    return new AddHeaderTokenInterceptor(dataStoreHelper);
  }
}
