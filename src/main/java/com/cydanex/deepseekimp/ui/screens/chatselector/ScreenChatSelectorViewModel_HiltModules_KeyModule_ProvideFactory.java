/*
 * Serves KeyModule's Boolean entry as a Factory, and each get() call delegates to
 * KeyModule.provide(), which returns true.
 */
package com.cydanex.deepseekimp.ui.screens.chatselector;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScreenChatSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScreenChatSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScreenChatSelectorViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder creates the single shared factory only on the first create() call, and the
  // JVM's class-initialization rules make that creation thread-safe.
  private static final class InstanceHolder {
    private static final ScreenChatSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScreenChatSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
