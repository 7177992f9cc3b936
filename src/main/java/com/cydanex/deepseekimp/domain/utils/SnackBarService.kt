package com.cydanex.deepseekimp.domain.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The single place that posts the messages MainActivity's snack bar shows. Messages posted
 * before the snack bar collects them wait in the buffer.
 */
class SnackBarService {
    private val channel = Channel<String>(Channel.BUFFERED)
    val messages: Flow<String> = channel.receiveAsFlow()

    fun showMessage(message: String) {
        channel.trySend(message)
    }
}
