/*
 * Keeps the chosen model in DataStore under its entry name.
 */
package com.cydanex.deepseekimp.data.repository

import com.cydanex.deepseekimp.data.datastore.DataStoreHelper
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import javax.inject.Inject

class AiModelRepository @Inject constructor(private val dataStoreHelper: DataStoreHelper) {
    /** The saved model, or the first one when none is saved yet. */
    suspend fun getCurrentAiModel(): AiModel {
        val name = dataStoreHelper.getCurrentAiModel()
        // A saved name that matches no entry also falls back, so a null or unknown name gives
        // DEEEP_SEEK.
        return AiModel.entries.firstOrNull { it.name == name } ?: AiModel.entries.first()
    }

    suspend fun saveCurrentAiModel(aiModel: AiModel) {
        dataStoreHelper.saveCurrentAiModel(aiModel.name)
    }
}
