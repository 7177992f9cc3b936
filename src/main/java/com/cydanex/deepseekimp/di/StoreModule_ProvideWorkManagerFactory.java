/*
 * Dagger factory for WorkManager: it takes the application context from a provider and delegates
 * to StoreModule.provideWorkManager.
 */
package com.cydanex.deepseekimp.di;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps StoreModule.provideWorkManager.
 */
public final class StoreModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public StoreModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // Unscoped, but each call returns the process's one WorkManager instance.
    return provideWorkManager(contextProvider.get());
  }

  public static StoreModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new StoreModule_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideWorkManager(context));
  }
}
