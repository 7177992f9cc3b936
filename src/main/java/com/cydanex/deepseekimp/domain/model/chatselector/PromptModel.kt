/*
 * Holds a named prompt with its description and an image of any type.
 */
package com.cydanex.deepseekimp.domain.model.chatselector

data class PromptModel(
    val name: String,
    val img: Any,
    val prompt: String,
    val description: String
)
