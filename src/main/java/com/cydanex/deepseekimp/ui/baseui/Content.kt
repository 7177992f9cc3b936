/*
 * Shows a list of AI models as tappable rows inside one card and reports which model the user
 * picked. AiModelContext loops over the list and gives each model to AiModelUi, which draws that
 * model's icon and localized name. Tapping a row calls onElementClick with that row's model.
 */
package com.cydanex.deepseekimp.ui.baseui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydanex.deepseekimp.domain.model.chat.AiModel

@Composable
fun AiModelContext(
    modifier: Modifier = Modifier,
    listAiModel: List<AiModel>,
    onElementClick: (AiModel) -> Unit
) {
    // Card lays its content out as a column, so the rows stack vertically in list order; an empty
    // list gives an empty card.
    Card(modifier) {
        for (element in listAiModel) {
            AiModelUi(element, onElementClick)
        }
    }
}

@Composable
fun AiModelUi(aiModel: AiModel, onElementClick: (AiModel) -> Unit){
    // Clipping comes before clickable so the ripple takes the rounded shape. Padding comes after
    // it so the whole padded area responds to taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .clickable {
                onElementClick(aiModel)
            }
            .padding(vertical = 12.dp, horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description; the text next to it carries the model's name.
        Icon(
            painter = painterResource(aiModel.valueIcon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            tint = aiModel.iconColor
        )
        Text(text = stringResource(aiModel.valueNameLocal), style = MaterialTheme.typography.bodyMedium)
    }
}
