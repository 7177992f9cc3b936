/*
 * Hilt module that supplies the Room database, its DAO, the settings DataStore and WorkManager,
 * all from the application context. The database and DataStore are singletons; the DAO and
 * WorkManager bindings are unscoped.
 */
package com.cydanex.deepseekimp.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.work.WorkManager
import com.cydanex.deepseekimp.data.database.AppDataBase
import com.cydanex.deepseekimp.data.database.dao.ChatDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object StoreModule {
    /**
     * A singleton, since each database instance holds its own connections and invalidation
     * tracker; chat.db is the file name that reaches the open helper.
     */
    @Provides
    @Singleton
    fun provideDb(@ApplicationContext context: Context): AppDataBase =
        Room.databaseBuilder(context, AppDataBase::class.java, "chat.db").build()

    /**
     * Unscoped, yet each call returns the same DAO, because chatDao caches it in AppDataBase_Impl.
     */
    @Provides
    fun provideChatMessageDao(db: AppDataBase): ChatDao = db.chatDao()

    /** One DataStore per file and process, so it is a singleton. */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    /** WorkManager initialises on demand through App's Configuration.Provider. */
    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
        WorkManager.getInstance(context)
}
