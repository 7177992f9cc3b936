package com.cydanex.deepseekimp.ui.screens.chat;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class-key name of HistoryChatScreenViewModel's entry in Hilt's view-model maps, in the form Dagger generates.
 */
@IdentifierNameString
public final class HistoryChatScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HistoryChatScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cydanex.deepseekimp.ui.screens.chat.HistoryChatScreenViewModel";
}
