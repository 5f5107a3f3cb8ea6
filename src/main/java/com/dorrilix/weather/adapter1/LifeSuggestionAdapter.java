/*
 * Shows life-suggestion cells in a RecyclerView from a JSON object. getItemCount walks six fixed
 * keys in order, keeping each non-empty value that keyPicMap maps to a non-empty picture name, and
 * records the kept values in shownValues. onBindViewHolder reads shownValues by position, sets the
 * text from keyValueMap and resolves the picture name to a drawable. Every cell is sized to one
 * fifth of the screen width.
 */
package com.dorrilix.weather.adapter1;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrilix.weather.App;
import com.dorrilix.weather.R;
import com.dorrilix.weather.utility1.GetImgFileName;
import com.dorrilix.weather.utility1.ImageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LifeSuggestionAdapter extends RecyclerView.Adapter<LifeSuggestionAdapter.ViewHolder> {

    Activity mActivity;
    private JSONObject jsonLifeSuggestion;
    /**
     * The order of these keys is the order cells appear in.
     */
    private String[] jsonKeys = new String[]{"uvi", "umbrella", "temp", "wind", "dryingClothes", "sport"};
    private List<String> lifeSuggestionKey;
    /**
     * Written by getItemCount and read by position in onBindViewHolder.
     */
    private List<String> shownValues = new ArrayList<>();
    App app;
    HashMap<String, String> pictureMap;
    HashMap<String, String> keyValueMap;
    HashMap<String, String> keyPicMap;
    private GetImgFileName getImgFileName;

    public LifeSuggestionAdapter(JSONObject jsonLifeSuggestion, Activity activity) {
        getImgFileName = new GetImgFileName(activity);
        pictureMap = getImgFileName.getSuggestNameMap();
        keyValueMap = getImgFileName.getSuggestNameMapKeyValue();
        keyPicMap = getImgFileName.getSuggestNameMapKeyPic();
        this.jsonLifeSuggestion = jsonLifeSuggestion;
        this.mActivity = activity;
        lifeSuggestionKey = Arrays.asList(jsonKeys);
        app = (App) mActivity.getApplicationContext();
    }

    @Override
    public LifeSuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_suggestion, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Relies on getItemCount having filled shownValues first; RecyclerView asks for the count
        // before binding.
        String jsonValue = shownValues.get(position);

        String itemSuggestValue = keyValueMap.get(jsonValue);
        String itemSuggestPic = keyPicMap.get(jsonValue);

        holder.textLifeSuggestion.setText(itemSuggestValue);
        holder.textLifeSuggestion.setTypeface(app.ch_regular);

        // getIdentifier turns the picture name into a drawable id in this app's package, giving 0
        // when no drawable has that name.
        int drawableId = mActivity.getResources().getIdentifier(itemSuggestPic, "drawable", mActivity.getPackageName());
        ImageHelper.setDrawableIntoImageView(mActivity, drawableId, holder.imgLifeSuggestion);
    }

    @Override
    public int getItemCount() {
        int suggestionCount = 0;
        // rebuilt on every call, so earlier entries must not pile up
        shownValues.clear();
        for (String s : lifeSuggestionKey) {
            try {
                // Empty values are dropped; a key absent from the JSON throws JSONException, which
                // is printed and that key skipped.
                if (!jsonLifeSuggestion.get(s).toString().equals("")) {
                    // Example: if the umbrella value has no entry in keyPicMap, suggestionPic is
                    // null and that cell is left out, so the count can be anywhere from 0 to six.
                    String suggestionPic = keyPicMap.get(jsonLifeSuggestion.get(s).toString());
                    if (suggestionPic != null && !suggestionPic.isEmpty()) {
                        suggestionCount++;
                        shownValues.add(jsonLifeSuggestion.get(s).toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return suggestionCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_life_suggestion)
        TextView textLifeSuggestion;
        @BindView(R.id.img_life_suggestion)
        ImageView imgLifeSuggestion;


        public ViewHolder(View itemView) {
            super(itemView);
            // Example: on a 1080-pixel-wide screen each cell gets 216 pixels, so five cells span
            // the width.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(getScreenWidthPx() / 5, ViewGroup.LayoutParams.MATCH_PARENT);
            ButterKnife.bind(this, itemView);
            itemView.setLayoutParams(linearLayoutParams);
        }
    }

    /**
     * Converts density-independent pixels to pixels with the activity's display metrics.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }

    public int getScreenWidthPx() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
