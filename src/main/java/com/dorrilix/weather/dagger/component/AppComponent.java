/*
 * Declares the singleton-scoped injection graph built from AppModule, with one inject method for
 * each of the three base classes; BaseFragment calls its variant from onCreateView.
 */
package com.dorrilix.weather.dagger.component;

import com.dorrilix.weather.base.BaseActivity;
import com.dorrilix.weather.base.BaseAppCompatActivity;
import com.dorrilix.weather.base.BaseFragment;
import com.dorrilix.weather.dagger.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(BaseActivity baseActivity);

    void inject(BaseAppCompatActivity baseAppCompatActivity);

    void inject(BaseFragment baseFragment);
}
