package com.cydanex.deepseekimp.domain.model.chat

/**
 * Who wrote a message; role is the name the chat APIs give that author.
 */
enum class Author(val role: String) {
    ME("user"),
    BOT("assistant"),
    SYSTEM("system")
}
