package com.cydanex.deepseekimp.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class-key name of MainViewModel's entry in Hilt's view-model maps, in the form Dagger generates.
 */
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cydanex.deepseekimp.ui.MainViewModel";
}
