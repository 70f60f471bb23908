/*
 * Fills DifficultyFragment's injected field for Dagger. The provider given at construction is
 * asked for a DifficultyManager on each injectMembers call, and the static method assigns it to
 * the package-visible field.
 */
package com.zalralix.koolkatz.ui.fragment;

import com.zalralix.koolkatz.game.DifficultyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DifficultyFragment_MembersInjector implements MembersInjector<DifficultyFragment> {
  private final Provider<DifficultyManager> difficultyManagerProvider;

  public DifficultyFragment_MembersInjector(Provider<DifficultyManager> difficultyManagerProvider) {
    this.difficultyManagerProvider = difficultyManagerProvider;
  }

  public static MembersInjector<DifficultyFragment> create(Provider<DifficultyManager> difficultyManagerProvider) {
    return new DifficultyFragment_MembersInjector(difficultyManagerProvider);
  }

  @Override
  public void injectMembers(DifficultyFragment instance) {
    // Calls get on every injection, so whether fragments share one manager depends on the
    // provider's scope.
    injectDifficultyManager(instance, difficultyManagerProvider.get());
  }

  public static void injectDifficultyManager(DifficultyFragment instance, DifficultyManager difficultyManager) {
    instance.difficultyManager = difficultyManager;
  }
}
