/*
 * Shows a start screen where the user picks between a one-time chat and chat history while
 * browsing AI models in a pager at the bottom. State is collected from the view model's
 * screenModel flow, and every user action goes back through processIntent as a ChatSelectorIntent.
 * Settling on a pager page sends SelectAiModel, which changes currentAiModel; that value drives
 * the crossfading icon and the "by model" caption. Tapping a pager element sends ShowDetailInfo,
 * which sets showDetailInfo and opens BottomFullDescription. Dismissing the sheet sends
 * HideDetailInfo to clear the flag.
 */
package com.cydanex.deepseekimp.ui.screens.chatselector

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cydanex.deepseekimp.R
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.ui.baseui.HorizontalPagerPrompt
import com.cydanex.deepseekimp.ui.baseui.MainButton
import com.cydanex.deepseekimp.ui.baseui.MainButtonOutlined
import com.cydanex.deepseekimp.ui.nav.NavScreens
import com.cydanex.deepseekimp.ui.nav.NavigationController
import com.cydanex.deepseekimp.ui.screens.chatselector.model.ChatSelectorIntent
import com.cydanex.deepseekimp.ui.utils.SHARED_TITLE_KEY_HISTORY
import com.cydanex.deepseekimp.ui.utils.SHARED_TITLE_KEY_ONE

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ScreenChatSelector(
    modifier: Modifier = Modifier,
    model: ScreenChatSelectorViewModel = hiltViewModel(),
    navigationController: NavigationController,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Each new emission of screenModel recomposes the screen, so the icon, caption, pager and
    // sheet all read the same snapshot of state.
    val state by model.screenModel.collectAsState()
    // Screen height in dp is used for top padding proportional to the screen. For example, an
    // 800dp screen places the icon 200dp down (25%) and the text column 240dp down (30%).
    val screenHeight = LocalConfiguration.current.screenHeightDp

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The crossfade is keyed on the drawable resource id, not on the model itself. Changing
        // models fades the icon over 1800 ms. Two models that share the same icon produce no fade.
        Crossfade(
            modifier = Modifier
                .padding(top = (screenHeight * 0.25f).dp)
                .align(Alignment.TopCenter),
            targetState = state.currentAiModel.valueIcon,
            animationSpec = tween(durationMillis = 1800),
        ) { icon ->
            Image(
                modifier = Modifier.size(80.dp),
                painter = painterResource(icon),
                contentDescription = null
            )
        }


        // This column is a sibling of the crossfade inside the Box, so it is positioned by its own
        // top padding rather than stacked below the icon.
        Column(
            modifier = Modifier
                .padding(top = (screenHeight * 0.3f).dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.chat_selector_choose_chat),
                style = MaterialTheme.typography.headlineLarge.copy(
                    fontWeight = FontWeight.Bold,
                )

            )// Model info
            // The Row measures the spacer first at 60% of the full width. The inner row's
            // fillMaxWidth then takes only the remaining 40%, which pushes the model caption
            // toward the right side.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.fillMaxWidth(0.6f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(state.currentAiModel.valueIcon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // The localized model name is resolved first and then passed as the format
                    // argument of chat_selector_by_model.
                    Text(
                        text = stringResource(
                            R.string.chat_selector_by_model,
                            stringResource(state.currentAiModel.valueNameLocal)
                        ),
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }

            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {

                // The modifier is built inside sharedTransitionScope because sharedBounds and
                // rememberSharedContentState are members of that scope. The key lets a
                // shared-bounds transition animate this button together with any content
                // registered under the same key.
                MainButton(
                    modifier = with(sharedTransitionScope) {
                        Modifier.sharedBounds(
                            sharedContentState = rememberSharedContentState(key = SHARED_TITLE_KEY_ONE),
                            animatedVisibilityScope = animatedVisibilityScope
                        )
                    },
                    buttonText = stringResource(R.string.chat_selector_one_chat),
                    onClick = {
                        navigationController.navigate(NavScreens.OneTimeChatScreen)
                    },
                )
                // Same shared-bounds arrangement as the first button, but under the history key
                // and navigating to the history screen.
                MainButtonOutlined(
                    modifier = with(sharedTransitionScope) {
                        Modifier.sharedBounds(
                            sharedContentState = rememberSharedContentState(key = SHARED_TITLE_KEY_HISTORY),
                            animatedVisibilityScope = animatedVisibilityScope
                        )
                    },
                    buttonText = stringResource(R.string.chat_selector_history),
                    onClick = {
                        navigationController.navigate(NavScreens.HistoryChatScreen)
                    },
                )
            }
        }

        // The pager gets firstInitModel as its starting model. Its page callback indexes
        // state.listAiModel with the reported page, so page indices and list order must match.
        HorizontalPagerPrompt(
            Modifier.align(Alignment.BottomCenter),
            firstCurrentModel = state.firstInitModel,
            listPrompt = state.listAiModel,
            onClickElement = {
                model.processIntent(ChatSelectorIntent.ShowDetailInfo)
            },
            currentPage = { index ->
                model.processIntent(ChatSelectorIntent.SelectAiModel(state.listAiModel[index]))
            }

        )

        // The sheet is composed only while the flag is true. Its dismissal must send
        // HideDetailInfo, or the sheet would reappear on the next recomposition.
        if (state.showDetailInfo) {
            BottomFullDescription(
                currentAiModel = state.currentAiModel,
                onDismiss = {
                    model.processIntent(ChatSelectorIntent.HideDetailInfo)
                }
            )
        }

    }
}

/**
 * Shows a modal bottom sheet with the title and expanded description string resources of the given
 * model, and passes the sheet's dismiss request to the caller. skipPartiallyExpanded makes the
 * sheet open straight to its full height instead of stopping at a half-expanded state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomFullDescription(
    modifier: Modifier = Modifier,
    currentAiModel: AiModel,
    onDismiss: () -> Unit
) {
    // The caller owns visibility: the sheet only reports dismissal through onDismiss, and it stays
    // open until the caller stops composing it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(currentAiModel.title),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold,
                )
            )
            // Vertical padding separates the long description from the bold title above it and
            // from the bottom of the sheet.
            Text(
                text = stringResource(currentAiModel.descriptionExpanded),
                modifier = Modifier.padding(vertical = 14.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
