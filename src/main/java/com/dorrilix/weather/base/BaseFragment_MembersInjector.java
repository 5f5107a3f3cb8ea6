/*
 * Fills the three injected fields of a BaseFragment. injectMembers first delegates to the
 * Fragment-level injector, then takes an Api, a SharedpreferencesEditor and a DataManager from
 * their providers in that order and assigns each one directly to the instance.
 * BaseFragment.onCreateView reaches this code through AppComponent.inject, so the fields are set
 * before the subclass builds its view.
 */
package com.dorrilix.weather.base;

import android.support.v4.app.Fragment;

import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "RawTypes"})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  // Injector for members declared on Fragment; run first so superclass members are set before this
  // class's fields.
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<Api> apiProvider;
  private final Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider;
  private final Provider<DataManager> dataManagerProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Api> apiProvider,
      Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiProvider = apiProvider;
    this.sharedpreferencesEditorProvider = sharedpreferencesEditorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    instance.sharedpreferencesEditor = sharedpreferencesEditorProvider.get();
    // DataManager is set here but ApiService is not, unlike the injector for
    // BaseAppCompatActivity.
    instance.dataManager = dataManagerProvider.get();
  }

  // Static factory with the same effect as the constructor; the providers are stored, not called.
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Api> apiProvider,
      Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector, apiProvider, sharedpreferencesEditorProvider, dataManagerProvider);
  }
}
