/*
 * Fills the four injected fields of a BaseAppCompatActivity. Each injectMembers call first hands
 * the instance to the AppCompatActivity injector, then asks each provider for a value in a fixed
 * order (Api, SharedpreferencesEditor, ApiService, DataManager) and assigns it directly to the
 * matching field. The providers are kept from construction and only called during injection, so
 * whether a field gets a shared or a new object depends on how each provider was built.
 */
package com.dorrilix.weather.base;

import android.support.v7.app.AppCompatActivity;

import com.dorrilix.weather.network.Api;
import com.dorrilix.weather.network.ApiService;
import com.dorrilix.weather.utility1.DataManager;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAppCompatActivity_MembersInjector
    implements MembersInjector<BaseAppCompatActivity> {
  /**
   * Injector for members declared on AppCompatActivity; always called before the four fields below
   * are set.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<Api> apiProvider;
  private final Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<DataManager> dataManagerProvider;

  public BaseAppCompatActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Api> apiProvider,
      Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiProvider = apiProvider;
    this.sharedpreferencesEditorProvider = sharedpreferencesEditorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(BaseAppCompatActivity instance) {
    // A null target fails here with a NullPointerException, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    instance.sharedpreferencesEditor = sharedpreferencesEditorProvider.get();
    // ApiService and DataManager are the two fields set here that BaseActivity_MembersInjector
    // does not set; the first two match that injector.
    instance.apiService = apiServiceProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor; none of the providers is called until
   * injection.
   */
  public static MembersInjector<BaseAppCompatActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Api> apiProvider,
      Provider<SharedpreferencesEditor> sharedpreferencesEditorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BaseAppCompatActivity_MembersInjector(
        supertypeInjector,
        apiProvider,
        sharedpreferencesEditorProvider,
        apiServiceProvider,
        dataManagerProvider);
  }
}
