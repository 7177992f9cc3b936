/*
 * Room DAO for table chat; the delete and the select both filter on aiModel, an AiModel entry
 * name, so each model keeps its own history.
 */
package com.cydanex.deepseekimp.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cydanex.deepseekimp.data.database.model.ChatDbModel

@Dao
interface ChatDao {
    /**
     * A row with an existing id is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatMessage(chatDbModel: ChatDbModel)

    @Query("DELETE FROM chat WHERE aiModel = :aiModel")
    suspend fun deleteChatMessageByAiModel(aiModel: String)

    @Query("SELECT * FROM chat WHERE aiModel = :aiModel")
    suspend fun getAllChatMessages(aiModel: String): List<ChatDbModel>
}
