/*
 * Inflates the fragment_every_3_hours layout and shows it, with one instance shared through
 * getInstance.
 */
package com.dorrilix.weather.fragment1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrilix.weather.R;

/**
 *主讚標籤一連結
 */

public class Link extends Fragment implements View.OnClickListener {

    private static Link link=null;
    View rootView;

    /**
     * The first call creates the fragment, and every later call returns that same object.
     */
    public static Link getInstance() {
        if(link==null) {
            link=new Link();
        }
        return link;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The layout is inflated without attaching it to container, so the fragment manager adds
        // the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_every_3_hours, container, false);
        iniView();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    private void iniView() {


    }
}
