/*
 * Draws the three kinds of chat rows. An AI reply is rendered as Markdown with syntax-highlighted
 * code, followed by a copy button. While a reply is pending, a row of cycling dots is shown. A
 * user message appears as a right-aligned bubble. ChatAiMessage can reveal its text one character
 * at a time and calls animationDone when the reveal finishes. The copy button always copies the
 * full message, even while only part of it is visible. Each composable keeps only its own
 * remembered state.
 */
package com.cydanex.deepseekimp.ui.baseui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mikepenz.markdown.compose.components.markdownComponents
import com.mikepenz.markdown.compose.elements.MarkdownHighlightedCodeBlock
import com.mikepenz.markdown.compose.elements.MarkdownHighlightedCodeFence
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownTypography
import com.cydanex.deepseekimp.R
import dev.snipme.highlights.Highlights
import dev.snipme.highlights.model.SyntaxThemes
import kotlinx.coroutines.delay

@Composable
fun ChatAiMessage(modifier: Modifier = Modifier, message: String, showAnimation: Boolean = false, animationDone: () -> Unit) {
    val isDark = isSystemInDarkTheme()
    // The builder is rebuilt only when the system dark mode changes. Code themes follow the theme,
    // and the builder is reused across other recompositions.
    val highlightsBuilder = remember(isDark) {
        Highlights.Builder()
            .theme(SyntaxThemes.atom(darkMode = isDark))
    }
    val clipboardManager = LocalClipboardManager.current
    // Holds the portion of the reply currently on screen. It starts empty, so nothing shows until
    // the effect below fills it.
    var finalText by remember { mutableStateOf("") }
    // Keyed on message alone. A new message cancels any running reveal and starts again. Changing
    // showAnimation by itself does not rerun the effect.
    LaunchedEffect(message) {
        // Clears the previous text so a new message is not appended to the old one.
        finalText = ""
        if (!showAnimation) {
            finalText = message
        } else {
            // Reveal the message one character at a time
            message.forEach {
                // Each added character triggers a recomposition and a fresh Markdown parse. With a
                // 5 ms delay, a 200-character reply takes at least 1 second to appear.
                finalText = "$finalText$it"
                delay(5)
            }
            // Reached only after every character has been shown. It is skipped when showAnimation
            // is false. It is also skipped if the effect is cancelled first, by a new message or
            // by the composable leaving composition.
            animationDone.invoke()
        }
    }
    // Using 90% of the width leaves a gap on the end side, so AI replies never span the whole row.
    Column(
        modifier = modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth(.9f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_logo_svg),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            // Receives the partly revealed text. Incomplete syntax, such as an unclosed code
            // fence, renders as plain text until its closing characters arrive. Indented and
            // fenced code blocks share the theme-aware highlights builder.
            Markdown(
                content = finalText,
                typography = markdownTypography(
                    h3 = MaterialTheme.typography.titleMedium,
                    text = MaterialTheme.typography.bodyMedium,
                    paragraph = MaterialTheme.typography.bodyMedium,
                    code = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace
                    )
                ),
                components = markdownComponents(
                    codeBlock = {
                        MarkdownHighlightedCodeBlock(it.content, it.node, highlightsBuilder = highlightsBuilder)
                    },
                    codeFence = {
                        MarkdownHighlightedCodeFence(it.content, it.node, highlightsBuilder = highlightsBuilder)
                    }
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = stringResource(R.string.cd_button_copy_ai_msg),
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Copies message rather than finalText, so tapping during the animation
                        // still yields the whole reply.
                        clipboardManager.setText(AnnotatedString(message))
                    }
            )
        }
    }
}

@Composable
fun ChatAiMessageAnimation(modifier: Modifier = Modifier) {
    // The text is appended to before it is shown. The visible cycle is "..", "...", "....", ".",
    // advancing every 500 ms.
    var animatedText by remember { mutableStateOf(".") }
    LaunchedEffect(Unit) {
        // The loop never exits on its own. It stops only when the row leaves composition and the
        // effect's coroutine is cancelled.
        while (true) {
            animatedText += "."
            // Starting from "....", the append gives five dots. Since that is longer than 4, the
            // text is reset to one dot.
            if (animatedText.length > 4) {
                animatedText = "."
            }
            delay(500)
        }
    }
    Row(
        modifier = modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_logo_svg),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = animatedText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun ChatUserMessage(modifier: Modifier = Modifier, message: String) {
    val configuration = LocalConfiguration.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier
                .sizeIn(minWidth = 0.dp, maxWidth = (configuration.screenWidthDp * .85).dp)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 10.dp,
                        bottomEnd = 0.dp
                    )
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
