/*
 * Holds one popup's visibility, horizontal alignment and above/below flag as Compose snapshot
 * state, so composables that read them recompose when a position callback or caller changes them.
 */
package com.cydanex.deepseekimp.ui.baseui.custompopup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

/**
 * @property horizontalAlignment 决定弹出窗口是从左侧还是从右侧出现（默认为 Alignment.CenterHorizontally 居中）。
 * @property isTop 决定弹出窗口是从顶部还是从底部出现（默认为false）。
 * @property isVisible 决定弹出窗口是否可见（默认为false）。
 * 表示弹出窗口的状态，包括是否可见、出现的位置等。
 */
class PopupState(
     isVisible: Boolean = false
) {
    var horizontalAlignment: Alignment.Horizontal by mutableStateOf(Alignment.CenterHorizontally)
    var isTop: Boolean by mutableStateOf(false)
    /**
     * The constructor argument only sets the starting value.
     */
    var isVisible: Boolean by mutableStateOf(isVisible)
}
