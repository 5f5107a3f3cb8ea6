/*
 * Exposes AppModule.provideSharedpreferences as a Factory: each get call invokes the module method
 * again and returns its result.
 */
package com.dorrilix.weather.dagger.module;

import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import dagger.internal.Factory;

public final class AppModule_ProvideSharedpreferencesFactory
    implements Factory<SharedpreferencesEditor> {
  private final AppModule module;

  public AppModule_ProvideSharedpreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedpreferencesEditor get() {
    SharedpreferencesEditor provided = module.provideSharedpreferences();
    // A null result throws a NullPointerException here, so a null SharedpreferencesEditor never
    // reaches an injected field.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedpreferencesEditor> create(AppModule module) {
    return new AppModule_ProvideSharedpreferencesFactory(module);
  }
}
