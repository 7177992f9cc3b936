@file:JvmName("NavigationControllerKt")

package com.cydanex.deepseekimp.ui.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * The NavHostController is remembered across recompositions. The wrapper is created on each call
 * but wraps that same controller.
 */
@Composable
fun rememberNavigationController(
    controller: NavHostController= rememberNavController()
)= NavigationController(controller)
