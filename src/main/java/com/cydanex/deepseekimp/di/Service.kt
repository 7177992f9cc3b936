package com.cydanex.deepseekimp.di

import com.cydanex.deepseekimp.domain.utils.SnackBarService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object Service {
    /** One service for the whole app, so every screen posts to the one snack bar. */
    @Provides
    @Singleton
    fun provideSnackBarService(): SnackBarService = SnackBarService()
}
