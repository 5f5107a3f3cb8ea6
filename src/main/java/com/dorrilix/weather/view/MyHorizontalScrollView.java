/*
 * A horizontal scroll view that reports whether scrolling is being dragged, flinging or idle, and
 * whose touch scrolling can be switched off. Touch moves report the dragging state and cancel any
 * pending poll. Lifting the finger, or calling a smooth-scroll helper, starts a poll that reads
 * getScrollX every 50 ms; it reports a fling while the position still changes and idle once it
 * stays put. State tracking only runs after setOnScrollStateChangedListener has supplied a
 * Handler. At construction, the superclass's private OverScroller is read by reflection so
 * isFinishedScroll can query it directly.
 */
package com.dorrilix.weather.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import com.dorrilix.weather.utility1.LogHelper;

import java.lang.reflect.Field;

public class MyHorizontalScrollView extends HorizontalScrollView {

    private boolean enAbleTouchScroll = true;

    private Handler mHandler;
    private Runnable scrollRunnable;
    private int scrollDealy = 50;
    /**
     * Starts far from normal scroll offsets, so the first poll after a touch-up normally sees a
     * change and reports a fling.
     */
    private int currentX = -9999999;
    public static final int SCROLL_STATE_IDLE =0;
    public static final int SCROLL_STATE_TOUCH_SCROLL =1;
    public static final int SCROLL_STATE_FLING =2;
    private int scrollState = SCROLL_STATE_IDLE;
    private String TAG="MyHorizontalScrollView";
    private OverScroller parentMScroller;

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    private void init() {
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: the user lifts at offset 300, and the first poll compares 300 with the
                // previous value and reports a fling. If the next poll 50 ms later still reads
                // 300, it reports idle and stops.
                if (getScrollX() == currentX) {
                    // if the position of scroll view is left unchanged, it means that the scroll view has stop scrolling
                    LogHelper.printDebugLog(TAG,"停止滚动");
                    scrollState = SCROLL_STATE_IDLE;
                    if (scrollViewListener != null) {
                        scrollViewListener.onScrollChanged(scrollState);
                    }
                    // Also drops any other queued copy of this runnable, such as one posted by a
                    // smooth-scroll helper, so polling ends completely.
                    mHandler.removeCallbacks(this);
                    return;
                }else {
                    LogHelper.printDebugLog(TAG,"Fling...");
                    scrollState = SCROLL_STATE_FLING;
                    if (scrollViewListener != null) {
                        scrollViewListener.onScrollChanged(scrollState);
                    }
                }
                currentX = getScrollX();
                mHandler.postDelayed(this, scrollDealy);
            }
        };
        try {
            Class parentClass = HorizontalScrollView.class;
            Field scroller = parentClass.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // If the field cannot be read, parentMScroller stays null and isFinishedScroll falls
            // back to true.
            parentMScroller = (OverScroller) scroller.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableTouchScroll(boolean enAbleTouchScroll){
        this.enAbleTouchScroll=enAbleTouchScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When touch scrolling is off, returning true consumes every event without passing it to
        // the superclass, so the view does not scroll.
        if(this.enAbleTouchScroll){
            /**
             * 如果mHandler==null說明尚未設定listener與Handler, 所以不處理該Event
             */
            if (mHandler != null) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_UP: // 如果手指放开
                        mHandler.post(scrollRunnable);
                        break;
                    case MotionEvent.ACTION_MOVE: // 如果手指在touch movie
                        scrollState= SCROLL_STATE_TOUCH_SCROLL;
                        if (scrollViewListener != null) {
                            scrollViewListener.onScrollChanged(scrollState);
                        }
                        // Polling is cancelled while the finger moves, because the touch drives
                        // the position. It starts again on ACTION_UP.
                        mHandler.removeCallbacks(scrollRunnable);
                }
            }
            return super.onTouchEvent(ev);
        }else{
            return true;
        }
    }

    /**
     * Yield a smooth scrolling with animation to the scroller.
     *
     * @param dx
     * @param dy
     */
    public final void smoothScrollByExt(int dx, int dy) {
        super.smoothScrollBy(dx, dy);
        if (mHandler != null) {
            // Polling starts one interval after the animated scroll begins, so the listener sees
            // fling states until the animation settles.
            mHandler.postDelayed(scrollRunnable, scrollDealy);
        }
    }

    /**
     *  Call {@link OverScroller#isFinished()} from reflected mScroller instance.
     *  only api-9 or higher can run this code
     * @return whether the View has stopped scrolling; true if mScroller could not be obtained.
     */
    @SuppressLint("NewApi")
    public boolean isFinishedScroll(){
        if(parentMScroller!=null){
            return parentMScroller.isFinished();
        }else{
            return true;
        }
    }

    /**
     * Scrolls to a specific coordinate with animation to the scroller.
     * @param x
     * @param y
     */
    public final void smoothScrollToExt(int x, int y) {
        super.smoothScrollTo(x, y);
        if (mHandler != null) {
            mHandler.postDelayed(scrollRunnable, scrollDealy);
        }
    }

    private void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Receives one of the SCROLL_STATE_ constants. Polled states arrive on the supplied Handler's
     * thread, and dragging states arrive from onTouchEvent.
     */
    public interface ScrollViewListener {
        void onScrollChanged(int scrollState);
    }

    private ScrollViewListener scrollViewListener;

    /**
     * Supplying the Handler is what switches state tracking on. With a null Handler, onTouchEvent
     * and the smooth-scroll helpers post nothing.
     */
    public void setOnScrollStateChangedListener(ScrollViewListener scrollViewListener,Handler mHandler) {
        this.scrollViewListener = scrollViewListener;
        setHandler(mHandler);
    }

}
