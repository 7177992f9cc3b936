/*
 * Wraps a NavHostController with three actions: plain navigation, navigation that first pops
 * routes, and going back. rememberNavigationController builds it around a remembered controller.
 */
package com.cydanex.deepseekimp.ui.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * navigation 导航控制器配置
 * 导航地址跳转类
 */
class NavigationController (val navHostController: NavHostController) {

    /**
     * 普通导航跳转
     */
    fun navigate(route: Any) {
        navHostController.navigate(route) {
        }
    }


    /**
     * 导航同时弹出路由
     * @param route 需要跳转的路由
     * @param popUpRoute 需要弹出的路由
     */
    fun navigatePopUp(route: Any, popUpRoute: Any) {
        navHostController.navigate(route) {
            // Example: with the stack Login, Home, calling navigatePopUp(Main, Login) pops through
            // Login inclusive and leaves only Main.
            popUpTo(popUpRoute) {
                inclusive = true
            }
        }
    }


    fun popBackStack() {
        navHostController.popBackStack()
    }
}

/**
 * The wrapper keeps no state of its own, so rebuilding it on each recomposition still targets the
 * same remembered controller.
 */
@Composable
fun rememberNavigationController(
    controller: NavHostController= rememberNavController()
)= NavigationController(controller)
