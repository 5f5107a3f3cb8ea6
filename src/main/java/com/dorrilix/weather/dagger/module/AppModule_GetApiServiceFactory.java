/*
 * Exposes AppModule.getApiService as a Factory: each get call invokes the module method again and
 * returns its result, rejecting null.
 */
package com.dorrilix.weather.dagger.module;

import com.dorrilix.weather.network.ApiService;

import dagger.internal.Factory;

public final class AppModule_GetApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_GetApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    ApiService provided = module.getApiService();
    // A null result fails here with a NullPointerException instead of reaching the injected field.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(AppModule module) {
    return new AppModule_GetApiServiceFactory(module);
  }
}
