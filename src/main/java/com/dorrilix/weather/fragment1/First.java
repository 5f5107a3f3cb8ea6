package com.dorrilix.weather.fragment1;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrilix.weather.R;
import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.adapter1.FirstPagerAdapter;
import com.dorrilix.weather.model1.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 主標籤一的切換頁面
 */
public class First extends Fragment {

/**
 * One instance is created on the first getInstance call. Once it exists, the Handler passed on
 * later calls is ignored.
 */
private static First mFirst = null;
    View root_view = null;
    /**
     * 你可以還沒用過ViewPager，但是你一定用過ListView，GirdView等，它们都是基于
     * Adapter 模式的试图容器，去获得一个试图，然后装在到容器中
     */
    FirstPagerAdapter adapter;
    List<Page> mPage;
    private ViewPager mViewPager;

    private Handler mHandler;
    TabLayout tabs;

    public  First(Handler mHandler){
        this.mHandler = mHandler;
    }

    // The system restores this fragment through an empty constructor; its page messages then go
    // to a handler of its own.
    public First(){
        this(new Handler());
    }

    public  static First getInstance(Handler mHandler) {
        if(mFirst == null){
            mFirst = new First(mHandler);
        }
        return mFirst;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
        savedInstanceState) {
        root_view = inflater.inflate(R.layout.first, container, false);

        return root_view;
    }

    /**
     * The adapter, page list and page listener are dropped here and rebuilt in onResume, so every
     * resume sets up fresh pages, a new adapter and one listener.
     */
    @Override
    public void onPause() {
        //ViewPager重置
        if (adapter != null) {
            adapter.clearAllFragment();
            adapter = null;
            mPage.clear();
            mViewPager.clearOnPageChangeListeners();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();
        initView();
    }
    private void initView() {
        setmPage();
        adapter = new FirstPagerAdapter(this.getActivity(), this.getChildFragmentManager(), mPage, 0);
        mViewPager = (ViewPager) root_view.findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages alive.
        mViewPager.setOffscreenPageLimit(2);
        tabs = (TabLayout) root_view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);

        // Tabs exist only after setupWithViewPager creates them from the adapter, so the icons
        // must be set after that call.
        adapter.setIcon(tabs);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //依頁面位置通知 Handler

            @Override
            public void onPageSelected(int position) {
                //切换Icon
                adapter.changeIcon(tabs, position);
            }

            // This fires repeatedly while a scroll is in progress. position is the page at the
            // left edge, so the about message is sent only while page 1 is leftmost, and the main
            // message otherwise.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               if(position!=1){
                   mHandler.sendEmptyMessage(HomeActivity.SWITCH_TO_MAIN_FRAGMENT);
               }else{
                   mHandler.sendEmptyMessage(HomeActivity.SWITCH_TO_ABOUT_FRAGMENT);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * 設置頁面
     */
    private void setmPage() {

        mPage = new ArrayList<>();
        mPage.add(new Page(Weather.getInstance(), R.drawable.forscast_2, R.drawable.forecast_1));
        mPage.add(new Page(Setting.getInstance(), R.drawable.seeting_2, R.drawable.seeting_1));
    }

    /**
     * 設置數據
     */
    private void initData() {


    }

}
