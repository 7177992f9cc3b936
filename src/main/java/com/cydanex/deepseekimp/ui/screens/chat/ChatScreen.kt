/*
 * Builds the chat screens in Compose. Each of the two screen entry points collects its view
 * model's screen model as state, draws a shared title bar and hands the message list to
 * ChatComponent, sending typing, send clicks and finished animations back to the model as intents.
 * ChatComponent draws the messages, a typing indicator while the bot writes, an optional startup
 * loader and the input field. A launched effect keeps the list scrolled to the end as items
 * arrive. Only the history variant has a clear button, which opens a confirmation dialog that
 * calls the model's clearHistory.
 */
package com.cydanex.deepseekimp.ui.screens.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cydanex.deepseekimp.R
import com.cydanex.deepseekimp.domain.model.chat.Author
import com.cydanex.deepseekimp.ui.baseui.ChatAiMessage
import com.cydanex.deepseekimp.ui.baseui.ChatAiMessageAnimation
import com.cydanex.deepseekimp.ui.baseui.AppLoader
import com.cydanex.deepseekimp.ui.baseui.ChatInput
import com.cydanex.deepseekimp.ui.baseui.ChatUserMessage
import com.cydanex.deepseekimp.ui.baseui.ConfirmDialog
import com.cydanex.deepseekimp.ui.baseui.fadeOut400delay
import com.cydanex.deepseekimp.ui.baseui.isScrolledToTheEnd
import com.cydanex.deepseekimp.ui.baseui.keyboardAsState
import com.cydanex.deepseekimp.ui.baseui.scrollToEnd
import com.cydanex.deepseekimp.ui.nav.NavigationController
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenIntent
import com.cydanex.deepseekimp.ui.screens.chat.model.ChatScreenModel
import com.cydanex.deepseekimp.ui.utils.SHARED_TITLE_KEY_HISTORY
import com.cydanex.deepseekimp.ui.utils.SHARED_TITLE_KEY_ONE
import kotlinx.coroutines.delay

/**
 * One-time variant: onClearClick is null, so no clear icon is drawn, and showLoader keeps its
 * default of false, so the startup loader never appears.
 */
@Composable
fun OneTimeChatScreen(
    modifier: Modifier = Modifier,
    model: OneTimeChatScreenViewModel = hiltViewModel(),
    navigationController: NavigationController,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Reading value from collectAsState subscribes the composition, so each new screen model the
    // view model emits recomposes this screen with the new items and input text.
    val screenModel = model.screenModel.collectAsState().value

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChatBar(
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            chatName = stringResource(R.string.chat_selector_one_chat),
            animationKey = SHARED_TITLE_KEY_ONE,
            onClearClick = null
        )
        ChatComponent(
            modifier = Modifier.padding(horizontal = 14.dp),
            screenModel = screenModel,
            onValueChange = { model.processIntent(ChatScreenIntent.OnMessageInput(it)) },
            onSendClick = { model.processIntent(ChatScreenIntent.OnMessageSendClick) },
            animationDone = { model.processIntent(ChatScreenIntent.AnimationDoneMsg(it)) }
        )
    }
}

@Composable
fun HistoryChatScreen(
    modifier: Modifier = Modifier,
    model: HistoryChatScreenViewModel = hiltViewModel(),
    navigationController: NavigationController,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    val screenModel = model.screenModel.collectAsState().value
    // Local UI flag kept across recompositions by remember. The bar's clear icon sets it to true
    // and the dialog's dismiss callback sets it back to false.
    var showClearDialog by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChatBar(
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            chatName = stringResource(R.string.chat_selector_history),
            animationKey = SHARED_TITLE_KEY_HISTORY,
            onClearClick = { showClearDialog = true }
        )
        ChatComponent(
            modifier = Modifier.padding(horizontal = 14.dp),
            screenModel = screenModel,
            showLoader = true,
            onValueChange = { model.processIntent(ChatScreenIntent.OnMessageInput(it)) },
            onSendClick = { model.processIntent(ChatScreenIntent.OnMessageSendClick) },
            animationDone = { model.processIntent(ChatScreenIntent.AnimationDoneMsg(it)) }
        )
    }
    // The dialog is composed only while showClearDialog is true. Confirming goes straight to
    // model.clearHistory rather than through processIntent like the other actions.
    AnimatedVisibility(
        visible = showClearDialog
    ) {
        ConfirmDialog(
            onDismissRequest = { showClearDialog = false },
            dialogText = stringResource(R.string.chat_history_clear),
            onConfirm = { model.clearHistory() }
        )
    }
}

/**
 * The title spans the full width and is centred. sharedBounds with animationKey pairs it with an
 * element using the same key elsewhere in the SharedTransitionScope, so the title animates between
 * screens during navigation. The clear icon is overlaid at the end of the Box, on top of the row.
 */
@Composable
fun ChatBar(
    modifier: Modifier = Modifier,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    chatName: String,
    animationKey: String,
    onClearClick: (() -> Unit)? = null
) {
    Box(
        modifier = modifier.padding(8.dp),
        contentAlignment = Alignment.TopCenter
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // sharedBounds and rememberSharedContentState are members of SharedTransitionScope, so
            // they are only reachable inside this receiver block.
            with(sharedTransitionScope) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sharedBounds(
                            sharedContentState = rememberSharedContentState(key = animationKey),
                            animatedVisibilityScope = animatedVisibilityScope
                        ),
                    text = chatName,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                )
            }
        }

        // A null callback removes the icon entirely instead of showing one that does nothing.
        if (onClearClick != null) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = stringResource(R.string.cd_button_clear_chat),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onClearClick.invoke() }
            )
        }
    }

}

/**
 * Messages and input come from screenModel, and every change is reported through callbacks. The
 * only state kept here is the scroll position, the item count from the last scroll pass and the
 * loader flag.
 */
@Composable
fun ChatComponent(
    modifier: Modifier = Modifier,
    screenModel: ChatScreenModel,
    showLoader: Boolean = false,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit,
    animationDone: (String) -> Unit,
) {
    val lazyScreenState = rememberLazyListState()
    // Holds the message count seen at the end of the previous scroll effect, so that large jumps
    // such as a history load can be detected.
    var lastCurrentChatItem by remember { mutableIntStateOf(0) }
    var loaderVisible by remember { mutableStateOf(true) }
    val isKeyboardOpen by keyboardAsState()
    val chatItems = screenModel.chatItems

    // The loader hides 600 ms after the first composition, whether or not the data has arrived,
    // and then fades out through fadeOut400delay.
    LaunchedEffect(Unit) {
        delay(600)
        loaderVisible = false
    }

    Column(
        modifier = modifier,
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyScreenState) {
                // Rows are keyed by message id, so they keep their identity when the list changes.
                // Ids must be unique, because LazyColumn throws on duplicate keys.
                items(chatItems.size, key = { chatItems[it].id }) { itemIndex: Int ->
                    val messageItem = chatItems[itemIndex]
                    when (messageItem.author) {
                        Author.ME -> {
                            ChatUserMessage(message = messageItem.message)
                        }

                        Author.BOT -> {
                            // The animation plays only for bot messages not yet marked
                            // alreadyAnimated. Reporting the id lets the model mark it, so the
                            // message does not animate again when it is recomposed or scrolled
                            // back into view.
                            ChatAiMessage(
                                message = messageItem.message,
                                showAnimation = !messageItem.alreadyAnimated,
                                animationDone = { animationDone(messageItem.id) })
                        }

                        // System messages still take a slot and a key in the list but draw
                        // nothing.
                        Author.SYSTEM -> {}
                    }
                }
                // While botWrite is true, a typing indicator follows the last message. The 24 dp
                // spacer is always the final item, which is why totalItemsCount is larger than the
                // message count.
                if (screenModel.botWrite) item { ChatAiMessageAnimation() }
                item { Spacer(modifier = Modifier.size(24.dp)) }
            }
            // The loader overlays the list and is shown only when the caller asks for it and the
            // 600 ms window has not passed.
            androidx.compose.animation.AnimatedVisibility(
                visible = loaderVisible && showLoader,
                exit = fadeOut400delay()
            ) {
                AppLoader()
            }
        }

        ChatInput(
            modifier = Modifier.fillMaxWidth(),
            value = screenModel.inputMessage,
            writing = screenModel.botWrite,
            onValueChange = onValueChange,
            onSendClick = onSendClick
        )
    }

    // Runs again whenever the chatItems instance or the keyboard state changes. Each restart
    // cancels the previous run, including any pending delay.
    LaunchedEffect(chatItems, isKeyboardOpen) {
        // When the newest message is the user's own and the keyboard is closed, the list jumps to
        // the end so the sent message is visible.
        if (screenModel.chatItems.lastOrNull()?.author == Author.ME && !isKeyboardOpen) {
            scrollToEnd(lazyScreenState)
        }

        // If the last visible row is the last message, the user was following the bottom, so the
        // list scrolls to the item count. That index lies past the message rows, which brings the
        // indicator and spacer into view. For example, with 5 messages and the bot writing,
        // lastIndex is 4 and the scroll target is 7.
        val lastVisibleItem = lazyScreenState.layoutInfo.visibleItemsInfo.lastOrNull()
        if (lastVisibleItem != null && lastVisibleItem.index == screenModel.chatItems.lastIndex) {
            lazyScreenState.scrollToItem(lazyScreenState.layoutInfo.totalItemsCount)
        }

        // A gain of more than two items since the last pass counts as a bulk load: going from 0 to
        // 10 gives 10 > 2. A single send moving the count from 1 to 3 gives 2 and is skipped. The
        // 400 ms wait gives the new rows time to lay out before the end check.
        if (screenModel.chatItems.size - lastCurrentChatItem > 2) {
            delay(400)
            if (!lazyScreenState.isScrolledToTheEnd()) {
                scrollToEnd(lazyScreenState)
            }
        }

        // If the run is cancelled during the delay, this line is not reached, so the next run
        // compares against the older count.
        lastCurrentChatItem = screenModel.chatItems.size
    }

}
