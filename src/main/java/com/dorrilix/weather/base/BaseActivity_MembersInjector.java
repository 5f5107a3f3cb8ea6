/*
 * Fills the injected fields of a BaseActivity: the Activity-level injector runs first, then an Api
 * and a SharedpreferencesEditor are taken from their providers and written straight into the
 * instance's fields.
 */
package com.dorrilix.weather.base;

import android.app.Activity;

import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "RawTypes"})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Injector for members declared on Activity; it runs before this class sets its own fields.
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<Api> apiProvider;
  private final Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<Api> apiProvider,
      Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiProvider = apiProvider;
    this.sharedpreferencesEditorProvider = sharedpreferencesEditorProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    instance.sharedpreferencesEditor = sharedpreferencesEditorProvider.get();
  }

  // Same as the constructor; the providers are only stored here and are first called when
  // injectMembers runs.
  public static MembersInjector<BaseActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<Api> apiProvider,
      Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector, apiProvider, sharedpreferencesEditorProvider);
  }
}
