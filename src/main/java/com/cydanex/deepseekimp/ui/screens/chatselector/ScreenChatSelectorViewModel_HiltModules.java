/*
 * Registers ScreenChatSelectorViewModel with Hilt's view model lookup through two Dagger modules,
 * and the private constructor keeps the outer holder from being instantiated. BindsModule puts the
 * view model into a map keyed by its class. KeyModule adds the same class key to the key set with
 * a true value.
 */
package com.cydanex.deepseekimp.ui.screens.chatselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScreenChatSelectorViewModel_HiltModules {
  private ScreenChatSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScreenChatSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScreenChatSelectorViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScreenChatSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the class key being in the key set matters.
      return true;
    }
  }
}
