/*
 * Dagger factory for ChatApi: it holds a provider of the shared OkHttpClient and calls
 * Api.provideChatApi on each get.
 */
package com.cydanex.deepseekimp.di;

import com.cydanex.deepseekimp.data.network.api.ChatApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Wraps Api.provideChatApi.
 */
public final class Api_ProvideChatApiFactory implements Factory<ChatApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public Api_ProvideChatApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ChatApi get() {
    // Builds a new ChatApi on every call; this class keeps no instance.
    return provideChatApi(okHttpClientProvider.get());
  }

  public static Api_ProvideChatApiFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new Api_ProvideChatApiFactory(okHttpClientProvider);
  }

  public static ChatApi provideChatApi(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.provideChatApi(okHttpClient));
  }
}
