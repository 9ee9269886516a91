/*
 * Runs as a test but acts as a scripted driver. Each step from the property is split into a verb
 * and an argument and carried out on the live activity. settle then waits for the screen to stop
 * changing, and show records it. Step 0 records the screen before any step, and an unknown verb
 * fails the run.
 */
package com.dalroza.xiaozhang

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host: Robolectric launches MainActivity through SchoolTycoonApplication as Android would,
 * then follows the steps in the system property `steps` (separated by `;`):
 * `tap:TEXT` (a text or an icon's description, scrolled to when off screen), `type:LABEL=TEXT` (into the field with that label), `days:N` (the game clock runs N days), `back`.
 * After each step it prints the screen's text and writes target/screens/NN.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        show(0, "start")
        // An unset or empty property gives no steps, and blank pieces, such as one after a
        // trailing ';', are dropped.
        System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> {
                    val target = hasText(arg) or hasContentDescription(arg)
                    // A node not yet in the semantics tree, such as an item of a list not yet
                    // composed, is brought in by scrolling the first scrollable container to it.
                    if (rule.onAllNodes(target).fetchSemanticsNodes().isEmpty()) {
                        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(target)
                    }
                    val node = rule.onAllNodes(target).onFirst()
                    // A node that exists but sits inside a scrollable container is scrolled into
                    // view before the click.
                    if (hasAnyAncestor(hasScrollAction()).matches(node.fetchSemanticsNode())) node.performScrollTo()
                    node.performClick()
                }
                "type" -> arg.split('=', limit = 2).let { (label, text) -> rule.onNodeWithText(label).performTextReplacement(text) }
                "days" -> rule.activity.gameEngine.let { engine ->
                    val paused = engine.isPaused.value
                    // The clock is paused while days are advanced directly, and resumed only if it
                    // was running before.
                    engine.pauseGame()
                    // arg must parse as an Int, or toInt throws.
                    runBlocking { repeat(arg.toInt()) { engine.advanceDay() } }
                    if (!paused) engine.resumeGame()
                }
                "back" -> Espresso.pressBack()
                else -> error("unknown step: $step")
            }
            settle()
            show(i + 1, step)
        }
    }

    /** Waits (at most 5 s) until the screen's text stops changing: a step may start background work. */
    private fun settle() {
        // Compares text snapshots of all roots taken 200 ms apart and stops at the first matching
        // pair. The first round always continues because last starts as null, and after 25 rounds
        // it returns anyway.
        var last: String? = null
        repeat(25) {
            rule.waitForIdle()
            val now = StringBuilder().also { b -> roots().forEach { collect(it, b) } }.toString()
            if (now == last) return
            last = now
            Thread.sleep(200)
        }
    }

    /** The activity's window and any dialog above it. */
    private fun roots() = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()

    private fun collect(node: SemanticsNode, into: StringBuilder) {
        // A node without text adds the word null; the string is only used for comparison.
        into.append(node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }).append('\n')
        node.children.forEach { collect(it, into) }
    }

    private fun show(index: Int, step: String) {
        println("==== step $index: $step")
        roots().forEach { printTexts(it, "") }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Draws only the activity's decor view, so a dialog in its own window is left out of the
        // image.
        view.draw(Canvas(bitmap))
        // Files go under target/screens, relative to the working directory, with two-digit names:
        // index 3 gives 03.png.
        val file = File("target/screens").apply { mkdirs() }.resolve("%02d.png".format(index))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("==== screen: ${file.path}")
    }

    private fun printTexts(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        // Nodes with neither text nor description print nothing and keep the indent, so the depth
        // counts only printed ancestors.
        val next = if (texts != null) { println(indent + texts); "$indent  " } else indent
        node.children.forEach { printTexts(it, next) }
    }
}
