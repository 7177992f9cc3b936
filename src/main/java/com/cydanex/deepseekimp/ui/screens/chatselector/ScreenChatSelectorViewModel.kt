package com.cydanex.deepseekimp.ui.screens.chatselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

    // The pager reports page 0 on its first composition, before it scrolls to firstInitModel:
    // selections before the saved model is read would overwrite it.
    private var savedModelLoaded = false

    init {
        viewModelScope.launch {
            val saved = getCurrentAiModelUseCase()
            _screenModel.update { it.copy(currentAiModel = saved, firstInitModel = saved) }
            savedModelLoaded = true
        }
    }

    fun processIntent(intent: ChatSelectorIntent) {
        when (intent) {
            ChatSelectorIntent.ShowDetailInfo -> _screenModel.update { it.copy(showDetailInfo = true) }
            ChatSelectorIntent.HideDetailInfo -> _screenModel.update { it.copy(showDetailInfo = false) }
            is ChatSelectorIntent.SelectAiModel -> if (savedModelLoaded) {
                _screenModel.update { it.copy(currentAiModel = intent.aiModel) }
                viewModelScope.launch { saveCurrentAiModelUseCase(intent.aiModel) }
            }
        }
    }
}
