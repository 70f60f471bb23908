/*
 * Fills GameManager's difficultyManager field from a Provider, fetching a value on each
 * injectMembers call.
 */
package com.zalralix.koolkatz.game;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameManager_MembersInjector implements MembersInjector<GameManager> {
  private final Provider<DifficultyManager> difficultyManagerProvider;

  public GameManager_MembersInjector(Provider<DifficultyManager> difficultyManagerProvider) {
    this.difficultyManagerProvider = difficultyManagerProvider;
  }

  public static MembersInjector<GameManager> create(
      Provider<DifficultyManager> difficultyManagerProvider) {
    return new GameManager_MembersInjector(difficultyManagerProvider);
  }

  @Override
  public void injectMembers(GameManager instance) {
    injectDifficultyManager(instance, difficultyManagerProvider.get());
  }

  public static void injectDifficultyManager(
      GameManager instance, DifficultyManager difficultyManager) {
    // Direct assignment needs the field to be non-private, so GameManager keeps it
    // package-private.
    instance.difficultyManager = difficultyManager;
  }
}
