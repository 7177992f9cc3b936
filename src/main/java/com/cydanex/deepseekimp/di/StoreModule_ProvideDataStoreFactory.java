/*
 * Dagger factory for the settings DataStore: it takes the application context from a provider and
 * delegates to StoreModule.provideDataStore.
 */
package com.cydanex.deepseekimp.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps StoreModule.provideDataStore.
 */
public final class StoreModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public StoreModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Creates a new DataStore on each call; this class keeps none, so one per file rests on the
    // @Singleton binding.
    return provideDataStore(contextProvider.get());
  }

  public static StoreModule_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
    return new StoreModule_ProvideDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideDataStore(Context context) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideDataStore(context));
  }
}
