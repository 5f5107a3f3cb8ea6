package com.dorrilix.weather.activity1;

import com.dorrilix.weather.R;

/**
 * Shows the terms of use, on the same screen as the team text.
 */
public class ShowPolicyActivity extends ShowDeveloperActivity {

    @Override
    protected int getTitleText() {
        return R.string.title_policy;
    }

    @Override
    protected int getContentText() {
        return R.string.text_policy;
    }
}
