/*
 * Turns ViewPager paging from horizontal to vertical. The page transformer cancels the horizontal
 * slide and moves pages along Y instead, and touch events have X and Y swapped, scaled to the
 * view's size, before the superclass sees them, so vertical drags drive paging.
 * onInterceptTouchEvent records where a gesture began, lets horizontally dominant moves pass to
 * child views, and after a small movement threshold takes the gesture over.
 */
package com.dorrilix.weather.adapter1;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrilix.weather.utility1.LogHelper;

public class VerticalViewPager extends ViewPager {

    private float mDownPosX = 0;
    private float mDownPosY = 0;
    /**
     * Counts intercept calls since the last ACTION_DOWN; once it reaches three and the finger has
     * moved far enough, the gesture is intercepted.
     */
    int isVerticalSlideAgainAndAgain = 0;

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing true makes pages draw in reverse order.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Example: in a 1000 by 2000 view, (250, 1000) becomes (500, 500): Y's fraction of the
        // height, 0.5, is applied to the width, and X's fraction, 0.25, to the height.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        // The event is changed in place; swapping twice gives back the original coordinates, which
        // is why each swapped superclass call is followed by a second swap.
        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float mPosX = event.getX();
        float mPosY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = mPosX;
                mDownPosY = mPosY;
                isVerticalSlideAgainAndAgain = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // When the move is mostly horizontal, the superclass still sees the swapped event
                // to keep its drag tracking, but false is returned so children receive the swipe.
                if (Math.abs(mPosX - mDownPosX) > Math.abs(mPosY - mDownPosY)) {
                    LogHelper.printDebugLog("左右滑動");
                    super.onInterceptTouchEvent(swapXY(event));
                    swapXY(event);
                    return false;
                } else {
                    LogHelper.printDebugLog("上下滑動");
                }
                break;
            case MotionEvent.ACTION_UP:
                LogHelper.printDebugLog("X : " + Math.abs(mPosX - mDownPosX) + " Y : " + Math.abs(mPosY - mDownPosY));
                break;
        }

        boolean isInception = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event);
        LogHelper.printDebugLog((isInception) ? "true" : "false");
        isVerticalSlideAgainAndAgain++;
        // Example: down at (100, 100) and now at (105, 108) gives 5 + 8 = 13, under 16, so taps
        // still reach children.
        if (Math.abs(mPosX - mDownPosX) + Math.abs(mPosY - mDownPosY) < 16) {
            return false;
        } else if (isVerticalSlideAgainAndAgain >= 3) {
            return true;
        } else {
            return isInception;
        }
    }
}
