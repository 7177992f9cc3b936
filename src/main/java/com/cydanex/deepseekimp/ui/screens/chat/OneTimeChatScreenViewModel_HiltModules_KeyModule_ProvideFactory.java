/*
 * Wraps OneTimeChatScreenViewModel_HiltModules.KeyModule.provide as a Factory of Boolean whose
 * single shared instance comes from a nested holder class.
 */
package com.cydanex.deepseekimp.ui.screens.chat;

import dagger.internal.Factory;

public final class OneTimeChatScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant result into a Boolean on each call.
    return provide();
  }

  public static OneTimeChatScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same shared instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OneTimeChatScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OneTimeChatScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OneTimeChatScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
