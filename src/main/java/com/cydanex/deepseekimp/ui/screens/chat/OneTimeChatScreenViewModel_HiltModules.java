/*
 * Registers OneTimeChatScreenViewModel with Hilt's view model lookup. KeyModule adds a true entry
 * keyed by the class to the key set map, and BindsModule publishes the injected
 * OneTimeChatScreenViewModel as a ViewModel in the view model map under that same key.
 */
package com.cydanex.deepseekimp.ui.screens.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OneTimeChatScreenViewModel_HiltModules {
  private OneTimeChatScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OneTimeChatScreenViewModel.class)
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
    @LazyClassKey(OneTimeChatScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OneTimeChatScreenViewModel viewModel);
  }
}
