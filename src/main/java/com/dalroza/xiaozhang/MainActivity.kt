/*
 * Hosts the whole Compose UI and picks one screen from the saved inGame flag and the engine's
 * loaded state, then from the engine's game-over reason and current seasonal mini-game. Starting
 * or continuing a game runs the engine call on a background coroutine and sets inGame only after
 * that call returns. The lifecycle callbacks pause and resume music and save progress when the
 * activity stops.
 */
package com.dalroza.xiaozhang

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.ui.gameover.GameOverScreen
import com.dalroza.xiaozhang.ui.main.MainScreen
import com.dalroza.xiaozhang.ui.menu.MainMenuScreen
import com.dalroza.xiaozhang.ui.minigame.MiniGameScreen
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentOrange
import com.dalroza.xiaozhang.ui.theme.AccentRed
import com.dalroza.xiaozhang.ui.theme.BackgroundDark
import com.dalroza.xiaozhang.ui.theme.BackgroundLight
import com.dalroza.xiaozhang.ui.theme.CardDark
import com.dalroza.xiaozhang.ui.theme.Primary
import com.dalroza.xiaozhang.ui.theme.PrimaryDark
import com.dalroza.xiaozhang.ui.theme.TextPrimaryDark
import com.dalroza.xiaozhang.ui.theme.TextPrimaryLight
import com.dalroza.xiaozhang.ui.theme.TextSecondaryDark
import com.dalroza.xiaozhang.ui.theme.TextSecondaryLight
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 项目调色板（ui/theme/ColorKt.kt）：浅色与深色方案 */
private val LightColors = lightColorScheme(
    primary = Primary, onPrimary = TextPrimaryDark, secondary = AccentGreen, tertiary = AccentOrange, error = AccentRed,
    background = BackgroundLight, surface = BackgroundLight, onBackground = TextPrimaryLight, onSurface = TextPrimaryLight,
    onSurfaceVariant = TextSecondaryLight
)
/**
 * In the dark scheme the light text colour becomes primary and the brand Primary moves to
 * primaryContainer; cards and the highest containers share CardDark.
 */
private val DarkColors = darkColorScheme(
    primary = TextPrimaryDark, onPrimary = PrimaryDark, primaryContainer = Primary, onPrimaryContainer = TextPrimaryDark,
    secondary = AccentGreen, tertiary = AccentOrange, error = AccentRed, background = BackgroundDark, surface = BackgroundDark,
    surfaceContainer = CardDark, surfaceContainerHighest = CardDark, onBackground = TextPrimaryDark, onSurface = TextPrimaryDark,
    onSurfaceVariant = TextSecondaryDark
)

/** 主菜单 → 游戏主界面；引擎判定失败时显示结束界面，季节活动开始小游戏时显示小游戏。 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    // Assigned by inject() in the base class before onCreate runs, so onCreate and later callbacks
    // find both fields set.
    @Inject
    lateinit var audioManager: AudioManager

    @Inject
    lateinit var gameEngine: GameEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme(colorScheme = if (isSystemInDarkTheme()) DarkColors else LightColors) { AppRoot() } }
    }

    @Composable
    private fun AppRoot() {
        // rememberSaveable keeps this flag across activity recreation and process death.
        var inGame by rememberSaveable { mutableStateOf(false) }
        // Coroutines launched through this scope are cancelled when AppRoot leaves the
        // composition.
        val scope = rememberCoroutineScope()
        // collectAsState makes AppRoot recompose whenever either flow emits, so the when below
        // switches screens with no further calls.
        val gameOver by gameEngine.gameOverDetector.gameOverReason.collectAsState()
        val miniGame by gameEngine.seasonalActivityManager.current.collectAsState()
        // The engine's database work runs off the main thread.
        val enterGame: (suspend () -> Unit) -> Unit = { prepare -> scope.launch(Dispatchers.Default) { prepare(); inGame = true } }
        // Restored in a new process while in game: the engine has loaded nothing yet, so load first, as 继续游戏 does.
        LaunchedEffect(Unit) { if (inGame && !gameEngine.gameLoaded) { inGame = false; enterGame { gameEngine.loadGame() } } }
        when {
            // The menu also stays up while inGame is true but gameLoaded is still false, so
            // MainScreen is only composed once the engine has loaded.
            !inGame || !gameEngine.gameLoaded -> MainMenuScreen(
                onNewGame = { school, principal -> enterGame { gameEngine.newGame(school, principal) } },
                onContinue = { enterGame { gameEngine.loadGame() } },
                onGameLoaded = { inGame = true }
            )
            // A game-over reason takes precedence over the main screen; going back to the menu
            // only clears inGame.
            gameOver != null -> GameOverScreen(onBackToMenu = { inGame = false })
            else -> Box {
                MainScreen(onExitToMenu = { inGame = false })
                // Inside the Box the mini-game is drawn after MainScreen, so it sits on top of it.
                if (miniGame != null) {
                    // With WIN_SCORE at 60, a performanceScore of 60 plays the win sound and 59
                    // plays the fail sound.
                    MiniGameScreen(onFinished = { result ->
                        audioManager.playSound(if (result.performanceScore >= WIN_SCORE) R.raw.minigame_win else R.raw.minigame_fail)
                    })
                }
            }
        }
    }

    private companion object {
        const val WIN_SCORE = 60
    }

    // Music pauses whenever the activity leaves the foreground and restarts in onResume.
    override fun onPause() {
        super.onPause()
        audioManager.pauseMusic()
    }

    // Progress is saved each time the activity stops being visible.
    override fun onStop() {
        super.onStop()
        gameEngine.saveProgress()
    }

    override fun onResume() {
        super.onResume()
        audioManager.resumeMusic()
    }
}
