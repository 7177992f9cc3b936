/*
 * Wraps the Preferences DataStore. Each getter takes one snapshot of the stored settings, and each
 * save is one atomic edit; AiModelRepository and AddHeaderTokenInterceptor read through it.
 */
package com.cydanex.deepseekimp.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Reads and writes the app's settings: the current model and the API keys.
 */
class DataStoreHelper @Inject constructor(private val dataStore: DataStore<Preferences>) {

    /**
     * Null when no model was ever saved; AiModelRepository then falls back to a default.
     */
    suspend fun getCurrentAiModel(): String? = dataStore.data.first()[CURRENT_AI_MODEL]

    suspend fun saveCurrentAiModel(name: String) {
        dataStore.edit { it[CURRENT_AI_MODEL] = name }
    }

    /**
     * An unset key reads as an empty string rather than null.
     */
    suspend fun getDeepSeekKey(): String = dataStore.data.first()[DEEPSEEK_KEY].orEmpty()

    suspend fun getQwenKey(): String = dataStore.data.first()[QWEN_KEY].orEmpty()

    suspend fun saveApiKeys(deepSeekKey: String, qwenKey: String) {
        // Both keys are written in one edit, so readers never see one updated without the other.
        dataStore.edit {
            it[DEEPSEEK_KEY] = deepSeekKey
            it[QWEN_KEY] = qwenKey
        }
    }

    private companion object {
        val CURRENT_AI_MODEL = stringPreferencesKey("current_ai_model")
        val DEEPSEEK_KEY = stringPreferencesKey("deepseek_api_key")
        val QWEN_KEY = stringPreferencesKey("qwen_api_key")
    }
}
