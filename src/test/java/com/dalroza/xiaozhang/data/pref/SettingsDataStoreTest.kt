/*
 * Checks the defaults of four settings on a store built by AppModule. It then writes new values
 * and reads each one back as the first value of its flow.
 */
package com.dalroza.xiaozhang.data.pref

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SettingsDataStoreTest {
    @Test
    fun settingsAreWrittenAndReadBack() = runBlocking {
        val settings = AppModule.provideSettingsDataStore(ApplicationProvider.getApplicationContext())
        // The defaults are music 0.7, effects 1, game speed 1 and tutorial not completed.
        // Comparing lists checks all four in one assertion, with exact Float equality.
        assertEquals(listOf(0.7f, 1f, 1f, false), listOf(settings.musicVolume.first(),
            settings.sfxVolume.first(), settings.gameSpeed.first(), settings.tutorialCompleted.first()))
        settings.setMusicVolume(0.2f)
        // A volume of 0 must be stored and read back as 0.
        settings.setSfxVolume(0f)
        settings.setGameSpeed(3f)
        settings.setTutorialCompleted(true)
        assertEquals(listOf(0.2f, 0f, 3f, true), listOf(settings.musicVolume.first(),
            settings.sfxVolume.first(), settings.gameSpeed.first(), settings.tutorialCompleted.first()))
    }
}
