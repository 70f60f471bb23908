/*
 * Implements the app's dependency component. The builder collects module instances, initialize
 * wraps each module factory in a provider, and each inject method fills one target's fields by
 * reading those providers. The network pieces form a chain: the HTTP cache needs the application,
 * the OkHttp client needs the cache, and Retrofit needs Gson and the client. All seven providers
 * are wrapped in DoubleCheck, so each creates its value on first get() and returns that same value
 * afterward. The top-score presenter is instead asked from its module on every TopScoreActivity
 * injection and is not cached here.
 */
package com.zalralix.koolkatz.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.zalralix.koolkatz.GameActivity;
import com.zalralix.koolkatz.GameActivity_MembersInjector;
import com.zalralix.koolkatz.MainActivity;
import com.zalralix.koolkatz.MainActivity_MembersInjector;
import com.zalralix.koolkatz.TopScoreActivity;
import com.zalralix.koolkatz.TopScoreActivity_MembersInjector;
import com.zalralix.koolkatz.di.modules.AppModule;
import com.zalralix.koolkatz.di.modules.AppModule_ProvideApplicationFactory;
import com.zalralix.koolkatz.di.modules.DifficultyChooserModule;
import com.zalralix.koolkatz.di.modules.DifficultyChooserModule_ProvideDifficultyManagerFactory;
import com.zalralix.koolkatz.di.modules.NetModule;
import com.zalralix.koolkatz.di.modules.NetModule_ProvideGsonFactory;
import com.zalralix.koolkatz.di.modules.NetModule_ProvideHttpCacheFactory;
import com.zalralix.koolkatz.di.modules.NetModule_ProvideOkhttpClientFactory;
import com.zalralix.koolkatz.di.modules.NetModule_ProvideRetrofitFactory;
import com.zalralix.koolkatz.di.modules.NetModule_ProvidesSharedPreferencesFactory;
import com.zalralix.koolkatz.di.modules.TopScoreMVPModule;
import com.zalralix.koolkatz.di.modules.TopScoreMVPModule_ProvideTopScorePresenterFactory;
import com.zalralix.koolkatz.game.DifficultyManager;
import com.zalralix.koolkatz.game.GameManager;
import com.zalralix.koolkatz.game.GameManager_MembersInjector;
import com.zalralix.koolkatz.ui.fragment.DifficultyFragment;
import com.zalralix.koolkatz.ui.fragment.DifficultyFragment_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerKoolKatzMainComponent implements KoolKatzMainComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<DifficultyManager> provideDifficultyManagerProvider;

  private TopScoreMVPModule topScoreMVPModule;

  /**
   * Private, so instances come only from Builder.build, which has already validated the modules
   * and filled in defaults.
   */
  private DaggerKoolKatzMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before any factory that takes it as an
   * argument is created, otherwise that factory would capture a null field.
   */
  private void initialize(final Builder builder) {

    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpCacheFactory.create(builder.netModule, provideApplicationProvider));

    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideOkhttpClientFactory.create(builder.netModule, provideHttpCacheProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, provideGsonProvider, provideOkhttpClientProvider));

    // SharedPreferences comes from NetModule and needs the application. The one cached instance is
    // shared by the MainActivity, GameActivity and TopScoreActivity injections.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            NetModule_ProvidesSharedPreferencesFactory.create(
                builder.netModule, provideApplicationProvider));

    // Only one DifficultyManager is cached per component, so MainActivity, GameActivity,
    // DifficultyFragment and GameManager all see the same instance and its state.
    this.provideDifficultyManagerProvider =
        DoubleCheck.provider(
            DifficultyChooserModule_ProvideDifficultyManagerFactory.create(
                builder.difficultyChooserModule));

    // Stored as a plain module reference rather than a provider, because injectTopScoreActivity
    // calls the module directly each time.
    this.topScoreMVPModule = builder.topScoreMVPModule;
  }

  /**
   * Each public inject delegates to a private helper that sets the fields. The helper returns the
   * instance, but the return value is discarded.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(GameActivity gameActivity) {
    injectGameActivity(gameActivity);
  }

  @Override
  public void inject(TopScoreActivity topScoreActivity) {
    injectTopScoreActivity(topScoreActivity);
  }

  @Override
  public void inject(DifficultyFragment difficultyFragment) {
    injectDifficultyFragment(difficultyFragment);
  }

  @Override
  public void inject(GameManager gameManager) {
    injectGameManager(gameManager);
  }

  /**
   * The first Retrofit get() triggers the whole chain: the application, cache, OkHttp client and
   * Gson are created at that point, not at build time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
    MainActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    MainActivity_MembersInjector.injectDifficultyManager(instance, provideDifficultyManagerProvider.get());
    return instance;
  }

  private GameActivity injectGameActivity(GameActivity instance) {
    GameActivity_MembersInjector.injectDifficultyManager(instance, provideDifficultyManagerProvider.get());
    GameActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    return instance;
  }

  private TopScoreActivity injectTopScoreActivity(TopScoreActivity instance) {
    TopScoreActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
    TopScoreActivity_MembersInjector.injectPresenter(
        instance, TopScoreMVPModule_ProvideTopScorePresenterFactory.proxyProvideTopScorePresenter(topScoreMVPModule));
    return instance;
  }

  private DifficultyFragment injectDifficultyFragment(DifficultyFragment instance) {
    DifficultyFragment_MembersInjector.injectDifficultyManager(instance, provideDifficultyManagerProvider.get());
    return instance;
  }

  private GameManager injectGameManager(GameManager instance) {
    GameManager_MembersInjector.injectDifficultyManager(instance, provideDifficultyManagerProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull. build then requires netModule and
   * appModule, and creates default instances for the two modules that have no-argument
   * constructors.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private DifficultyChooserModule difficultyChooserModule;

    private TopScoreMVPModule topScoreMVPModule;

    private Builder() {}

    public KoolKatzMainComponent build() {
      // The checks run in this order, so if both modules are missing the error names NetModule.
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (difficultyChooserModule == null) {
        this.difficultyChooserModule = new DifficultyChooserModule();
      }
      if (topScoreMVPModule == null) {
        this.topScoreMVPModule = new TopScoreMVPModule();
      }
      return new DaggerKoolKatzMainComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder difficultyChooserModule(DifficultyChooserModule difficultyChooserModule) {
      this.difficultyChooserModule = Preconditions.checkNotNull(difficultyChooserModule);
      return this;
    }

    public Builder topScoreMVPModule(TopScoreMVPModule topScoreMVPModule) {
      this.topScoreMVPModule = Preconditions.checkNotNull(topScoreMVPModule);
      return this;
    }
  }
}
