/*
 * Builds a model picker with a horizontal carousel of model icons above a vertical pager of
 * matching titles and descriptions. HorizontalPagerPrompt owns both pager states. The horizontal
 * one drives selection: it reports its current page to the caller and, through a snapshot flow,
 * moves the vertical pager to the same page and offset fraction. PromptPagerElement reads that
 * shared state to scale, fade and outline each icon by its distance from the centre, and a tap
 * either scrolls to that icon or, on the current one, calls onClickElement. VerticalPageItem
 * renders one model's text.
 */
package com.cydanex.deepseekimp.ui.baseui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil3.compose.AsyncImage
import com.cydanex.deepseekimp.R
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

@Composable
fun HorizontalPagerPrompt(
    modifier: Modifier = Modifier,
    firstCurrentModel: AiModel,
    listPrompt: List<AiModel>,
    onClickElement: () -> Unit,
    currentPage: (Int) -> Unit
) {
    // Both pagers take their page count from listPrompt.size, so a page index is also the list
    // index used by the callbacks and item lambdas.
    val horizontalState = rememberPagerState(
        pageCount = { listPrompt.size },
        initialPage = 0,
        initialPageOffsetFraction = 0f
    )

    // Runs once at start with page 0, then again each time the current page changes.
    LaunchedEffect(horizontalState.currentPage) {
        currentPage(horizontalState.currentPage)
    }
    LaunchedEffect(firstCurrentModel) {
        // Re-runs whenever firstCurrentModel changes, animating the carousel to that model's
        // position in listPrompt.
        horizontalState.animateScrollToPage(listPrompt.indexOf(firstCurrentModel))
    }

    BoxWithConstraints(
        modifier.fillMaxWidth(),
    ) {
        // For a maxWidth of 360dp, items are 108dp wide and the side padding is 126dp, so one icon
        // sits centred with its neighbours partly visible.
        val itemWidth = maxWidth * 0.3f
        val padding = (maxWidth - itemWidth) / 2
        Column {
            HorizontalPager(
                state = horizontalState,
                contentPadding = PaddingValues(horizontal = padding),
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                PromptPagerElement(
                    index = page,
                    pagerState = horizontalState,
                    model = listPrompt[page],
                    onClickElement = onClickElement
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
            ) {
                val verticalState = rememberPagerState(
                    pageCount = { listPrompt.size },
                    initialPage = 0,
                    initialPageOffsetFraction = 0f
                )
                VerticalPager(
                    modifier = Modifier
                        .padding(horizontal = 14.dp)
                        .heightIn(max = this@BoxWithConstraints.maxHeight * 0.18f),
                    state = verticalState,
                ) { index ->
                    VerticalPageItem(model = listPrompt[index])
                }
                // Keeps the description pager in step with the horizontal pager's position
                LaunchedEffect(Unit) {
                    // Pairing page with fraction lets the vertical pager mirror a drag in
                    // progress. Page 2 with offset 0.4 places it 40% of the way toward page 3.
                    // scrollToPage jumps without animating, because the horizontal pager already
                    // supplies the motion.
                    snapshotFlow { horizontalState.run { this.currentPage to currentPageOffsetFraction } }
                        .collect { (page, offset) ->
                            verticalState.scrollToPage(page, offset)
                        }
                }
            }
        }
    }
}

@Composable
fun PromptPagerElement(
    index: Int,
    pagerState: PagerState,
    model: AiModel,
    onClickElement: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Only the icon on the current page gets a visible border.
    val color = if (index == pagerState.currentPage) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }
    AsyncImage(
        model = model.valueIcon,
        contentDescription = stringResource(R.string.chat_selector_img_prompt),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .graphicsLayer {
                // Distance in pages from the centre. With currentPage 3 and offset 0.25, the icon
                // at index 4 gets |3 - 4 + 0.25| = 0.75.
                val pageOffset =
                    ((pagerState.currentPage - index) + pagerState.currentPageOffsetFraction).absoluteValue
                val minScale = 1f
                val maxScale = 1.75f
                // lerp is not clamped, so offset 0 gives 1, offset 1 gives 1.75 and offset 2 gives
                // 2.5. Dividing by these shrinks icons to about 0.57 and 0.4 of full size.
                val scaleValue = lerp(minScale, maxScale, pageOffset)
                scaleX /= scaleValue
                scaleY /= scaleValue
                // Alpha runs from 1 at the centre down to 0.25 at one page away, and stays at 0.25
                // beyond that because of coerceIn.
                alpha = lerp(
                    start = 0.25f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
            }
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(22.dp))
            .border(
                width = 2.dp,
                color = color,
                shape = RoundedCornerShape(22.dp)
            )
            .clickable(
                onClick = {
                    scope.launch {
                        // A tap on the centred icon confirms the choice. A tap on any other icon
                        // only brings it to the centre first.
                        if (pagerState.currentPage == index) {
                            onClickElement()
                        } else {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                }
            )
            .padding(8.dp)
    )
}

@Composable
fun VerticalPageItem(
    modifier: Modifier = Modifier,
    model: AiModel
) {
    Column(
        modifier = modifier
            .fillMaxWidth(0.95f)
            .verticalScroll(rememberScrollState())
    ) {
        // title and description are string resource ids resolved here, so the text follows the
        // current locale.
        Text(
            text = stringResource(model.title),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(model.description),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 8.dp, start = 4.dp)
        )
    }
}
