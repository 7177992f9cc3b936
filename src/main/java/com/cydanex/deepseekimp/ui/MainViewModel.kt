package com.cydanex.deepseekimp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanex.deepseekimp.data.datastore.DataStoreHelper
import com.cydanex.deepseekimp.data.service.RemoveConfigureController
import com.cydanex.deepseekimp.domain.utils.SnackBarService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * At start it gets the API keys from the remote configuration and keeps them; it hands the snack
 * bar the messages that anything posts to SnackBarService.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val removeConfigureController: RemoveConfigureController,
    private val dataStoreHelper: DataStoreHelper,
    private val snackBarService: SnackBarService,
) : ViewModel() {
    val snackBarMessages: Flow<String> = snackBarService.messages

    init {
        viewModelScope.launch {
            try {
                val config = removeConfigureController.fetchConfig()
                dataStoreHelper.saveApiKeys(config.deepSeekKey, config.qwenKey)
            } catch (e: Exception) {
                snackBarService.showMessage(e.message ?: "Remote configuration failed")
            }
        }
    }
}
