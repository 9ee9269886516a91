/*
 * Keeps four game settings in a Preferences DataStore file named settings. Each setting is exposed
 * as a Flow that falls back to a default while its key is unset. Each setter writes one key
 * through the shared set helper.
 */
package com.dalroza.xiaozhang.data.pref

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declaring the delegate at top level gives one DataStore for the settings file per process, which
 * DataStore requires; a second instance on the same file would fail.
 */
private val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** 游戏设置：volumes 0-1, game speed multiplier, tutorial done. */
class SettingsDataStore(context: Context) {
    private val store = context.settingsStore

    val musicVolume: Flow<Float> = store.data.map { it[MUSIC_VOLUME] ?: 0.7f }
    val sfxVolume: Flow<Float> = store.data.map { it[SFX_VOLUME] ?: 1f }
    val gameSpeed: Flow<Float> = store.data.map { it[GAME_SPEED] ?: 1f }
    val tutorialCompleted: Flow<Boolean> = store.data.map { it[TUTORIAL_COMPLETED] ?: false }

    suspend fun setMusicVolume(volume: Float) = set(MUSIC_VOLUME, volume)
    suspend fun setSfxVolume(volume: Float) = set(SFX_VOLUME, volume)
    suspend fun setGameSpeed(speed: Float) = set(GAME_SPEED, speed)
    suspend fun setTutorialCompleted(done: Boolean) = set(TUTORIAL_COMPLETED, done)

    // edit applies the change atomically and suspends until it is written. Values are stored as
    // given, with no range check.
    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    private companion object {
        val MUSIC_VOLUME = floatPreferencesKey("music_volume")
        val SFX_VOLUME = floatPreferencesKey("sfx_volume")
        val GAME_SPEED = floatPreferencesKey("game_speed")
        val TUTORIAL_COMPLETED = booleanPreferencesKey("tutorial_completed")
    }
}
