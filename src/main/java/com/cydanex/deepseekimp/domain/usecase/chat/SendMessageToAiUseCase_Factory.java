/*
 * Supplies SendMessageToAiUseCase objects for dependency injection, pulling a ChatRepository from
 * the stored provider on demand and passing it to the constructor.
 */
package com.cydanex.deepseekimp.domain.usecase.chat;

import com.cydanex.deepseekimp.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageToAiUseCase_Factory implements Factory<SendMessageToAiUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public SendMessageToAiUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SendMessageToAiUseCase get() {
    // Creates a new use case on every call rather than reusing an earlier one.
    return newInstance(chatRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is resolved until get runs.
   */
  public static SendMessageToAiUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendMessageToAiUseCase_Factory(chatRepositoryProvider);
  }

  public static SendMessageToAiUseCase newInstance(ChatRepository chatRepository) {
    return new SendMessageToAiUseCase(chatRepository);
  }
}
