package com.cydanex.deepseekimp.ui.baseui.custompopup

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Popup 的内容
 */
@Composable
private fun CustomPopupContent(
    state: MutableTransitionState<Boolean>,
    transformOrigin: TransformOrigin,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val transition = rememberTransition(state, label = "Popup") //最后返回 Transition 对象
    val scale by transition.animateFloat(
        transitionSpec = {
            //这里是用于动画过渡的，因为只有两种情况，initState 为 false 就是隐藏，true 就是展示
            if (false isTransitioningTo true) { //过渡到展示状态：展示
                // Both branches use 200 ms, so showing and hiding take the same time.
                tween(200)
            } else { //隐藏
                tween(200)
            }
        },
        label = "Popup Scale"
    ) { //展示时从小到大，隐藏时，从大到小
        if (it) 1f else 0f
    }
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(200)
            } else {
                tween(200)
            }
        },
        label = "Popup Alpha"
    ) { //展示时，从透明到不透明，隐藏时，从不透明到透明
        if (it) 1f else 0f
    }
    Surface(
        modifier = Modifier.graphicsLayer {
            // Reading the animated values inside the graphicsLayer block updates them in the layer
            // phase rather than recomposing every frame.
            this.scaleX = scale
            this.scaleY = scale
            this.alpha = alpha
            this.transformOrigin = transformOrigin
        }
    ) { //添加了一个弹出的东东
        Column(modifier = modifier.width(IntrinsicSize.Max) //宽取最大内部值，保证内部的所有子 Item 的宽都是由最宽的子 item 确定
            .verticalScroll(rememberScrollState()) //垂直滚动
        ) { //将 content 放到这里的 Column 中
            content()
        }
    }
}


@Composable
fun CustomPopup(
    popupState: PopupState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered across recompositions so an in-progress animation is not reset.
    val expandedStates = remember { MutableTransitionState(false) }  //隐藏
    // This is reassigned on every recomposition so the transition always targets the latest
    // visibility; it starts false, so the first show animates from 0.
    expandedStates.targetState = popupState.isVisible //这句代码， transition 能收集到转移之后的 targetState，也就是最新的 targetState，它的值一直是会和传入的原始值是一样的
    // The Popup stays composed while either state is true, so after hiding it remains until the
    // exit animation ends with currentState false.
    if (expandedStates.currentState || expandedStates.targetState) {
        // 要么正在展示，要么正在退出
        val density = LocalDensity.current
        // 提供者，给实际的 Popup 一个偏移值,计算 Popup 显示的横向位置，以及控制展开时候动画的 Origin
        val popupPositionProvider = CustomPopupPositionProvider(
            contentOffset = offset,
            density = density
        ) { horizontalAlignment, isCompletelyAboveAnchor -> //位置计算完成后回调
            popupState.horizontalAlignment = horizontalAlignment //记录最新的横向对齐方式，用于计算动画原点
            // pivotY below reads isTop to pick the vertical origin on the anchor's side.
            popupState.isTop = isCompletelyAboveAnchor //是否完全在锚点上
            //“完全在锚点上面” 和 “不完全在锚点上面”（也就是有部分进入这个区域了）
        }
        Popup(
            popupPositionProvider,
            onDismissRequest,  //退出的响应
            properties,
            /**
             * A Boolean to provide the 'focusability' of the popup. 当 popup 实际显示的时候，这样可以给他设置焦点，这样可以监听 BACK 键
             * A value of false means that this popup will never receive key events. 如果是 false，那就这个 popup 永远不会接收 key event
             * A value of true means that this popup will receive all key events while it is shown. 如果是 true，那当这个 popup 在显示时，你所要处理的所有 key event 都会被它所处理
             * This is set to true by default. Note that this property has effect on clippingEnabled also. 默认就是 true，注意：这个 property 也对 clippingEnabled 有作用
             */

        ) {
            //根据对齐方式计算缩放动画的原点
            val alignment = popupState.horizontalAlignment
            // Start maps to the left edge and CenterHorizontally to the middle; any other
            // alignment, such as End, maps to the right edge.
            val pivotX = if (alignment == Alignment.Start) {
                0f
            } else if (alignment == Alignment.CenterHorizontally) {
                0.5f
            } else {
                1f
            }
            // When isTop is false the origin is the top edge (0), otherwise the bottom edge (1).
            val pivotY = if (!popupState.isTop) {
                0f
            } else {
                1f
            }
            CustomPopupContent(
                expandedStates,
                TransformOrigin(pivotX, pivotY), modifier, content
            )
        }
    }
}

@Composable
fun IconWithCustomPopup(
    state: PopupState = remember {
        // The default state starts hidden.
        PopupState(false)
    },
    text: String
) {
    Box {
        CustomPopup(popupState = state, onDismissRequest = {
            state.isVisible = false
        }) {
            Text(text = text, Modifier.background(color = Color.Yellow))
        }
        Icon(
            imageVector = Icons.Default.Info, //这个就是提示的按钮
            contentDescription = "Info Icon",
            modifier = Modifier
                .clickable {
                    // Tapping toggles visibility; onDismissRequest above only ever sets it to
                    // false.
                    state.isVisible = !state.isVisible
                }
        )
    }
}
