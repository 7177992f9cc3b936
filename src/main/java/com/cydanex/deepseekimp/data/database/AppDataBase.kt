/*
 * Declares the version 1 Room database over the chat table; StoreModule builds it and takes
 * ChatDao from it.
 */
package com.cydanex.deepseekimp.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cydanex.deepseekimp.data.database.dao.ChatDao
import com.cydanex.deepseekimp.data.database.model.ChatDbModel

@Database(entities = [ChatDbModel::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
}
