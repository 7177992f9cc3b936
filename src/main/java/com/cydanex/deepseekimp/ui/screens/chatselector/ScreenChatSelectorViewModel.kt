package com.cydanex.deepseekimp.ui.screens.chatselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.domain.usecase.chatselector.GetCurrentAiModelUseCase
import com.cydanex.deepseekimp.domain.usecase.chatselector.SaveCurrentAiModelUseCase
import com.cydanex.deepseekimp.ui.screens.chatselector.model.ChatSelectorIntent
import com.cydanex.deepseekimp.ui.screens.chatselector.model.ScreenChatSelectorModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ScreenChatSelectorViewModel @Inject constructor(
    private val getCurrentAiModelUseCase: GetCurrentAiModelUseCase,
    private val saveCurrentAiModelUseCase: SaveCurrentAiModelUseCase,
) : ViewModel() {
    private val _screenModel = MutableStateFlow(ScreenChatSelectorModel())
    val screenModel: StateFlow<ScreenChatSelectorModel> = _screenModel.asStateFlow()

    // The pager reports page 0 on its first composition and the pages it passes on its way to
    // firstInitModel: until it has shown the saved model, its reports are not the user's choice.
    private var savedModel: AiModel? = null
    private var savedModelShown = false
    private var lastReported: AiModel? = null

    init {
        viewModelScope.launch {
            val saved = getCurrentAiModelUseCase()
            savedModel = saved
            savedModelShown = lastReported == saved
            _screenModel.update { it.copy(currentAiModel = saved, firstInitModel = saved) }
        }
        // The pager scrolls to firstInitModel each time the screen is composed again, on the way
        // back from a chat: while no screen collects the model, it follows the user's choice.
        viewModelScope.launch {
            _screenModel.subscriptionCount.collect { count ->
                if (count == 0) _screenModel.update { it.copy(firstInitModel = it.currentAiModel) }
            }
        }
    }

    fun processIntent(intent: ChatSelectorIntent) {
        when (intent) {
            ChatSelectorIntent.ShowDetailInfo -> _screenModel.update { it.copy(showDetailInfo = true) }
            ChatSelectorIntent.HideDetailInfo -> _screenModel.update { it.copy(showDetailInfo = false) }
            is ChatSelectorIntent.SelectAiModel -> {
                lastReported = intent.aiModel
                if (!savedModelShown) {
                    savedModelShown = intent.aiModel == savedModel
                    return
                }
                _screenModel.update { it.copy(currentAiModel = intent.aiModel) }
                viewModelScope.launch { saveCurrentAiModelUseCase(intent.aiModel) }
            }
        }
    }
}
