package com.cydanex.deepseekimp.ui.screens.chat;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class-key name of OneTimeChatScreenViewModel's entry in Hilt's view-model maps, in the form Dagger generates.
 */
@IdentifierNameString
public final class OneTimeChatScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OneTimeChatScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cydanex.deepseekimp.ui.screens.chat.OneTimeChatScreenViewModel";
}
