/*
 * Exposes the constant from HistoryChatScreenViewModel_HiltModules.KeyModule.provide as a Factory
 * of Boolean, sharing one instance held in a nested holder class.
 */
package com.cydanex.deepseekimp.ui.screens.chat;

import dagger.internal.Factory;

public final class HistoryChatScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryChatScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same shared instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryChatScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder class is first initialized, on the first create call; the JVM runs
     * this initialization only once, even when calls arrive concurrently.
     */
    private static final HistoryChatScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryChatScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
