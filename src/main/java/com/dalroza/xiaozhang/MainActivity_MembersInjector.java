/*
 * Fills the audioManager and gameEngine fields of a MainActivity from two Dagger providers. create
 * only wraps the providers in a new injector, and injectMembers pulls one value from each provider
 * and passes it to the matching static setter, which writes the field directly.
 */
package com.dalroza.xiaozhang;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<GameEngine> gameEngineProvider;

  public MainActivity_MembersInjector(Provider<AudioManager> audioManagerProvider,
      Provider<GameEngine> gameEngineProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AudioManager> audioManagerProvider, Provider<GameEngine> gameEngineProvider) {
    return new MainActivity_MembersInjector(audioManagerProvider, gameEngineProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get once per provider, so whether instances are shared depends on how
    // the providers are scoped.
    injectAudioManager(instance, audioManagerProvider.get());
    injectGameEngine(instance, gameEngineProvider.get());
  }

  /**
   * Assigns the field directly, so audioManager and gameEngine in MainActivity cannot be private.
   */
  public static void injectAudioManager(MainActivity instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectGameEngine(MainActivity instance, GameEngine gameEngine) {
    instance.gameEngine = gameEngine;
  }
}
