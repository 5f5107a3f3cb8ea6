/*
 * Supplies page fragments from a list of Page objects to a ViewPager and keeps a TabLayout's icons
 * in step with the current page. setIcon gives every tab an inflated custom view with its
 * unselected icon and then marks the tab at mPosition as selected; changeIcon later swaps the
 * selected icon from the old page to the new one. clearAllFragment removes every page fragment
 * from the fragment manager and empties the list.
 */
package com.dorrilix.weather.adapter1;

import android.app.Activity;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.dorrilix.weather.R;
import com.dorrilix.weather.model1.Page;
import com.dorrilix.weather.utility1.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class FirstPagerAdapter extends FragmentStatePagerAdapter {
    FragmentManager mFragmentManager;
    private Activity mActivity;
    private List<Page> mPage;
    /**
     * Index of the tab currently showing its selected icon; changeIcon keeps it matching the page
     * on screen.
     */
    private int mPosition;

    public FirstPagerAdapter(Activity mActivity, FragmentManager mFragmentManager, List<Page> mPage, int position) {
        super(mFragmentManager);
        this.mActivity = mActivity;
        this.mFragmentManager = mFragmentManager;
        this.mPage = mPage;
        this.mPosition = position;
    }

    @Override
    public Parcelable saveState() {
        // Returning null instead of the superclass's bundle means no fragment state is saved for
        // this adapter.
        return null;
    }

    @Override
    public Fragment getItem(int pos) {
        return mPage.get(pos).getFrament();
    }

    @Override
    public int getCount() {
        return mPage.size();
    }

    /**
     * Needs the tabs to exist already, at most as many tabs as pages, and mPosition to be a valid
     * index, since each tab reads mPage.get(i).
     */
    public void setIcon(TabLayout mTabLayout) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(mActivity.getLayoutInflater().inflate(R.layout.item_tablayout, null));
            setImageWithView(mTabLayout.getTabAt(i).getCustomView(), mPage.get(i).getUnSelectedIcon());
        }
        setImageWithView(mTabLayout.getTabAt(mPosition).getCustomView(), mPage.get(mPosition).getSelectedIcon());
    }

    public void changeIcon(TabLayout mTabLayout, int currentPage) {
        // Example: mPosition 0 and currentPage 2 make tab 2 selected, set tab 0 back to unselected
        // and store 2; the same page again changes nothing.
        if (mPosition != currentPage) {
            setImageWithView(mTabLayout.getTabAt(currentPage).getCustomView(), mPage.get(currentPage).getSelectedIcon());
            setImageWithView(mTabLayout.getTabAt(mPosition).getCustomView(), mPage.get(mPosition).getUnSelectedIcon());
            mPosition = currentPage;
        }
    }

    //清除所有fragment
    public void clearAllFragment() {
        for (int index = 0; index < mPage.size(); index++) {
            // Each removal is its own transaction, and commitAllowingStateLoss lets it run even
            // after the activity's state has been saved.
            mFragmentManager.beginTransaction().remove(mPage.get(index).getFrament()).commitAllowingStateLoss();
        }
        // A fresh empty list makes getCount return 0 once the pager is notified.
        mPage = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public void setImageWithView(View customView, int picId) {
        // The custom view must hold an R.id.icon ImageView, as the item_tablayout views inflated
        // in setIcon do.
        ImageView imageView = (ImageView) customView.findViewById(R.id.icon);

        //取得Drawable後將其塞入ImageView
        ImageHelper.setDrawableIntoImageView(mActivity, picId, imageView);
    }
}
