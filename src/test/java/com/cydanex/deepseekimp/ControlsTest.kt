/*
 * Each test hosts one shared composable in a plain ComponentActivity, with no app state or
 * network. It checks the composable through its callbacks or through what becomes visible.
 */
package com.cydanex.deepseekimp

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.cydanex.deepseekimp.domain.model.chat.AiModel
import com.cydanex.deepseekimp.ui.baseui.AiModelContext
import com.cydanex.deepseekimp.ui.baseui.ConfirmDialog
import com.cydanex.deepseekimp.ui.baseui.custompopup.IconWithCustomPopup
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The controls offered to callers, each in a compose test host. */
@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aiModelContextReportsTheTappedModel() {
        val tapped = mutableListOf<AiModel>()
        rule.setContent { AiModelContext(listAiModel = AiModel.entries, onElementClick = { tapped += it }) }
        rule.onNodeWithText("Qwen Max").performClick()
        // One tap reports exactly one model, the one whose label was tapped.
        assertEquals(listOf(AiModel.QWEN_MAX), tapped)
    }

    @Test
    fun iconWithCustomPopupShowsAndHidesThePopup() {
        rule.setContent { IconWithCustomPopup(text = "Popup text") }
        rule.onNodeWithText("Popup text").assertDoesNotExist()
        rule.onNodeWithContentDescription("Info Icon").performClick()
        rule.onNodeWithText("Popup text").assertExists()
        // Back dismisses the popup, and waitForIdle lets that recomposition finish before the
        // check.
        Espresso.pressBack()
        rule.waitForIdle()
        rule.onNodeWithText("Popup text").assertDoesNotExist()
    }

    @Test
    fun confirmDialogConfirmsOnlyOnOk() {
        var confirmed = 0
        // Snapshot state, so setting it to true from the test recomposes the dialog back into
        // view.
        var shown by mutableStateOf(true)
        rule.setContent {
            Column {
                if (shown) ConfirmDialog(onDismissRequest = { shown = false }, dialogText = "Sure?", onConfirm = { confirmed++ })
            }
        }
        // Cancel dismisses without confirming. The dialog vanishes, which only onDismissRequest
        // can cause, and confirmed stays 0.
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(0, confirmed)
        rule.onNodeWithText("Sure?").assertDoesNotExist()
        shown = true
        // OK confirms once and also dismisses, since only onDismissRequest sets shown back to
        // false.
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, confirmed)
        rule.onNodeWithText("Sure?").assertDoesNotExist()
    }
}
