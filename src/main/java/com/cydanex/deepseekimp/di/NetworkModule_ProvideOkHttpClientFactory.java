/*
 * Dagger factory that builds the OkHttpClient by passing a logging interceptor and a header-token
 * interceptor to NetworkModule's provideOkHttpClient.
 */
package com.cydanex.deepseekimp.di;

import com.cydanex.deepseekimp.data.network.utils.AddHeaderTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Both providers are resolved on each get(); the factory keeps no client, so reuse depends on
   * how the component scopes this binding.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AddHeaderTokenInterceptor> addHeaderTokenInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AddHeaderTokenInterceptor> addHeaderTokenInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.addHeaderTokenInterceptorProvider = addHeaderTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(loggingInterceptorProvider.get(), addHeaderTokenInterceptorProvider.get());
  }

  /**
   * Static entry used by the component wiring, equivalent to calling the constructor.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AddHeaderTokenInterceptor> addHeaderTokenInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, addHeaderTokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      AddHeaderTokenInterceptor addHeaderTokenInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if NetworkModule returns null, so no
    // null client is handed out.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, addHeaderTokenInterceptor));
  }
}
