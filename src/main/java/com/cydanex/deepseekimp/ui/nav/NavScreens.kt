/*
 * Declares three argument-free screen routes as serializable data objects, so each route
 * serializes with no fields.
 */
package com.cydanex.deepseekimp.ui.nav

import kotlinx.serialization.Serializable

/**
 * The routes NavigationController.navigate receives.
 */
object NavScreens {
    @Serializable
    data object ScreenChatSelector

    @Serializable
    data object OneTimeChatScreen

    @Serializable
    data object HistoryChatScreen
}
