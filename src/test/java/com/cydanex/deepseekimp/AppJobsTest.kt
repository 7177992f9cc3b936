/*
 * Runs each user-facing job end to end under Robolectric. The app is pointed at a StandIn server,
 * MainActivity is launched, and the tests drive the UI through Compose semantics. StandIn replies
 * contain the message backwards, so a test waits for reversed text ("hello there" gives "ereht
 * olleh") and reads StandIn's request log to see which endpoint was hit. restart relaunches the
 * activity in the same process, so anything the app stored carries over; persistence is checked
 * that way.
 */
package com.cydanex.deepseekimp

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.work.testing.WorkManagerTestInitHelper
import com.cydanex.deepseekimp.di.App
import com.cydanex.deepseekimp.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/** The jobs, run from the real App, its Dagger component and MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * An empty rule launches no activity itself, so the scenario field can close and relaunch
     * MainActivity within one test.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh StandIn and an empty
     * request log.
     */
    private val standIn = StandIn().start()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun launch() {
        // Must come before the launch, so the app talks to StandIn from its first request.
        standIn.pointAppHere()
        // WorkManager is one per process: give this test's App its own, with the App's configuration
        val app = ApplicationProvider.getApplicationContext<App>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun end() {
        scenario.close()
        standIn.stop()
    }

    private fun restart() {
        scenario.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Substring matching finds a label inside longer text. The unmerged tree reaches text that a
     * parent node would merge away.
     */
    private fun nodes(text: String): SemanticsNodeInteractionCollection =
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true)

    /**
     * Throws ComposeTimeoutException if the text has not appeared within 10 000 ms.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { nodes(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Runs on the activity's thread through its OnBackPressedDispatcher, so the app's own back
     * handling decides where to go.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    private fun send(text: String) {
        // onNode fails unless exactly one node takes text input, so this works only on a screen
        // with a single field.
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
    }

    @Test
    fun startShowsTheSelectorAndFetchesTheKeys() {
        rule.onNodeWithText("Choose a chat").assertExists()
        rule.onNodeWithText("One-time chat").assertExists()
        rule.onNodeWithText("History").assertExists()
        // The default model's caption, which appears once the selector has loaded.
        waitFor("by DeepSeek")
        // the keys from the remote configuration let a chat through
        rule.onNodeWithText("One-time chat").performClick()
        send("keys")
        waitFor("syek")
    }

    @Test
    fun startWithoutTheConfigurationShowsTheFailure() {
        // The activity is closed first and then the server is stopped, so the fresh launch has
        // nowhere to fetch its configuration from.
        scenario.close()
        standIn.stop()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("Failed to connect")
    }

    @Test
    fun chosenModelIsSavedAndRestored() {
        waitFor("by DeepSeek")
        // Index 1 is the second model's icon. Tapping it brings Qwen Plus into view, and a left
        // swipe moves on to Qwen Max.
        rule.onAllNodesWithContentDescription("Model icon")[1].performClick()
        waitFor("by Qwen Plus")
        rule.onAllNodesWithContentDescription("Model icon")[1].performTouchInput { swipeLeft() }
        waitFor("by Qwen Max")
        // a visit to a chat and back keeps the choice
        rule.onNodeWithText("One-time chat").performClick()
        // Lets the navigation into the chat settle before going back.
        rule.waitForIdle()
        back()
        waitFor("Choose a chat")
        rule.waitForIdle()
        waitFor("by Qwen Max")
        // After the relaunch, the choice can only come from what the app saved.
        restart()
        waitFor("by Qwen Max")
    }

    @Test
    fun detailsSheetOpensAndCloses() {
        waitFor("by DeepSeek")
        // Index 0 is DeepSeek's icon, which opens the details sheet; the system back then
        // dismisses it.
        rule.onAllNodesWithContentDescription("Model icon")[0].performClick()
        waitFor("keeps the context of the conversation")
        Espresso.pressBack()
        rule.waitUntil(5_000) { nodes("keeps the context").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun bothChatsOpenAndBackReturns() {
        rule.onNodeWithText("One-time chat").performClick()
        // The one-time chat is recognised by its text field, and History by its Clear chat icon.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        back()
        waitFor("Choose a chat")
        rule.onNodeWithText("History").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Clear chat").fetchSemanticsNodes().isNotEmpty() }
        back()
        waitFor("Choose a chat")
    }

    @Test
    fun oneTimeChatShowsAndCopiesTheReplyAndReportsAFailure() {
        waitFor("by DeepSeek")
        rule.onNodeWithText("One-time chat").performClick()
        send("hello there")
        waitFor("hello there")
        waitFor("ereht olleh")
        // Exactly one request, to the DeepSeek path, which the view model takes through the
        // streaming use case.
        assertEquals(listOf("/deepseek/chat/completions"), standIn.requests)
        rule.onNodeWithContentDescription("Copy reply").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // The copied text is the raw reply, markdown code fence included.
        assertEquals("deepseek-chat got 1 message(s). You wrote 2 word(s); backwards: `ereht olleh`\n\n```kotlin\nval words = 2\n```",
            clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        // Stopping the server mid-test makes the next send fail with a connection error shown to
        // the user.
        standIn.stop()
        send("again")
        waitFor("Failed to connect")
    }

    @Test
    fun historyReplyComesThroughTheWorkerAndSurvivesARestart() {
        // Selects Qwen Plus, so the History chat sends to the Qwen path.
        rule.onAllNodesWithContentDescription("Model icon")[1].performClick()
        waitFor("by Qwen Plus")
        rule.onNodeWithText("History").performClick()
        send("what is stored")
        waitFor("derots si tahw")
        assertEquals(listOf("/qwen/chat/completions"), standIn.requests)
        restart()
        // Both the question and its reply are read back from storage after the relaunch.
        rule.onNodeWithText("History").performClick()
        waitFor("derots si tahw")
        rule.onNodeWithText("what is stored").assertExists()
    }

    @Test
    fun clearHistoryAsksAndClearsOnlyOnOk() {
        rule.onNodeWithText("History").performClick()
        send("keep me")
        waitFor("em peek")
        rule.onNodeWithContentDescription("Clear chat").performClick()
        // Cancel leaves the history alone. Only OK clears it, and the cleared state holds across a
        // relaunch.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("keep me").assertExists()
        rule.onNodeWithContentDescription("Clear chat").performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(5_000) { nodes("em peek").fetchSemanticsNodes().isEmpty() }
        restart()
        rule.onNodeWithText("History").performClick()
        rule.waitForIdle()
        nodes("keep me").assertCountEquals(0)
    }
}
