/*
 * Checks the new-game panel on its own, outside any game screen, with a callback that records the
 * school and principal names it is started with. The test types into the two fields in turn and
 * checks that the start button stays disabled until both hold text. It then checks that the school
 * name reaches the callback trimmed. Last, it draws the activity's window into a bitmap and writes
 * it out as a PNG file.
 */
package com.dalroza.xiaozhang.ui.menu

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The new-game panel on the aapt-built resources: its logo draws, and a blank name keeps the start button off. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class NewGamePanelTest {
    /**
     * The Compose rule hosts a bare ComponentActivity, so only the content set below is on screen.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun blankNamesAreRefusedAndTrimmedNamesStartTheGame() {
        // Holds the school and name pair passed to the start callback; it stays null until the
        // button fires.
        var started: Pair<String, String>? = null
        // Both fields start from empty states, so the panel opens with nothing typed. The last
        // lambda is a no-op because only the start callback is checked.
        val panel = NewGamePanelColumnContent(mutableStateOf(""), mutableStateOf(""), { s, p -> started = s to p }, {})
        // The panel is a function on a ColumnScope, so it must be called inside a Column.
        rule.setContent { Column { panel(this) } }

        rule.onNodeWithText("开始游戏").assertIsNotEnabled()
        rule.onNodeWithText("学校名称").performTextInput(" 实验中学 ")
        // With only the school filled in, the button stays off, so a blank name alone is enough to
        // refuse a start.
        rule.onNodeWithText("开始游戏").assertIsNotEnabled()
        rule.onNodeWithText("你的名字").performTextInput("李")
        rule.onNodeWithText("开始游戏").assertIsEnabled().performClick()
        // The surrounding spaces typed at the school field are gone here, so the panel trims
        // before it calls back.
        assertEquals("实验中学" to "李", started)

        val view = rule.activity.window.decorView
        // The configured qualifiers fix the size: 360×640 dp at xhdpi (2×) gives about a 720×1280
        // px bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The NATIVE graphics mode on the class makes this draw real pixels instead of a blank
        // shadow canvas.
        view.draw(Canvas(bitmap))
        val file = File("target/screens").apply { mkdirs() }.resolve("new-game-panel.png")
        // The compress call returns false when encoding fails, and the assert turns that into a
        // test failure.
        file.outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
    }
}
