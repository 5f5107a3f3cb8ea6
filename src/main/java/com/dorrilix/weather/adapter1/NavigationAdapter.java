/*
 * Builds a navigation list of three fixed rows followed by one row per favorite: position 0 shows
 * the first navigation title as a header, 1 the current-location row, 2 the second title as a
 * header, and 3 onward the favorites in list order. Each row's text view forwards taps, with the
 * row's adapter position, to the listener set through setOnClickListener.
 */
package com.dorrilix.weather.adapter1;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrilix.weather.App;
import com.dorrilix.weather.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {
    private List<String> mNavigationTitleList;
    private List<String> mFavoriteList;
    private RecyclerViewClickListener recyclerViewClickListener = null;
    Activity mActivity;
    App app;

    public NavigationAdapter(List<String> mFavoriteList, Activity mActivity) {
        // The navigation_title array needs at least two entries, since the headers read indexes 0
        // and 1.
        mNavigationTitleList = new ArrayList<>(Arrays.asList(mActivity.getResources().getStringArray(R.array.navigation_title)));
        // Stored without copying, so the caller's list is what getItemCount and binding read.
        this.mFavoriteList = mFavoriteList;
        this.mActivity = mActivity;
        app = (App) mActivity.getApplicationContext();
    }

    @Override
    public NavigationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_navigation_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder may come from a header or a favorite, so both start plain.
        holder.itemNavigationText.setBackgroundColor(Color.TRANSPARENT);
        holder.itemNavigationDivider.setVisibility(View.GONE);
        switch (position) {
            case 0:
                holder.itemNavigationText.setText(mNavigationTitleList.get(0));
                holder.itemNavigationText.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.navigation));
                holder.itemNavigationText.setTypeface(app.ch_semibold);
                break;
            case 1:
                holder.itemNavigationText.setText("現在位置");
                holder.itemNavigationText.setTypeface(app.ch_regular);
                break;
            case 2:
                holder.itemNavigationText.setText(mNavigationTitleList.get(1));
                holder.itemNavigationText.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.navigation));
                holder.itemNavigationText.setTypeface(app.ch_semibold);
                break;
            default:
                // Example: with three favorites the count is 6, and position 5 shows
                // mFavoriteList.get(2).
                holder.itemNavigationText.setText(mFavoriteList.get(position - 3));
                holder.itemNavigationText.setTypeface(app.ch_regular);
                holder.itemNavigationDivider.setVisibility(View.VISIBLE);
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_navigation_text)
        TextView itemNavigationText;
        @BindView(R.id.item_navigation_divider)
        View itemNavigationDivider;

        /**
         * The position is read at tap time, so it matches the row's current place; with no
         * listener set the tap is ignored.
         */
        View.OnClickListener clickItem = clickedView -> {
            if (recyclerViewClickListener != null) {
                recyclerViewClickListener.onClickEvent(getAdapterPosition());
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemNavigationText.setOnClickListener(clickItem);
        }
    }

    public void setOnClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per favorite; an empty favorites list gives 3.
        return 3 + mFavoriteList.size();
    }

    public interface RecyclerViewClickListener {
        void onClickEvent(int position);
    }

}
