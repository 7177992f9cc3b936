package com.cydanex.deepseekimp.ui.screens.chatselector;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class-key name of ScreenChatSelectorViewModel's entry in Hilt's view-model maps, in the form Dagger generates.
 */
@IdentifierNameString
public final class ScreenChatSelectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ScreenChatSelectorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cydanex.deepseekimp.ui.screens.chatselector.ScreenChatSelectorViewModel";
}
