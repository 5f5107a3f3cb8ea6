package com.dorrilix.weather.utility1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Search suggestions that contain the typed text anywhere. District names have no word breaks,
 * so ArrayAdapter's own prefix filter would miss "中正" in "臺北市中正區".
 */
public class myAdapter<T> extends ArrayAdapter<T> {

    private final List<T> allItems;

    public myAdapter(Context context, int resource, List<T> objects) {
        // The adapter's own list is cleared and refilled by the filter, so it must be a copy.
        super(context, resource, new ArrayList<>(objects));
        allItems = new ArrayList<>(objects);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return containsFilter;
    }

    private final Filter containsFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<T> matches = new ArrayList<>();
            for (T item : allItems) {
                if (constraint == null || item.toString().contains(constraint)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);
            clear();
            addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    };
}
