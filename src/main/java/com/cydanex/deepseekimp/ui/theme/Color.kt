/*
 * One Compose colour, colorDeepSeek, given as an ARGB literal.
 */
package com.cydanex.deepseekimp.ui.theme

import androidx.compose.ui.graphics.Color

val colorDeepSeek = Color(0xFF4D6BFE)
