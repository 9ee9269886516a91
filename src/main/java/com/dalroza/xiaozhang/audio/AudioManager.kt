/*
 * Plays one looping music track at a time through MediaPlayer and short sounds through a
 * SoundPool, with both volumes following the settings flows. Sounds load lazily: a request made
 * before loading finishes is queued and then played by the load-complete listener.
 */
package com.dalroza.xiaozhang.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** 背景音乐（循环，按游戏状态切换）与音效（SoundPool），音量取自设置。 */
@Singleton
class AudioManager @Inject constructor(
    private val context: Context,
    settingsDataStore: SettingsDataStore
) {
    /**
     * Main-thread scope; SupervisorJob keeps one failing settings collector from cancelling the
     * other.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var musicVolume = 0.7f
    private var sfxVolume = 1f
    private var player: MediaPlayer? = null
    /**
     * 0 means no track; stopMusic() resets it, so the next playMusic() always starts a player.
     */
    private var currentMusic = 0
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
        .build()
    private val soundIds = mutableMapOf<Int, Int>()
    /**
     * Holds each sample id whose load has finished, whether or not it succeeded.
     */
    private val loadedSounds = mutableSetOf<Int>()
    /**
     * remove() returns true once per queued id, so the listener plays each waiting sound once and
     * only when status is 0.
     */
    private val waitingSounds = mutableSetOf<Int>()

    init {
        soundPool.setOnLoadCompleteListener { pool, id, status ->
            loadedSounds += id
            if (waitingSounds.remove(id) && status == 0) pool.play(id, sfxVolume, sfxVolume, 1, 0, 1f)
        }
        scope.launch {
            settingsDataStore.musicVolume.collect { musicVolume = it; player?.setVolume(it, it) }
        }
        scope.launch { settingsDataStore.sfxVolume.collect { sfxVolume = it } }
    }

    /** 循环播放 [resId]；已在播放同一首则不动。 */
    fun playMusic(resId: Int) {
        // If MediaPlayer.create returns null, player stays null, so calling again with the same id
        // retries.
        if (resId == currentMusic && player != null) return
        stopMusic()
        currentMusic = resId
        player = MediaPlayer.create(context, resId)?.apply {
            isLooping = true
            setVolume(musicVolume, musicVolume)
            start()
        }
    }

    fun stopMusic() {
        player?.release()
        player = null
        currentMusic = 0
    }

    fun pauseMusic() { player?.pause() }

    fun resumeMusic() { player?.start() }

    /** 播放音效；首次播放时加载（异步），加载完成后再播。 */
    fun playSound(resId: Int) {
        // Example: the first call loads the sample and queues its id for the listener to play;
        // later calls play it at once.
        val id = soundIds.getOrPut(resId) { soundPool.load(context, resId, 1) }
        if (id in loadedSounds) soundPool.play(id, sfxVolume, sfxVolume, 1, 0, 1f) else waitingSounds += id
    }
}
