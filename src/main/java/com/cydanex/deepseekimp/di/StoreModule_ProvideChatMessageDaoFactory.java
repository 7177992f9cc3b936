/*
 * Dagger factory that gets ChatDao from a database obtained through its provider, via
 * StoreModule's provideChatMessageDao.
 */
package com.cydanex.deepseekimp.di;

import com.cydanex.deepseekimp.data.database.AppDataBase;
import com.cydanex.deepseekimp.data.database.dao.ChatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideChatMessageDaoFactory implements Factory<ChatDao> {
  private final Provider<AppDataBase> dbProvider;

  public StoreModule_ProvideChatMessageDaoFactory(Provider<AppDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatDao get() {
    // The database is fetched from the provider on every call; any sharing of it or of the DAO
    // comes from the component's scoping, not from this class.
    return provideChatMessageDao(dbProvider.get());
  }

  public static StoreModule_ProvideChatMessageDaoFactory create(Provider<AppDataBase> dbProvider) {
    return new StoreModule_ProvideChatMessageDaoFactory(dbProvider);
  }

  public static ChatDao provideChatMessageDao(AppDataBase db) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideChatMessageDao(db));
  }
}
