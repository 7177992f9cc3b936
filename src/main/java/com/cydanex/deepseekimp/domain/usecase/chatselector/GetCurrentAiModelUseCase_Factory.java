/*
 * Supplies GetCurrentAiModelUseCase objects for dependency injection, holding an AiModelRepository
 * provider and reading it each time an instance is requested.
 */
package com.cydanex.deepseekimp.domain.usecase.chatselector;

import com.cydanex.deepseekimp.data.repository.AiModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentAiModelUseCase_Factory implements Factory<GetCurrentAiModelUseCase> {
  private final Provider<AiModelRepository> aiModelRepositoryProvider;

  public GetCurrentAiModelUseCase_Factory(
      Provider<AiModelRepository> aiModelRepositoryProvider) {
    this.aiModelRepositoryProvider = aiModelRepositoryProvider;
  }

  @Override
  public GetCurrentAiModelUseCase get() {
    // Each call resolves the repository again and wraps it in a new use case.
    return newInstance(aiModelRepositoryProvider.get());
  }

  public static GetCurrentAiModelUseCase_Factory create(
      Provider<AiModelRepository> aiModelRepositoryProvider) {
    return new GetCurrentAiModelUseCase_Factory(aiModelRepositoryProvider);
  }

  /**
   * Static construction path that bypasses the provider, for callers that already hold a
   * repository.
   */
  public static GetCurrentAiModelUseCase newInstance(AiModelRepository aiModelRepository) {
    return new GetCurrentAiModelUseCase(aiModelRepository);
  }
}
