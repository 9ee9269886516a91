package com.dalroza.xiaozhang

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 主菜单 → 游戏主界面；引擎判定失败时显示结束界面，季节活动开始小游戏时显示小游戏。 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var audioManager: AudioManager

    @Inject
    lateinit var gameEngine: GameEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { AppRoot() } }
    }

    @Composable
    private fun AppRoot() {
        var inGame by rememberSaveable { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val gameOver by gameEngine.gameOverDetector.gameOverReason.collectAsState()
        val miniGame by gameEngine.seasonalActivityManager.current.collectAsState()
        // The engine's database work runs off the main thread.
        val enterGame: (suspend () -> Unit) -> Unit = { prepare -> scope.launch(Dispatchers.Default) { prepare(); inGame = true } }
        when {
            !inGame -> MainMenuScreen(
                onNewGame = { school, principal -> enterGame { gameEngine.newGame(school, principal) } },
                onContinue = { enterGame { gameEngine.loadGame() } },
                onGameLoaded = { enterGame { gameEngine.loadGame() } }
            )
            gameOver != null -> GameOverScreen(onBackToMenu = { inGame = false })
            else -> Box {
                MainScreen(
                    onExitToMenu = { inGame = false },
                    onGameReloaded = { scope.launch(Dispatchers.Default) { gameEngine.loadGame() } }
                )
                if (miniGame != null) {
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

    override fun onPause() {
        super.onPause()
        audioManager.pauseMusic()
    }

    override fun onStop() {
        super.onStop()
        gameEngine.saveProgress()
    }

    override fun onResume() {
        super.onResume()
        audioManager.resumeMusic()
    }
}
