/*
 * Dagger factory for SnackBarService that takes no inputs and shares one factory instance.
 */
package com.cydanex.deepseekimp.di;

import com.cydanex.deepseekimp.domain.utils.SnackBarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Service_ProvideSnackBarServiceFactory implements Factory<SnackBarService> {
  @Override
  public SnackBarService get() {
    return provideSnackBarService();
  }

  public static Service_ProvideSnackBarServiceFactory create() {
    // The holder class defers creating the shared factory until create() first reads INSTANCE.
    return InstanceHolder.INSTANCE;
  }

  public static SnackBarService provideSnackBarService() {
    // A null result from Service fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(Service.INSTANCE.provideSnackBarService());
  }

  private static final class InstanceHolder {
    private static final Service_ProvideSnackBarServiceFactory INSTANCE = new Service_ProvideSnackBarServiceFactory();
  }
}
