/*
 * Holds the history chat's screen state in one StateFlow and fills it from the stored messages of
 * the current AI model, which is looked up once in the background and awaited by each operation.
 * Loading, clearing and sending each run in viewModelScope and report failures through
 * SnackBarService. A send stores the user's message, reloads, asks WorkerController to send the
 * history, and reloads again on success, while botWrite blocks further sends. Each reload decides
 * which messages may still animate.
 */
package com.cydanex.deepseekimp.ui.screens.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.cydanex.deepseekimp.data.service.workes.WorkerController
import com.cydanex.deepseekimp.data.service.workes.history.HistoryWorkerSender
import com.cydanex.deepseekimp.domain.model.chat.Author
import com.cydanex.deepseekimp.domain.model.chat.ChatItemModel
import com.cydanex.deepseekimp.domain.usecase.chat.AddChatMessageToHistoryUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.ClearHistoryChatUseCase
import com.cydanex.deepseekimp.domain.usecase.chat.GetHistoryMessageListUseCase
import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase
import com.cydanex.deepseekimp.domain.utils.SnackBarService
import com.cydanex.deepseekimp.domain.utils.UseCaseResult
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenIntent
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The chosen model's stored chat: a sent message is stored, and WorkManager sends the history
 * and stores the reply.
 */
@HiltViewModel
class HistoryChatScreenViewModel @Inject constructor(
    private val getHistoryMessageListUseCase: GetHistoryMessageListUseCase,
    private val clearHistoryChatUseCase: ClearHistoryChatUseCase,
    private val snackBarService: SnackBarService,
    private val workerController: WorkerController,
    private val addChatMessageToHistoryUseCase: AddChatMessageToHistoryUseCase,
    getCurrentAiModelUseCase: GetCurrentAiModelUseCase,
) : ViewModel() {
    private val _screenModel = MutableStateFlow(ChatScreenModel())
    val screenModel: StateFlow<ChatScreenModel> = _screenModel.asStateFlow()

    /**
     * Started at construction; every await returns the same model, and if the lookup throws, each
     * await rethrows it inside the caller's try block.
     */
    private val aiModel = viewModelScope.async { getCurrentAiModelUseCase() }

    init {
        viewModelScope.launch {
            try {
                reloadHistory()
            } catch (e: Exception) {
                snackBarService.showMessage(e.message ?: "History not loaded")
            }
        }
    }

    fun processIntent(intent: ChatScreenIntent) {
        when (intent) {
            is ChatScreenIntent.OnMessageInput -> _screenModel.update { it.copy(inputMessage = intent.message) }
            is ChatScreenIntent.AnimationDoneMsg -> _screenModel.update { it.withAnimationDone(intent.id) }
            ChatScreenIntent.OnMessageSendClick -> send()
        }
    }

    fun clearHistory() {
        viewModelScope.launch {
            try {
                clearHistoryChatUseCase(aiModel.await())
                // The list is emptied only after the use case returns; if it throws, the screen
                // keeps its messages.
                _screenModel.update { it.copy(chatItems = emptyList()) }
            } catch (e: Exception) {
                snackBarService.showMessage(e.message ?: "History not cleared")
            }
        }
    }

    private fun send() {
        val state = _screenModel.value
        // Blocks a second send while a reply is pending, and blocks blank text. state is captured
        // before the update below, so the typed text survives the clearing of the field.
        if (state.botWrite || state.inputMessage.isBlank()) return
        // Sets botWrite and clears the field before the coroutine starts, so the button turns off
        // at once.
        _screenModel.update { it.copy(botWrite = true, inputMessage = "") }
        viewModelScope.launch {
            try {
                val model = aiModel.await()
                addChatMessageToHistoryUseCase(
                    ChatItemModel(author = Author.ME, message = state.inputMessage.trim(), aiModel = model)
                )
                // Reloads right away so the user's message appears while the worker runs.
                reloadHistory()
                val work = workerController.sendHistory(model)
                // Only SUCCEEDED reloads to bring in the stored reply; any other state shows the
                // worker's error text, or a fallback when there is none.
                if (work.state == WorkInfo.State.SUCCEEDED) {
                    reloadHistory()
                } else {
                    snackBarService.showMessage(work.outputData.getString(HistoryWorkerSender.KEY_ERROR) ?: "Sending failed")
                }
            } catch (e: Exception) {
                snackBarService.showMessage(e.message ?: "Sending failed")
            }
            // Runs after both the success path and the caught failures, so the input is enabled
            // again however the send ended.
            _screenModel.update { it.copy(botWrite = false) }
        }
    }

    /** Messages that were not on the screen yet are revealed once. */
    private suspend fun reloadHistory() {
        val result = getHistoryMessageListUseCase(aiModel.await())
        // An Error result leaves the current list as it is and shows no message.
        if (result is UseCaseResult.Success) {
            val shown = _screenModel.value.chatItems.map { it.id }.toSet()
            // On an empty screen every loaded message counts as animated, so opening the chat does
            // not replay its history. Later, only new ids animate: with a and b shown and a, b, c
            // stored, only c animates.
            val firstLoad = shown.isEmpty()
            _screenModel.update { model ->
                model.copy(chatItems = result.data.map { it.copy(alreadyAnimated = firstLoad || it.id in shown) })
            }
        }
    }
}
