/*
 * Builds ScreenChatSelectorViewModel for Dagger from two use cases, one that gets the current AI
 * model and one that saves it. The factory keeps a provider for each, and every get() call asks
 * both providers for a value and hands them to the view model constructor through newInstance. The
 * static create builds the factory from providers, while newInstance skips providers for callers
 * that already hold the use cases.
 */
package com.cydanex.deepseekimp.ui.screens.chatselector;

import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase;
import com.cydanex.deepseekimp.domain.usecase.chatselector.SaveCurrentAiModelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScreenChatSelectorViewModel_Factory implements Factory<ScreenChatSelectorViewModel> {
  private final Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider;

  private final Provider<SaveCurrentAiModelUseCase> saveCurrentAiModelUseCaseProvider;

  public ScreenChatSelectorViewModel_Factory(
      Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider,
      Provider<SaveCurrentAiModelUseCase> saveCurrentAiModelUseCaseProvider) {
    this.getCurrentAiModelUseCaseProvider = getCurrentAiModelUseCaseProvider;
    this.saveCurrentAiModelUseCaseProvider = saveCurrentAiModelUseCaseProvider;
  }

  @Override
  public ScreenChatSelectorViewModel get() {
    // Providers are read here rather than in the constructor, so each view model receives whatever
    // the providers yield at the moment of the call.
    return newInstance(getCurrentAiModelUseCaseProvider.get(), saveCurrentAiModelUseCaseProvider.get());
  }

  public static ScreenChatSelectorViewModel_Factory create(
      Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider,
      Provider<SaveCurrentAiModelUseCase> saveCurrentAiModelUseCaseProvider) {
    return new ScreenChatSelectorViewModel_Factory(getCurrentAiModelUseCaseProvider, saveCurrentAiModelUseCaseProvider);
  }

  public static ScreenChatSelectorViewModel newInstance(
      GetCurrentAiModelUseCase getCurrentAiModelUseCase,
      SaveCurrentAiModelUseCase saveCurrentAiModelUseCase) {
    return new ScreenChatSelectorViewModel(getCurrentAiModelUseCase, saveCurrentAiModelUseCase);
  }
}
