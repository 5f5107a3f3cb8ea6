/*
 * Pairs a fragment with its unselected and selected icon resource ids for paged navigation.
 */
package com.dorrilix.weather.model1;

import android.support.v4.app.Fragment;

public class Page {
    private int unSelectedIcon;
    private int selectedIcon;
    private Fragment mfragment  ;

    public Page(Fragment fragment, int unSelectedIcon, int selectedIcon) {
        this.mfragment = fragment;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    /**
     * This constructor leaves both icon ids at 0.
     */
    public Page(Fragment fragment) {
        this.mfragment = fragment;
    }

    /**
     * Returns the fragment given to the constructor.
     */
    public Fragment getFrament() {
        return mfragment;
    }

    public int getUnSelectedIcon(){
        return unSelectedIcon;
    }

    public int getSelectedIcon(){
        return selectedIcon;
    }


}
