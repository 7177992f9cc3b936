/*
 * Provides two Compose buttons, one filled and one outlined, that share an 8 dp rounded shape, a
 * caller-supplied modifier and click handler, and a plain text label.
 */
package com.cydanex.deepseekimp.ui.baseui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cydanex.deepseekimp.ui.theme.colorDeepSeek

@Composable
fun MainButton(modifier: Modifier = Modifier, buttonText: String, onClick: () -> Unit) {
    // The filled variant keeps Material default colors.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier
    ) {
        Text(buttonText)
    }
}

@Composable
fun MainButtonOutlined(modifier: Modifier = Modifier, buttonText: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors().copy(
            contentColor = colorDeepSeek
        )
    ) {
        Text(buttonText)
    }
}
