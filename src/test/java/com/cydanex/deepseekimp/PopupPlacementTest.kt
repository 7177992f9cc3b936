/*
 * Density 1 and a zero offset make dp equal pixels, so positions can be checked by arithmetic. The
 * callback records the alignment the provider chose.
 */
package com.cydanex.deepseekimp

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cydanex.deepseekimp.ui.baseui.custompopup.CustomPopupPositionProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where CustomPopupPositionProvider puts a 200 x 100 popup in a 1000 x 1000 window. */
class PopupPlacementTest {
    private var found: Pair<Alignment.Horizontal, Boolean>? = null
    private val provider = CustomPopupPositionProvider(DpOffset(0.dp, 0.dp), Density(1f)) { h, top -> found = h to top }

    /**
     * A 40 × 40 anchor with its top-left corner at (left, top).
     */
    private fun place(left: Int, top: Int) =
        provider.calculatePosition(IntRect(left, top, left + 40, top + 40), IntSize(1000, 1000), LayoutDirection.Ltr, IntSize(200, 100))

    @Test
    fun horizontalPlacementPrefersStartThenCentreThenEnd() {
        // Anchor 100..140: a popup starting at 100 ends at 300, inside 1000, so it aligns to the
        // start, just below the anchor's bottom at 540.
        assertEquals(IntOffset(100, 540), place(100, 500))
        assertEquals(Alignment.Start, found!!.first)
        // the popup's centre is the anchor's centre (870)
        assertEquals(IntOffset(770, 540), place(850, 500))
        assertEquals(Alignment.CenterHorizontally, found!!.first)
        // Anchor 950..990: start would end at 1150 and centre at 1070, both past 1000. So the
        // popup's right edge meets the anchor's: 990 − 200 = 790.
        assertEquals(IntOffset(790, 540), place(950, 500))
        assertEquals(Alignment.End, found!!.first)
    }

    @Test
    fun verticalPlacementIsBelowUnlessOnlyAboveFits() {
        assertEquals(540, place(100, 500).y)
        // Below would end at 940 + 100 = 1040, past 1000, so the popup goes above: 900 − 100 =
        // 800.
        assertEquals(800, place(100, 900).y)
    }
}
