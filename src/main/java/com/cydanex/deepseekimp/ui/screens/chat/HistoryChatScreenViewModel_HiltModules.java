/*
 * Registers HistoryChatScreenViewModel with Hilt's view model lookup through two modules.
 * KeyModule adds an entry keyed by the class to the key set, and BindsModule exposes the injected
 * HistoryChatScreenViewModel as a ViewModel in the view model map under the same class key.
 */
package com.cydanex.deepseekimp.ui.screens.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HistoryChatScreenViewModel_HiltModules {
  private HistoryChatScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HistoryChatScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HistoryChatScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HistoryChatScreenViewModel viewModel);
  }
}
