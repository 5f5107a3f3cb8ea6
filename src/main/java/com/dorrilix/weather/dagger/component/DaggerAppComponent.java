/*
 * Implements AppComponent. A Builder takes the AppModule, and initialize wraps each of the
 * module's four factories in DoubleCheck.provider, so each object is made on the first get and
 * then reused for the life of the component. From those providers it builds one members injector
 * per base class, and each inject method hands its instance to the matching injector, which fills
 * the @Inject fields. BaseActivity gets Api and SharedpreferencesEditor, BaseAppCompatActivity
 * also gets ApiService and DataManager, and BaseFragment gets Api, SharedpreferencesEditor and
 * DataManager.
 */
package com.dorrilix.weather.dagger.component;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dorrilix.weather.base.BaseActivity;
import com.dorrilix.weather.base.BaseActivity_MembersInjector;
import com.dorrilix.weather.base.BaseAppCompatActivity;
import com.dorrilix.weather.base.BaseAppCompatActivity_MembersInjector;
import com.dorrilix.weather.base.BaseFragment;
import com.dorrilix.weather.base.BaseFragment_MembersInjector;
import com.dorrilix.weather.dagger.module.AppModule;
import com.dorrilix.weather.dagger.module.AppModule_GetApiServiceFactory;
import com.dorrilix.weather.dagger.module.AppModule_GetDataManagerFactory;
import com.dorrilix.weather.dagger.module.AppModule_ProvideApiFactory;
import com.dorrilix.weather.dagger.module.AppModule_ProvideSharedpreferencesFactory;
import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.network.ApiService;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The AppComponent implementation. Every provider is scoped, so each object is made once per
 * component and shared by all injected members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider shared by all three injectors, so every activity and fragment gets the same Api
   * object.
   */
  private Provider<Api> provideApiProvider;

  private Provider<SharedpreferencesEditor> provideSharedpreferencesProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<BaseAppCompatActivity> baseAppCompatActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has checked for a module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApiProvider =
        DoubleCheck.provider(AppModule_ProvideApiFactory.create(builder.appModule));
    this.provideSharedpreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedpreferencesFactory.create(builder.appModule));
    // The noOp injector stands for the platform superclass, which has no fields to inject.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<Activity>noOp(), provideApiProvider, provideSharedpreferencesProvider);
    this.getApiServiceProvider =
        DoubleCheck.provider(AppModule_GetApiServiceFactory.create(builder.appModule));
    this.getDataManagerProvider =
        DoubleCheck.provider(AppModule_GetDataManagerFactory.create(builder.appModule));
    this.baseAppCompatActivityMembersInjector =
        BaseAppCompatActivity_MembersInjector.create(
            MembersInjectors.<AppCompatActivity>noOp(),
            provideApiProvider,
            provideSharedpreferencesProvider,
            getApiServiceProvider,
            getDataManagerProvider);
    // Fragments get no ApiService provider, so a BaseFragment has no such field filled.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<Fragment>noOp(),
            provideApiProvider,
            provideSharedpreferencesProvider,
            getDataManagerProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseAppCompatActivity baseAppCompatActivity) {
    baseAppCompatActivityMembersInjector.injectMembers(baseAppCompatActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when no AppModule was given.
     */
    public AppComponent build() {
      // Covers a builder whose appModule was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module here rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
