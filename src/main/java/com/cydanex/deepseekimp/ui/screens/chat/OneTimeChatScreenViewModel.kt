/*
 * All screen state lives in one StateFlow that processIntent changes through update. A send click
 * passes the guard in send, which locks input by setting botWrite and clearing the field. A
 * coroutine then appends the question, sends the whole conversation to the current model and
 * appends the reply. Only after the reply is on screen are the question and the reply written to
 * history, question first. Any failure reaches the user through the snackbar service and unlocks
 * input.
 */
package com.cydanex.deepseekimp.ui.screens.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.model.chat.Author
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.SendMessageToAiUseCaseStream
import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase
import com.cydanex.deepseekimp.domain.utils.SnackBarService
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenIntent
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A chat kept in memory: DeepSeek answers streamed, the other models plainly; each exchange is
 * also added to the model's history.
 */
@HiltViewModel
class OneTimeChatScreenViewModel @Inject constructor(
    private val sendMessageToAiUseCaseStream: SendMessageToAiUseCaseStream,
    private val sendMessageToAiUseCase: SendMessageToAiUseCase,
    private val addChatMessageToHistoryUseCase: AddChatMessageToHistoryUseCase,
    private val getCurrentAiModelUseCase: GetCurrentAiModelUseCase,
    private val snackBarService: SnackBarService,
) : ViewModel() {
    /**
     * Changed only through update, which reruns its lambda on a concurrent change, so edits from
     * the UI and from the send coroutine are not lost.
     */
    private val _screenModel = MutableStateFlow(ChatScreenModel())
    val screenModel: StateFlow<ChatScreenModel> = _screenModel.asStateFlow()

    fun processIntent(intent: ChatScreenIntent) {
        when (intent) {
            is ChatScreenIntent.OnMessageInput -> _screenModel.update { it.copy(inputMessage = intent.message) }
            is ChatScreenIntent.AnimationDoneMsg -> _screenModel.update { it.withAnimationDone(intent.id) }
            ChatScreenIntent.OnMessageSendClick -> send()
        }
    }

    private fun send() {
        val state = _screenModel.value
        // The snapshot taken here also supplies the question text later, because the field is
        // cleared next. A click while a reply is awaited does nothing, and so does input of only
        // spaces.
        if (state.botWrite || state.inputMessage.isBlank()) return
        // Locks before launching, so a click that arrives before the coroutine runs already sees
        // botWrite true.
        _screenModel.update { it.copy(botWrite = true, inputMessage = "") }
        viewModelScope.launch {
            val aiModel = getCurrentAiModelUseCase()
            // Trimmed, so "  hi " is sent and stored as "hi".
            val question = ChatItemModel(author = Author.ME, message = state.inputMessage.trim(), aiModel = aiModel)
            _screenModel.update { it.copy(chatItems = it.chatItems + question) }
            // Read after the append, so the request carries the whole conversation with the new
            // question last.
            val messages = _screenModel.value.chatItems
            val result = if (aiModel == AiModel.DEEEP_SEEK) {
                sendMessageToAiUseCaseStream(messages, aiModel)
            } else {
                sendMessageToAiUseCase(messages, aiModel)
            }
            when (result) {
                is UseCaseResult.Success -> {
                    // Input unlocks before the history writes, so a slow or failing write does not
                    // hold it.
                    _screenModel.update { it.copy(chatItems = it.chatItems + result.data, botWrite = false) }
                    try {
                        // If saving the question throws, the reply is not saved either; the
                        // exchange stays on screen.
                        addChatMessageToHistoryUseCase(question)
                        addChatMessageToHistoryUseCase(result.data)
                    } catch (e: Exception) {
                        snackBarService.showMessage(e.message ?: "History not saved")
                    }
                }
                is UseCaseResult.Error -> {
                    // The question stays in chatItems with no reply, so it is part of the
                    // conversation sent next time.
                    snackBarService.showMessage(result.message)
                    _screenModel.update { it.copy(botWrite = false) }
                }
            }
        }
    }
}
