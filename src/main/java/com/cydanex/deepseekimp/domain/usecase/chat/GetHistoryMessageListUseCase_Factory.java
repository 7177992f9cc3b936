/*
 * Supplies GetHistoryMessageListUseCase objects for dependency injection, resolving its
 * ChatRepository through the stored provider only when an instance is requested.
 */
package com.cydanex.deepseekimp.domain.usecase.chat;

import com.cydanex.deepseekimp.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoryMessageListUseCase_Factory implements Factory<GetHistoryMessageListUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetHistoryMessageListUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetHistoryMessageListUseCase get() {
    // Nothing is cached here; every call constructs a fresh use case from the provider's current
    // repository.
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetHistoryMessageListUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetHistoryMessageListUseCase_Factory(chatRepositoryProvider);
  }

  /**
   * Direct construction path for when the repository is already in hand.
   */
  public static GetHistoryMessageListUseCase newInstance(ChatRepository chatRepository) {
    return new GetHistoryMessageListUseCase(chatRepository);
  }
}
