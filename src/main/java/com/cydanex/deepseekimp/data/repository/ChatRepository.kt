/*
 * Links the chat table with the chat API. Messages are stored, read and cleared per model, keyed
 * by the AiModel entry name. A send turns the whole given message list into one request and
 * returns the reply as a new bot ChatItemModel without storing it. Plain sends ask with stream
 * false and read the first choice. The streamed send reads server-sent lines on the IO dispatcher
 * and joins their deltas.
 */
package com.cydanex.deepseekimp.data.repository

import com.cydanex.deepseekimp.data.database.dao.ChatDao
import com.cydanex.deepseekimp.data.database.model.ChatDbModel
import com.cydanex.deepseekimp.data.network.api.ChatApi
import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekChatRequestDto
import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekChatResponseDto
import com.cydanex.deepseekimp.data.network.model.deepseek.DeepSeekMessageDto
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.model.chat.Author
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ChatRepository @Inject constructor(
    private val chatDao: ChatDao,
    private val chatApi: ChatApi,
) {
    suspend fun addChatModel(model: ChatItemModel) {
        // Id 0 makes SQLite assign a new row id, so REPLACE never overwrites here; the role column
        // gets the Author entry name, not the API role.
        chatDao.insertChatMessage(
            ChatDbModel(0, model.author.name, model.message, model.timestamp, model.aiModel.name)
        )
    }

    suspend fun clearChatHistory(aiModel: AiModel) {
        chatDao.deleteChatMessageByAiModel(aiModel.name)
    }

    /** Stored messages come back already shown, so the chat does not reveal them again. */
    suspend fun getChatHistory(aiModel: AiModel): List<ChatItemModel> =
        chatDao.getAllChatMessages(aiModel.name).map {
            // Author.valueOf needs the role column to hold an Author entry name, as addChatModel
            // writes it, and throws on anything else.
            ChatItemModel(
                id = it.id.toString(),
                author = Author.valueOf(it.role),
                message = it.message,
                alreadyAnimated = true,
                aiModel = aiModel,
                timestamp = it.timestamp
            )
        }

    suspend fun sendMessageToAiDeep(models: List<ChatItemModel>, aiModel: AiModel): ChatItemModel =
        send(ChatApi.deepSeekBaseUrl, models, aiModel)

    suspend fun sendMessageToAiQwen(models: List<ChatItemModel>, aiModel: AiModel): ChatItemModel =
        send(ChatApi.qwenBaseUrl, models, aiModel)

    /** The DeepSeek endpoint with stream = true; the reply is the chunks' contents joined. */
    suspend fun sendMessageToAiStream(models: List<ChatItemModel>, aiModel: AiModel): ChatItemModel {
        val url = ChatApi.deepSeekBaseUrl + ChatApi.CHAT_COMPLETIONS
        val body = chatApi.sendMessageStream(url, request(models, aiModel, stream = true))
        // The blocking line reads run on IO; use closes the body even when parsing throws.
        val reply = withContext(Dispatchers.IO) {
            body.use { readStream(it.charStream().buffered().lineSequence()) }
        }
        return ChatItemModel(author = Author.BOT, message = reply, aiModel = aiModel)
    }

    private suspend fun send(baseUrl: String, models: List<ChatItemModel>, aiModel: AiModel): ChatItemModel {
        val response = chatApi.sendMessage(baseUrl + ChatApi.CHAT_COMPLETIONS, request(models, aiModel, stream = false))
        // first() throws NoSuchElementException if the response has no choices.
        return ChatItemModel(author = Author.BOT, message = response.choices.first().message.content, aiModel = aiModel)
    }

    /**
     * The request carries the Author's API role, while storage keeps the entry name.
     */
    private fun request(models: List<ChatItemModel>, aiModel: AiModel, stream: Boolean) = DeepSeekChatRequestDto(
        messages = models.map { DeepSeekMessageDto(it.author.role, it.message) },
        model = aiModel.apiName,
        stream = stream
    )

    companion object {
        private val gson = Gson()

        /** Joins the delta contents of `data:` lines up to `data: [DONE]`. */
        fun readStream(lines: Sequence<String>): String {
            val reply = StringBuilder()
            // Example: the lines data: {choices with delta content He}, a blank line, data:
            // {choices with delta content llo}, data: [DONE] give Hello. Lines without the prefix,
            // such as blank separators, are skipped, and a stream that ends without [DONE] returns
            // what was gathered.
            for (line in lines) {
                if (!line.startsWith("data:")) continue
                val data = line.removePrefix("data:").trim()
                if (data == "[DONE]") break
                val chunk = gson.fromJson(data, DeepSeekChatResponseDto::class.java)
                // Gson leaves keys that a chunk lacks null, whatever the field's Kotlin type.
                val content: String? = chunk.choices.firstOrNull()?.delta?.content
                // A chunk without content adds nothing.
                if (content != null) reply.append(content)
            }
            return reply.toString()
        }
    }
}
