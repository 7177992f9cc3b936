package com.cydanex.deepseekimp.data.repository;

import com.cydanex.deepseekimp.data.database.dao.ChatDao;
import com.cydanex.deepseekimp.data.network.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link ChatRepository} instances.
 * <p>
 * This class creates ChatRepository instances when Dagger needs to inject an instance of this class.
 */
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  /**
   * Provider of the ChatDao passed to each ChatRepository.
   */
  private final Provider<ChatDao> chatDaoProvider;

  /**
   * Provider of the ChatApi passed to each ChatRepository.
   */
  private final Provider<ChatApi> chatApiProvider;

  /**
   * Both providers are stored unresolved; neither is called until get().
   */
  public ChatRepository_Factory(Provider<ChatDao> chatDaoProvider,
      Provider<ChatApi> chatApiProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChatRepository get() {
    // Each call builds a new repository; the DAO comes first and the API second, matching the
    // constructor order.
    return newInstance(chatDaoProvider.get(), chatApiProvider.get());
  }

  /**
   * Creates a new instance of {@link ChatRepository_Factory}.
   * <p>
   * This method provides a way to create factory instances using the `ChatDao` and `ChatApi` instances.
   *
   * @param chatDaoProvider    A Provider that returns the ChatDao instance.
   * @param chatApiProvider    A Provider that returns the ChatApi instance.
   * @return A Factory for creating ChatRepository instances.
   */
  public static ChatRepository_Factory create(
      javax.inject.Provider<ChatDao> chatDaoProvider,
      javax.inject.Provider<ChatApi> chatApiProvider) {
    // Wraps both providers without calling them, so neither dependency is created here.
    return new ChatRepository_Factory(chatDaoProvider, chatApiProvider);
  }

  /**
   * Creates a new instance of {@link ChatRepository}.
   *
   * @param chatDao    The ChatDao passed to the repository.
   * @param chatApi    The ChatApi passed to the repository.
   * @return A new ChatRepository instance.
   */
  public static ChatRepository newInstance(ChatDao chatDao, ChatApi chatApi) {
    // Builds the repository from a DAO and an API the caller already holds.
    return new ChatRepository(chatDao, chatApi);
  }
}
