/*
 * Shared chat UI pieces: the input row, a centered loader, a 400 ms fade-out, list scroll helpers
 * and a keyboard check. ChatInput only shows state and reports events; the caller owns the text
 * and the writing flag. The scroll helpers read LazyListState.layoutInfo, so they reflect the last
 * layout pass.
 */
package com.cydanex.deepseekimp.ui.baseui

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.cydanex.deepseekimp.R

/**
 * The message field and its send button; the button is off while the bot writes.
 */
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    value: String,
    writing: Boolean,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.chat_input_hint)) }
        )
        // Sending needs the bot idle and at least one non-whitespace character; for example, "   "
        // keeps the button disabled.
        IconButton(onClick = onSendClick, enabled = !writing && value.isNotBlank()) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = stringResource(R.string.cd_button_send)
            )
        }
    }
}

@Composable
fun AppLoader() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * A 400 ms fade-out exit transition.
 */
fun fadeOut400delay(): ExitTransition = fadeOut(animationSpec = tween(durationMillis = 400))

/**
 * On an empty list, lastOrNull gives null and totalItemsCount - 1 is -1, so the result is false;
 * otherwise it is true only when the last item has been laid out as visible.
 */
fun LazyListState.isScrolledToTheEnd(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1

suspend fun scrollToEnd(state: LazyListState) {
    val count = state.layoutInfo.totalItemsCount
    // Guards the empty list, where count - 1 would be -1; with 5 items it animates to index 4.
    if (count > 0) state.animateScrollToItem(count - 1)
}

/** True while the soft keyboard is open. */
@Composable
fun keyboardAsState(): State<Boolean> =
    rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
