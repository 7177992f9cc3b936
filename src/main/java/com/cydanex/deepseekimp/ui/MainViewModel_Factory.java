/*
 * Supplies MainViewModel objects for dependency injection from three providers: a
 * RemoveConfigureController, a DataStoreHelper and a SnackBarService. The constructor stores the
 * providers, and each get call reads every one of them once and passes the results to the view
 * model constructor in that order.
 */
package com.cydanex.deepseekimp.ui;

import com.cydanex.deepseekimp.data.datastore.DataStoreHelper;
import com.cydanex.deepseekimp.data.service.RemoveConfigureController;
import com.cydanex.deepseekimp.domain.utils.SnackBarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<RemoveConfigureController> removeConfigureControllerProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  private final Provider<SnackBarService> snackBarServiceProvider;

  public MainViewModel_Factory(
      Provider<RemoveConfigureController> removeConfigureControllerProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<SnackBarService> snackBarServiceProvider) {
    this.removeConfigureControllerProvider = removeConfigureControllerProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
    this.snackBarServiceProvider = snackBarServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves all three dependencies on every call, so each call returns a new view model; the
    // argument order must match the parameters of newInstance, and the compiler checks this
    // because the three types differ.
    return newInstance(removeConfigureControllerProvider.get(), dataStoreHelperProvider.get(), snackBarServiceProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<RemoveConfigureController> removeConfigureControllerProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider,
      Provider<SnackBarService> snackBarServiceProvider) {
    return new MainViewModel_Factory(removeConfigureControllerProvider, dataStoreHelperProvider, snackBarServiceProvider);
  }

  /**
   * Direct construction path that takes dependencies that are already resolved.
   */
  public static MainViewModel newInstance(RemoveConfigureController removeConfigureController,
      DataStoreHelper dataStoreHelper, SnackBarService snackBarService) {
    return new MainViewModel(removeConfigureController, dataStoreHelper, snackBarService);
  }
}
