/*
 * Hosts the whole UI in Compose. Inside a Material theme, a Scaffold shows the snack bar messages
 * that MainViewModel passes on, and a NavHost switches among the chat selector, one-time chat and
 * history chat screens, starting at the selector. The NavHost sits in a SharedTransitionLayout,
 * and each destination receives that layout's scope plus its own animated visibility scope, so a
 * title can share bounds across navigation. All destinations use one navigation controller.
 */
package com.cydanex.deepseekimp.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.cydanex.deepseekimp.ui.nav.NavScreens
import com.cydanex.deepseekimp.ui.nav.rememberNavigationController
import com.cydanex.deepseekimp.ui.screens.chat.HistoryChatScreen
import com.cydanex.deepseekimp.ui.screens.chat.OneTimeChatScreen
import com.cydanex.deepseekimp.ui.screens.chatselector.ScreenChatSelector
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Built through the factory that Hilt_MainActivity supplies, and kept across configuration
     * changes by the viewModels() delegate.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because the base class injects the activity and sets up
        // the saved-state holder there.
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val snackBarHostState = remember { SnackbarHostState() }
                // Keyed on Unit, so collection starts once and runs while this content stays
                // composed; showSnackbar suspends until each message is dismissed, so messages are
                // shown one at a time in order.
                LaunchedEffect(Unit) {
                    mainViewModel.snackBarMessages.collect { snackBarHostState.showSnackbar(it) }
                }
                Scaffold(snackbarHost = { SnackbarHost(snackBarHostState) }) { padding ->
                    SharedTransitionLayout(Modifier.padding(padding)) {
                        // The same controller goes to all three destinations, so every screen
                        // navigates through one NavHostController.
                        val navigationController = rememberNavigationController()
                        NavHost(
                            navController = navigationController.navHostController,
                            startDestination = NavScreens.ScreenChatSelector
                        ) {
                            // Each route is a serializable NavScreens object, matched by its type.
                            composable<NavScreens.ScreenChatSelector> {
                                ScreenChatSelector(
                                    navigationController = navigationController,
                                    sharedTransitionScope = this@SharedTransitionLayout,
                                    animatedVisibilityScope = this
                                )
                            }
                            composable<NavScreens.OneTimeChatScreen> {
                                OneTimeChatScreen(
                                    navigationController = navigationController,
                                    sharedTransitionScope = this@SharedTransitionLayout,
                                    animatedVisibilityScope = this
                                )
                            }
                            composable<NavScreens.HistoryChatScreen> {
                                HistoryChatScreen(
                                    navigationController = navigationController,
                                    sharedTransitionScope = this@SharedTransitionLayout,
                                    animatedVisibilityScope = this
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
