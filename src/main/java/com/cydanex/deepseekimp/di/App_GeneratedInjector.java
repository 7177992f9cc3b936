package com.cydanex.deepseekimp.di;

/**
 * Injector for the App, implemented by SingletonC.
 */
public interface App_GeneratedInjector {
  /**
   * Fills the App's injected members from bindings in the singleton component.
   */
  void injectApp(App app);
}
