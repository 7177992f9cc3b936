/*
 * Declares the hook through which a MainActivity instance receives its injected dependencies.
 */
package com.cydanex.deepseekimp.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
