/*
 * Supplies OneTimeChatScreenViewModel objects for dependency injection. It keeps five providers:
 * the streaming and non-streaming message sending use cases, the add-to-history use case, the
 * current AI model use case and a snackbar service. A get call reads each provider once and passes
 * the results, in declaration order, to the view model constructor. The static methods create and
 * newInstance build the factory or the view model directly.
 */
package com.cydanex.deepseekimp.ui.screens.chat;

import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase;
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCase;
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCaseStream;
import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase;
import com.cydanex.deepseekimp.domain.utils.SnackBarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneTimeChatScreenViewModel_Factory implements Factory<OneTimeChatScreenViewModel> {
  /**
   * The dependencies are held as providers so that they are resolved on each request rather than
   * when the factory is built.
   */
  private final Provider<SendMessageToAiUseCaseStream> sendMessageToAiUseCaseStreamProvider;

  private final Provider<SendMessageToAiUseCase> sendMessageToAiUseCaseProvider;

  private final Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider;

  private final Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider;

  private final Provider<SnackBarService> snackBarServiceProvider;

  public OneTimeChatScreenViewModel_Factory(
      Provider<SendMessageToAiUseCaseStream> sendMessageToAiUseCaseStreamProvider,
      Provider<SendMessageToAiUseCase> sendMessageToAiUseCaseProvider,
      Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider,
      Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider,
      Provider<SnackBarService> snackBarServiceProvider) {
    // Stores the providers without reading any of them.
    this.sendMessageToAiUseCaseStreamProvider = sendMessageToAiUseCaseStreamProvider;
    this.sendMessageToAiUseCaseProvider = sendMessageToAiUseCaseProvider;
    this.addChatMessageToHistoryUseCaseProvider = addChatMessageToHistoryUseCaseProvider;
    this.getCurrentAiModelUseCaseProvider = getCurrentAiModelUseCaseProvider;
    this.snackBarServiceProvider = snackBarServiceProvider;
  }

  @Override
  public OneTimeChatScreenViewModel get() {
    // Every call yields a new view model; the argument order here must match newInstance, and
    // because all five parameter types differ, a mismatch fails to compile.
    return newInstance(sendMessageToAiUseCaseStreamProvider.get(), sendMessageToAiUseCaseProvider.get(), addChatMessageToHistoryUseCaseProvider.get(), getCurrentAiModelUseCaseProvider.get(), snackBarServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static OneTimeChatScreenViewModel_Factory create(
      Provider<SendMessageToAiUseCaseStream> sendMessageToAiUseCaseStreamProvider,
      Provider<SendMessageToAiUseCase> sendMessageToAiUseCaseProvider,
      Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider,
      Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider,
      Provider<SnackBarService> snackBarServiceProvider) {
    return new OneTimeChatScreenViewModel_Factory(sendMessageToAiUseCaseStreamProvider, sendMessageToAiUseCaseProvider, addChatMessageToHistoryUseCaseProvider, getCurrentAiModelUseCaseProvider, snackBarServiceProvider);
  }

  /**
   * Static construction path that takes dependencies already resolved and bypasses the providers.
   */
  public static OneTimeChatScreenViewModel newInstance(
      SendMessageToAiUseCaseStream sendMessageToAiUseCaseStream,
      SendMessageToAiUseCase sendMessageToAiUseCase,
      AddChatMessageToHistoryUseCase addChatMessageToHistoryUseCase,
      GetCurrentAiModelUseCase getCurrentAiModelUseCase, SnackBarService snackBarService) {
    return new OneTimeChatScreenViewModel(sendMessageToAiUseCaseStream, sendMessageToAiUseCase, addChatMessageToHistoryUseCase, getCurrentAiModelUseCase, snackBarService);
  }
}
