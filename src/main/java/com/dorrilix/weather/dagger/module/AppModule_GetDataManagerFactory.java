/*
 * Exposes AppModule.getDataManager as a Factory: each get call invokes the module method again and
 * returns its result, rejecting null.
 */
package com.dorrilix.weather.dagger.module;

import com.dorrilix.weather.utility1.DataManager;

import dagger.internal.Factory;

public final class AppModule_GetDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  public AppModule_GetDataManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    DataManager provided = module.getDataManager();
    // A null result throws here instead of leaving a null DataManager in an injected field.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module) {
    return new AppModule_GetDataManagerFactory(module);
  }
}
