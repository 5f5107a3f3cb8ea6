/*
 * A callback that receives an ObservableScrollView together with its new and previous x and y
 * offsets.
 */
package com.dorrilix.weather.view;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                         int oldx, int oldy);
}
