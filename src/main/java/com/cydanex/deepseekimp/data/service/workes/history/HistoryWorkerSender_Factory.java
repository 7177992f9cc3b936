package com.cydanex.deepseekimp.data.service.workes.history;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase;
import com.cydanex.deepseekimp.domain.usecase.chat.GetHistoryMessageListUseCase;
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCase;

import javax.inject.Provider;

/**
 * A factory for creating {@link HistoryWorkerSender} instances.
 * <p>
 * This class provides a way to create HistoryWorkerSender instances using use cases.
 */
public final class HistoryWorkerSender_Factory {
  /**
   * Providers of the use cases for sending messages, adding chat messages to history, and getting history message list.
   */
  private final Provider<SendMessageToAiUseCase> sendMessageToAiUseCaseProvider;
  /**
   * These providers are stored unresolved and are called once per worker in get().
   */
  private final Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider;
  private final Provider<GetHistoryMessageListUseCase> getHistoryMessageListUseCaseProvider;

  /**
   * No provider is called here, so building this factory creates none of the use cases.
   */
  public HistoryWorkerSender_Factory(
      Provider<SendMessageToAiUseCase> sendMessageToAiUseCaseProvider,
      Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider,
      Provider<GetHistoryMessageListUseCase> getHistoryMessageListUseCaseProvider) {
    this.sendMessageToAiUseCaseProvider = sendMessageToAiUseCaseProvider;
    this.addChatMessageToHistoryUseCaseProvider = addChatMessageToHistoryUseCaseProvider;
    this.getHistoryMessageListUseCaseProvider = getHistoryMessageListUseCaseProvider;
  }

  /**
   * Creates a new instance of {@link HistoryWorkerSender} using the provided parameters.
   *
   * @param appContext The application context.
   * @param params The worker parameters.
   * @return A HistoryWorkerSender instance.
   */
  public HistoryWorkerSender get(Context appContext, WorkerParameters params) {
    // Each worker pulls its use cases from the providers at this moment; whether workers share
    // them depends on the providers' scopes. The argument order must match the worker constructor.
    return newInstance(appContext, params, sendMessageToAiUseCaseProvider.get(), addChatMessageToHistoryUseCaseProvider.get(), getHistoryMessageListUseCaseProvider.get());
  }

  /**
   * Creates a new instance of {@link HistoryWorkerSender_Factory} using the provided use case providers.
   *
   * @param sendMessageToAiUseCaseProvider Provider of the use case for sending messages.
   * @param addChatMessageToHistoryUseCaseProvider Provider of the use case for adding chat messages to history.
   * @param getHistoryMessageListUseCaseProvider Provider of the use case for getting history message list.
   * @return A HistoryWorkerSender_Factory instance.
   */
  public static HistoryWorkerSender_Factory create(
      javax.inject.Provider<SendMessageToAiUseCase> sendMessageToAiUseCaseProvider,
      javax.inject.Provider<AddChatMessageToHistoryUseCase> addChatMessageToHistoryUseCaseProvider,
      javax.inject.Provider<GetHistoryMessageListUseCase> getHistoryMessageListUseCaseProvider) {
    // This does not implement Factory, because a worker also needs a Context and WorkerParameters
    // supplied at creation time.
    return new HistoryWorkerSender_Factory(sendMessageToAiUseCaseProvider, addChatMessageToHistoryUseCaseProvider, getHistoryMessageListUseCaseProvider);
  }

  /**
   * Creates a new instance of {@link HistoryWorkerSender} using the provided parameters.
   *
   * @param appContext The application context.
   * @param params The worker parameters.
   * @param sendMessageToAiUseCase The use case for sending messages.
   * @param addChatMessageToHistoryUseCase The use case for adding chat messages to history.
   * @param getHistoryMessageListUseCase The use case for getting history message list.
   * @return A HistoryWorkerSender instance.
   */
  public static HistoryWorkerSender newInstance(Context appContext, WorkerParameters params,
      SendMessageToAiUseCase sendMessageToAiUseCase,
      AddChatMessageToHistoryUseCase addChatMessageToHistoryUseCase,
      GetHistoryMessageListUseCase getHistoryMessageListUseCase) {
    // Builds the worker from use cases the caller already holds; only the argument order ties it
    // to the constructor.
    return new HistoryWorkerSender(appContext, params, sendMessageToAiUseCase, addChatMessageToHistoryUseCase, getHistoryMessageListUseCase);
  }
}
