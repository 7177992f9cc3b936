/*
 * Lists the chat models with their display resources, icon color and the model name sent in
 * requests. The first entry is the default choice. Entry names are the keys under which the chosen
 * model and each chat row are stored.
 */
package com.cydanex.deepseekimp.domain.model.chat

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.cydanex.deepseekimp.R
import com.cydanex.deepseekimp.ui.theme.colorDeepSeek

/**
 * The chat models the app offers, in pager order. apiName is the model name the API takes.
 */
enum class AiModel(
    @DrawableRes val valueIcon: Int,
    @StringRes val valueNameLocal: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val descriptionExpanded: Int,
    val iconColor: Color,
    val apiName: String,
) {
    /**
     * First entry, so AiModelRepository returns it when no valid choice is saved. Its name
     * DEEEP_SEEK is written to chat rows and settings, so renaming it detaches data saved under
     * the old name.
     */
    DEEEP_SEEK(
        R.drawable.ic_model_deepseek,
        R.string.model_deepseek_name,
        R.string.model_deepseek_title,
        R.string.model_deepseek_description,
        R.string.model_deepseek_description_expanded,
        colorDeepSeek,
        "deepseek-chat"
    ),
    QWEN_PLUS(
        R.drawable.ic_model_qwen_plus,
        R.string.model_qwen_plus_name,
        R.string.model_qwen_plus_title,
        R.string.model_qwen_plus_description,
        R.string.model_qwen_plus_description_expanded,
        Color(0xFF7B4DFF),
        "qwen-plus"
    ),
    QWEN_MAX(
        R.drawable.ic_model_qwen_max,
        R.string.model_qwen_max_name,
        R.string.model_qwen_max_title,
        R.string.model_qwen_max_description,
        R.string.model_qwen_max_description_expanded,
        Color(0xFFE0662B),
        "qwen-max"
    )
}
