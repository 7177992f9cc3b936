package com.cydanex.deepseekimp.data.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link DataStoreHelper} instances.
 * <p>
 * This class provides a way to create DataStoreHelper instances using the `DataStore<Preferences>` instance.
 */
public final class DataStoreHelper_Factory implements Factory<DataStoreHelper> {

  /**
   * Provider of the DataStore instance passed to each DataStoreHelper.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The provider is only stored here; it is first called in get().
   */
  public DataStoreHelper_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreHelper get() {
    // Each call asks the provider again, so whether helpers share one DataStore depends on that
    // provider's scope.
    return newInstance(dataStoreProvider.get());
  }

  /**
   * Creates a new instance of {@link DataStoreHelper_Factory}.
   * <p>
   * This method provides a way to create factory instances using the `DataStore<Preferences>` instance.
   *
   * @param dataStoreProvider A Provider that returns the DataStore instance.
   * @return A Factory for creating DataStoreHelper instances.
   */
  public static DataStoreHelper_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    // Wraps the provider without calling it.
    return new DataStoreHelper_Factory(dataStoreProvider);
  }

  /**
   * Creates a new instance of {@link DataStoreHelper}.
   *
   * @param dataStore A DataStore instance used for data storage.
   * @return A new DataStoreHelper instance.
   */
  public static DataStoreHelper newInstance(DataStore<Preferences> dataStore) {
    // Builds the helper from a DataStore the caller already holds.
    return new DataStoreHelper(dataStore);
  }
}
