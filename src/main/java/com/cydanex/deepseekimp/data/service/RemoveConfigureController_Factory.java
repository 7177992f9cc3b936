package com.cydanex.deepseekimp.data.service;

import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link RemoveConfigureController} instances.
 * <p>
 * This class creates RemoveConfigureController instances when Dagger needs to inject an instance of this class.
 */
public final class RemoveConfigureController_Factory implements Factory<RemoveConfigureController> {
  /**
   * The controller has no dependencies, so every call just constructs a new one.
   */
  @Override
  public RemoveConfigureController get() {
    return newInstance();
  }

  /**
   * Returns the shared {@link RemoveConfigureController_Factory} instance.
   *
   * @return A Factory for creating RemoveConfigureController instances.
   */
  public static RemoveConfigureController_Factory create() {
    // Always returns the same factory instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Creates a new instance of {@link RemoveConfigureController}.
   *
   * @return A new RemoveConfigureController instance.
   */
  public static RemoveConfigureController newInstance() {
    return new RemoveConfigureController();
  }

  /**
   * Holder class to manage the singleton instance of {@link RemoveConfigureController_Factory}.
   */
  private static final class InstanceHolder {
    /**
     * Created on first use of the holder, which defers the instance until create() is first
     * called.
     */
    private static final RemoveConfigureController_Factory INSTANCE = new RemoveConfigureController_Factory();
  }
}
