/*
 * Supplies AddChatMessageToHistoryUseCase objects for dependency injection by pulling a
 * ChatRepository from a stored provider and handing it to the use case constructor.
 */
package com.cydanex.deepseekimp.domain.usecase.chat;

import com.cydanex.deepseekimp.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddChatMessageToHistoryUseCase_Factory implements Factory<AddChatMessageToHistoryUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public AddChatMessageToHistoryUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public AddChatMessageToHistoryUseCase get() {
    // Each call builds a new use case around whatever repository the provider returns at that
    // moment.
    return newInstance(chatRepositoryProvider.get());
  }

  public static AddChatMessageToHistoryUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new AddChatMessageToHistoryUseCase_Factory(chatRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers already holding a repository.
   */
  public static AddChatMessageToHistoryUseCase newInstance(ChatRepository chatRepository) {
    return new AddChatMessageToHistoryUseCase(chatRepository);
  }
}
