/*
 * Runs as a Robolectric test with native graphics and a fixed 411 × 891 dp xhdpi screen, so the
 * screenshot has real pixels and a known size. Before it reads the screen, it waits first for a
 * model caption and then for StandIn to count a configuration fetch.
 */
package com.cydanex.deepseekimp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.cydanex.deepseekimp.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandIn
import java.io.File

/**
 * The start command's launcher (not part of the test run): it does the host's part only. It starts
 * the stand-in, launches the real App and MainActivity against it, waits for the first screen,
 * prints the texts that screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launcher {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val standIn = StandIn().start().apply { pointAppHere() }
        println("stand-in serving the APIs and the configuration at ${standIn.baseUrl}")
        // The use block closes the activity before the server stops. The first wait is for "by ",
        // which matches any model caption on the selector.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(10_000) { rule.onAllNodesWithText("by ", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Moves the Compose clock 2000 ms forward, running the frames due in that time before
            // the screen is read.
            rule.mainClock.advanceTimeBy(2_000)
            rule.waitUntil(10_000) { standIn.configServed > 0 }
            println("the app fetched its API keys from the stand-in's configuration")
            println("first screen shows:")
            texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
            // The path comes from the launcher.png system property, or else
            // target/start-screen.png, and is made absolute for the printout.
            val png = File(System.getProperty("launcher.png", "target/start-screen.png")).absoluteFile
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // Sized to the decor view and drawn on the activity's thread. PNG is lossless, so
                // the quality argument 100 has no effect.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("screenshot: $png")
        }
        standIn.stop()
    }

    /**
     * Depth-first, parent before children: a node's texts come first, then its content
     * descriptions in brackets, so an icon described as "Send" prints as "[Send]".
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
            node.children.flatMap { texts(it) }
}
