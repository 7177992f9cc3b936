package com.cydanex.deepseekimp.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored message of table `chat`; id 0 lets SQLite assign a new row id.
 */
@Entity(tableName = "chat")
data class ChatDbModel(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val role: String,
    val message: String,
    val timestamp: Long,
    val aiModel: String
)
