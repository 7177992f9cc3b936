/*
 * Supplies HistoryChatScreenViewModel objects for dependency injection. The constructor stores six
 * providers: the history list, clear and add use cases, the current AI model use case, a snackbar
 * service and a worker controller. Each get call reads every provider once and passes the results,
 * in a fixed order, to the view model constructor. The static methods create and newInstance build
 * the factory or the view model directly.
 */
package com.cydanex.deepseekimp.ui.screens.chat;

import com.cydanex.deepseekimp.data.service.workes.WorkerController;
import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase;
import com.cydanex.deepseekimp.domain.usecase.chat.ClearHistoryChatUseCase;
import com.cydanex.deepseekimp.domain.usecase.chat.GetHistoryMessageListUseCase;
import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase;
import com.cydanex.deepseekimp.domain.utils.SnackBarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryChatScreenViewModel_Factory implements Factory<HistoryChatScreenViewModel> {
  /**
   * The dependencies are held as unresolved providers, so each one is created only when a view
   * model is actually requested.
   */
  private final Provider<GetHistoryMessageListUseCase> getHistoryMessageListUseCaseProvider;

  private final Provider<ClearHistoryChatUseCase> clearHistoryChatUseCaseProvider;

  private final Provider<SnackBarService> snackBarServiceProvider;

  private final Provider<WorkerController> workerControllerProvider;

  private final Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider;

  private final Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider;

  public HistoryChatScreenViewModel_Factory(
      Provider<GetHistoryMessageListUseCase> getHistoryMessageListUseCaseProvider,
      Provider<ClearHistoryChatUseCase> clearHistoryChatUseCaseProvider,
      Provider<SnackBarService> snackBarServiceProvider,
      Provider<WorkerController> workerControllerProvider,
      Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider,
      Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider) {
    // Only stores the providers and resolves none of them, so building the factory creates no
    // dependencies.
    this.getHistoryMessageListUseCaseProvider = getHistoryMessageListUseCaseProvider;
    this.clearHistoryChatUseCaseProvider = clearHistoryChatUseCaseProvider;
    this.snackBarServiceProvider = snackBarServiceProvider;
    this.workerControllerProvider = workerControllerProvider;
    this.addChatMessageToHistoryUseCaseProvider = addChatMessageToHistoryUseCaseProvider;
    this.getCurrentAiModelUseCaseProvider = getCurrentAiModelUseCaseProvider;
  }

  @Override
  public HistoryChatScreenViewModel get() {
    // Reads each of the six providers in parameter order and builds a new view model, so no
    // instance is reused across calls; if a parameter is added to the view model, this call, the
    // fields and newInstance must all change together.
    return newInstance(getHistoryMessageListUseCaseProvider.get(), clearHistoryChatUseCaseProvider.get(), snackBarServiceProvider.get(), workerControllerProvider.get(), addChatMessageToHistoryUseCaseProvider.get(), getCurrentAiModelUseCaseProvider.get());
  }

  /**
   * Static entry equivalent to the constructor.
   */
  public static HistoryChatScreenViewModel_Factory create(
      Provider<GetHistoryMessageListUseCase> getHistoryMessageListUseCaseProvider,
      Provider<ClearHistoryChatUseCase> clearHistoryChatUseCaseProvider,
      Provider<SnackBarService> snackBarServiceProvider,
      Provider<WorkerController> workerControllerProvider,
      Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider,
      Provider<GetCurrentAiModelUseCase> getCurrentAiModelUseCaseProvider) {
    return new HistoryChatScreenViewModel_Factory(getHistoryMessageListUseCaseProvider, clearHistoryChatUseCaseProvider, snackBarServiceProvider, workerControllerProvider, addChatMessageToHistoryUseCaseProvider, getCurrentAiModelUseCaseProvider);
  }

  /**
   * Constructs the view model straight from resolved dependencies, bypassing the providers.
   */
  public static HistoryChatScreenViewModel newInstance(
      GetHistoryMessageListUseCase getHistoryMessageListUseCase,
      ClearHistoryChatUseCase clearHistoryChatUseCase, SnackBarService snackBarService,
      WorkerController workerController,
      AddChatMessageToHistoryUseCase addChatMessageToHistoryUseCase,
      GetCurrentAiModelUseCase getCurrentAiModelUseCase) {
    return new HistoryChatScreenViewModel(getHistoryMessageListUseCase, clearHistoryChatUseCase, snackBarService, workerController, addChatMessageToHistoryUseCase, getCurrentAiModelUseCase);
  }
}
