/*
 * Chooses where a popup sits next to its anchor and tells the caller what it picked.
 * calculatePosition turns the Dp offset into pixels, tests which horizontal placements stay inside
 * the window, and hands those flags and candidate x offsets to getHorizontalOffset. It then picks
 * y from an ordered list of candidates and calls onPopupPositionFound before returning the
 * top-left corner.
 */
package com.cydanex.deepseekimp.ui.baseui.custompopup

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * 自定义弹出位置提供者，作为 Compose [PopupPositionProvider] 学习的例子，
 * 使用相邻的锚点边界放置弹出窗口。此弹出窗口提供者将
 * 按优先级顺序[弹出窗口定位优先级选项]选择弹出位置。但是，如果在其他优先级位置都无法容纳
 * 弹出窗口，则将使用默认放置（在锚点下方）。
 */
data class CustomPopupPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPopupPositionFound: (horizontalAlignment: Alignment.Horizontal, isTop: Boolean) -> Unit,
) : PopupPositionProvider {
    /**
     * Compose calls this with the anchor's bounds and the window size in pixels, and the returned
     * IntOffset is the popup's top-left corner.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // roundToPx converts using the screen density; for example, 8.dp at density 2.5 gives 20
        // px.
        val offsetX = density.run { contentOffset.x.roundToPx() }
        val offsetY = density.run { contentOffset.y.roundToPx() }

        // 结束小于零返回（屏幕左侧）
        val isFitsStart = anchorBounds.left - offsetX - popupContentSize.width > 0
        // 开始宽于屏幕宽度返回（在屏幕右侧）
        val isFitsEnd =
            anchorBounds.left + offsetX + popupContentSize.width < windowSize.width

        // This is integer division, so an odd width of 301 gives 150.
        val centerPopupHalfWidth = popupContentSize.width / 2
        val centerAnchorBoundsHalfWidth = (anchorBounds.right - anchorBounds.left) / 2

        // 中心不适合左侧或不适合右侧
        val isFitsCenter =
            anchorBounds.left + centerAnchorBoundsHalfWidth + centerPopupHalfWidth < windowSize.width &&
                    anchorBounds.left + centerAnchorBoundsHalfWidth - centerPopupHalfWidth > 0

        /**
         * 将弹出窗口与锚点的起始边对齐，偏移量由[contentOffset]控制。
         * */
        val startPlacementOffset = anchorBounds.left - offsetX
        /**
         * 将弹出窗口放在锚点的中心。
         */
        val centerPlacementOffset = anchorBounds.left + centerAnchorBoundsHalfWidth - centerPopupHalfWidth + offsetX
        /**
         * 将弹出窗口与锚点的末端对齐，偏移量由[contentOffset]控制。
         */
        val endPlacementOffset = anchorBounds.right + offsetX - popupContentSize.width
        /**
         * 如果弹出内容适合于在锚点边界下方放置，则为true。
         */
        val isFitsBelow = anchorBounds.bottom + popupContentSize.height <= windowSize.height
        /**
         * 如果弹出内容适合于在锚点边界上方放置，或锚点顶部超出窗口高度，则为true。
         */
        val isTop = anchorBounds.top - popupContentSize.height > 0 ||
                anchorBounds.top > windowSize.height

        // ---------------------------------- 垂直方向计算 ----------------------------------
        /**
         * 在锚点边界底部放置弹出内容，偏移量由[contentOffset]控制。
         */
        val yOffsetBottom = anchorBounds.bottom + offsetY

        /**
         * 在锚点边界顶部放置弹出内容
         */
        val yOffsetTop = anchorBounds.top - offsetY - popupContentSize.height

        /**
         * 在锚点边界的垂直中心放置弹出内容
         */
        val yOffsetCenter = anchorBounds.top - popupContentSize.height / 2

        /**
         * 最大小于总高度
         */
        val maxOffsetY = windowSize.height - popupContentSize.height
        // 取第一个能完整放置弹出内容的偏移量，都不适合时放在锚点下方
        val filterOffsets: Sequence<Int> =
            sequenceOf(if (isFitsBelow) yOffsetBottom else yOffsetTop, yOffsetCenter, maxOffsetY)
        // Only the bottom edge is checked. Example: window height 1000, anchor top 900 and bottom
        // 950, popup 200 high, offset 0. Below does not fit (950 + 200 = 1150), so the top
        // candidate 900 - 200 = 700 is tried, and it is kept because 700 + 200 <= 1000.
        val yOffset =
            filterOffsets.firstOrNull { it + popupContentSize.height <= windowSize.height } ?: yOffsetBottom

        val (horizontalAlignment, offset) = getHorizontalOffset(
            isFitsStart = isFitsStart,
            isFitsEnd = isFitsEnd,
            isFitsCenter = isFitsCenter,
            startPlacementOffset = startPlacementOffset,
            endPlacementOffset = endPlacementOffset,
            centerPlacementOffset = centerPlacementOffset,
        )

        // Runs on every position calculation, before the offset is returned. This lets the caller
        // store the chosen alignment and whether the popup went above the anchor (it goes there
        // only when it does not fit below), for example in PopupState.
        onPopupPositionFound(
            horizontalAlignment,
            isTop && !isFitsBelow,
        )
        // The x value comes from getHorizontalOffset and the y value from the candidate search.
        // offsetY is already included in yOffsetBottom and yOffsetTop, but not in the center or
        // maximum candidates.
        return IntOffset(offset, yOffset)
    }

    /**
     * 根据对齐方式计算水平偏移量和方向
     */
    private fun getHorizontalOffset(
        isFitsStart: Boolean,
        isFitsEnd: Boolean,
        isFitsCenter: Boolean,
        startPlacementOffset: Int,
        endPlacementOffset: Int,
        centerPlacementOffset: Int,
    ): Pair<Alignment.Horizontal, Int> {
        // 方向优先级：开始 > 中心 > 结束
        val filterAlignments = listOf(
            Alignment.Start,
            Alignment.CenterHorizontally,
            Alignment.End,
        )
        val filterOffsets = listOf(
            startPlacementOffset,
            centerPlacementOffset,
            endPlacementOffset,
        )

        // Each fitness flag guards the placement that needs room on the opposite side. Start
        // extends rightward from the anchor, so it needs isFitsEnd. End extends leftward, so it
        // needs isFitsStart.
        val validPlacements = mutableListOf<Pair<Alignment.Horizontal, Int>>()
        for (idx in 0 until 3) {
            if (listOf(isFitsEnd, isFitsCenter, isFitsStart)[idx]) {
                validPlacements.add(filterAlignments[idx] to filterOffsets[idx])
            }
        }
        // The first match wins, in Start, Center, End order. Example: window 1080 wide, anchor
        // 900..1000, popup 400 wide, offset 0. isFitsEnd fails (1300), center fails (900 + 50 +
        // 200 = 1150), and isFitsStart holds (500), so the result is End with x = 1000 - 400 =
        // 600.
        validPlacements.firstOrNull()?.let { return it }

        // 没有适合的位置时的默认选择
        val fallbackIndex = when {
            isFitsStart -> 0
            isFitsEnd -> 2
            else -> 1
        }
        // Both lists share indices, so one index picks a matching alignment and offset.
        return filterAlignments[fallbackIndex] to filterOffsets[fallbackIndex]
    }
}
