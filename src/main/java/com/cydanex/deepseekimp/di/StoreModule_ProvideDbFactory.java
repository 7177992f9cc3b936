/*
 * Dagger factory that builds AppDataBase from a Context obtained through its provider by calling
 * StoreModule's provideDb.
 */
package com.cydanex.deepseekimp.di;

import android.content.Context;

import com.cydanex.deepseekimp.data.database.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideDbFactory implements Factory<AppDataBase> {
  private final Provider<Context> contextProvider;

  public StoreModule_ProvideDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataBase get() {
    // Each call re-invokes provideDb and this class caches nothing, so a single database instance
    // depends on the binding's scope in the component.
    return provideDb(contextProvider.get());
  }

  public static StoreModule_ProvideDbFactory create(Provider<Context> contextProvider) {
    return new StoreModule_ProvideDbFactory(contextProvider);
  }

  public static AppDataBase provideDb(Context context) {
    // A null database from StoreModule throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideDb(context));
  }
}
