/*
 * Wraps the module's provideDifficultyManager method as a Factory: get, provideInstance and the
 * static proxy all end in one call on the held module instance, followed by a null check on the
 * result.
 */
package com.zalralix.koolkatz.di.modules;

import com.zalralix.koolkatz.game.DifficultyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DifficultyChooserModule_ProvideDifficultyManagerFactory
    implements Factory<DifficultyManager> {
  private final DifficultyChooserModule module;

  public DifficultyChooserModule_ProvideDifficultyManagerFactory(
      DifficultyChooserModule module) {
    this.module = module;
  }

  @Override
  public DifficultyManager get() {
    return provideInstance(module);
  }

  public static DifficultyManager provideInstance(DifficultyChooserModule module) {
    return proxyProvideDifficultyManager(module);
  }

  public static DifficultyChooserModule_ProvideDifficultyManagerFactory create(
      DifficultyChooserModule module) {
    return new DifficultyChooserModule_ProvideDifficultyManagerFactory(module);
  }

  public static DifficultyManager proxyProvideDifficultyManager(DifficultyChooserModule instance) {
    // Throws a NullPointerException with this message if the module method returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(
        instance.provideDifficultyManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
