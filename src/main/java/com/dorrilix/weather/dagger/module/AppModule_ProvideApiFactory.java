/*
 * Exposes AppModule.provideApi as a Factory: each get call invokes the module method again and
 * returns its result, rejecting null.
 */
package com.dorrilix.weather.dagger.module;

import com.dorrilix.weather.network.Api;

import dagger.internal.Factory;

public final class AppModule_ProvideApiFactory implements Factory<Api> {
  private final AppModule module;

  public AppModule_ProvideApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    Api provided = module.provideApi();
    // A null result throws here, so an injected Api field is never set to null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Api> create(AppModule module) {
    return new AppModule_ProvideApiFactory(module);
  }
}
