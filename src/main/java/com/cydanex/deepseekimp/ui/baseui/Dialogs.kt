/*
 * Shows a modal confirmation dialog with a centered message and Cancel and OK buttons. Cancel
 * calls onDismissRequest directly. OK runs onConfirm and then onDismissRequest. The caller owns
 * the visibility state and must hide the dialog in onDismissRequest, because the dialog never
 * closes itself.
 */
package com.cydanex.deepseekimp.ui.baseui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydanex.deepseekimp.R

@Composable
fun ConfirmDialog(onDismissRequest: () -> Unit, dialogText: String, onConfirm: () -> Unit){
    // BasicAlertDialog also calls onDismissRequest when the user taps outside the dialog or
    // presses back, so those cases act like Cancel.
    BasicAlertDialog(onDismissRequest) {
        Card{
            Text(
                dialogText,
                modifier = Modifier
                    .padding(top = 18.dp, end = 18.dp, start = 18.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // Both buttons get weight 1f, so they split the row width equally after the 44dp gap.
            Row(
                modifier = Modifier
                    .padding(vertical = 18.dp, horizontal = 18.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(44.dp),
                verticalAlignment = Alignment.Top
            ){
                MainButtonOutlined(
                    Modifier.weight(1f),
                    stringResource(R.string.dialog_cancel),
                    onDismissRequest
                )
                MainButton(
                    Modifier.weight(1f),
                    stringResource(R.string.dialog_ok),
                ){
                    // onConfirm runs before the dismiss call, so the confirm action happens while
                    // the dialog is still shown.
                    onConfirm()
                    onDismissRequest()
                }
            }
        }
    }
}
