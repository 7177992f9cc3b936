/*
 * Supplies SendMessageToAiUseCaseStream objects for dependency injection; the stored
 * ChatRepository provider is read each time an instance is requested, and its result goes straight
 * to the constructor.
 */
package com.cydanex.deepseekimp.domain.usecase.chat;

import com.cydanex.deepseekimp.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageToAiUseCaseStream_Factory implements Factory<SendMessageToAiUseCaseStream> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public SendMessageToAiUseCaseStream_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SendMessageToAiUseCaseStream get() {
    // Returns a new use case on each call; whether the repository is shared depends on the
    // provider, not on this class.
    return newInstance(chatRepositoryProvider.get());
  }

  public static SendMessageToAiUseCaseStream_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SendMessageToAiUseCaseStream_Factory(chatRepositoryProvider);
  }

  public static SendMessageToAiUseCaseStream newInstance(ChatRepository chatRepository) {
    return new SendMessageToAiUseCaseStream(chatRepository);
  }
}
