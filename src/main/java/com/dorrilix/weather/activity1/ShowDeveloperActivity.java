/*
 * Builds a plain text screen under a toolbar. onCreateActivity, which the base class calls after
 * injection, sets the toolbar title and the body text from the two string resource ids that
 * getTitleText and getContentText return, each in one of the app's typefaces. Back and the Up
 * arrow both go through backToHome, which sets RESULT_OK with an intent for HomeActivity and then
 * finishes.
 */
package com.dorrilix.weather.activity1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.dorrilix.weather.R;
import com.dorrilix.weather.base.BaseAppCompatActivity;

/**
 * Shows the team text under a toolbar. Back and Up return to Home with RESULT_OK, as
 * AirPollutionActivity does.
 */
public class ShowDeveloperActivity extends BaseAppCompatActivity {

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_text);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is blanked here and hidden below, so only the bar_text view
        // shows a title.
        toolbar.setTitle("");
        TextView title = toolbar.findViewById(R.id.bar_text);
        title.setText(getTitleText());
        title.setTypeface(app.ch_semibold);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        TextView text = findViewById(R.id.text_content);
        text.setText(getContentText());
        text.setTypeface(app.ch_regular);
    }

    /**
     * Subclasses override this pair to show other text on the same layout.
     */
    protected int getTitleText() {
        return R.string.title_developer;
    }

    protected int getContentText() {
        return R.string.text_developer;
    }

    @Override
    public void onBackPressed() {
        backToHome();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backToHome();
        }
        return true;
    }

    private void backToHome() {
        setResult(RESULT_OK, new Intent(this, HomeActivity.class));
        finish();
    }
}
