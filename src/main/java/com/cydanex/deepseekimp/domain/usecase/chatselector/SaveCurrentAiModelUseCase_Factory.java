/*
 * Supplies SaveCurrentAiModelUseCase objects for dependency injection; the AiModelRepository
 * provider kept in the single field is read only when get is called.
 */
package com.cydanex.deepseekimp.domain.usecase.chatselector;

import com.cydanex.deepseekimp.data.repository.AiModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCurrentAiModelUseCase_Factory implements Factory<SaveCurrentAiModelUseCase> {
  private final Provider<AiModelRepository> aiModelRepositoryProvider;

  public SaveCurrentAiModelUseCase_Factory(
      Provider<AiModelRepository> aiModelRepositoryProvider) {
    this.aiModelRepositoryProvider = aiModelRepositoryProvider;
  }

  @Override
  public SaveCurrentAiModelUseCase get() {
    // Builds a new use case on each call, around the repository the provider returns at that
    // point.
    return newInstance(aiModelRepositoryProvider.get());
  }

  /**
   * Only captures the provider and leaves resolving the repository to get.
   */
  public static SaveCurrentAiModelUseCase_Factory create(
      Provider<AiModelRepository> aiModelRepositoryProvider) {
    return new SaveCurrentAiModelUseCase_Factory(aiModelRepositoryProvider);
  }

  public static SaveCurrentAiModelUseCase newInstance(AiModelRepository aiModelRepository) {
    return new SaveCurrentAiModelUseCase(aiModelRepository);
  }
}
