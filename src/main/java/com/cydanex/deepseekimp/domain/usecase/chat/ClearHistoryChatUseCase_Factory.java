/*
 * Supplies ClearHistoryChatUseCase objects for dependency injection, reading a ChatRepository from
 * the stored provider each time one is requested.
 */
package com.cydanex.deepseekimp.domain.usecase.chat;

import com.cydanex.deepseekimp.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearHistoryChatUseCase_Factory implements Factory<ClearHistoryChatUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ClearHistoryChatUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ClearHistoryChatUseCase get() {
    // The provider is consulted on each call, so two calls yield two distinct use case objects.
    return newInstance(chatRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps a ChatRepository provider without reading it yet.
   */
  public static ClearHistoryChatUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ClearHistoryChatUseCase_Factory(chatRepositoryProvider);
  }

  public static ClearHistoryChatUseCase newInstance(ChatRepository chatRepository) {
    return new ClearHistoryChatUseCase(chatRepository);
  }
}
