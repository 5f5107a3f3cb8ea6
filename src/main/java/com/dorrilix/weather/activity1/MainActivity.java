/*
 * Decides on launch whether to go straight to HomeActivity, show an eight-image introduction, or
 * ask for permissions. initData reads two shared-preference flags: a non-empty
 * PERMISSION_DENIED_ALWAYS value jumps home at once, an empty GUIDING_PAGE value sets up the image
 * switcher and buttons and shows the first image, and otherwise the permission request runs with
 * jumping enabled. Each tap on either button calls setIntroducionView, which shows the next image
 * and advances introductionViewListIndex; once past the last image it stores GUIDING_PAGE and
 * jumps home. Permission requests use code 1 and come back through onRequestPermissionsResult.
 */
package com.dorrilix.weather.activity1;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrilix.weather.R;
import com.dorrilix.weather.base.BaseActivity;
import com.dorrilix.weather.utility1.LogHelper;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.introduction_page_switcher)
    ImageSwitcher introductionPageSwitcher;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_start_guide)
    Button btnStartGuide;

    /**
     * Index of the next image to show, not the one on screen: it starts at 0 and is incremented
     * after each display, so it equals the array length once all eight have been shown.
     */
    int introductionViewListIndex = 0;
    /**
     * Stays null unless the guide branch of initData ran; onRequestPermissionsResult uses that
     * null to recognise a launch that skipped the guide.
     */
    int[] introductionViewList;
    Animation inAnimation, outAnimation;

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // Binding has to come before initData, which touches the bound buttons and switcher.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // The permission flag is checked first, so once it is stored the guide is skipped even if
        // GUIDING_PAGE was never saved.
        if (!SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.PERMISSION_DENIED_ALWAYS.key).isEmpty()) {
            jumptoFirst();
        } else if (SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.GUIDING_PAGE.key).isEmpty()) {
            //取得淡入淡出動畫
            inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

            //帶入ImageSwitcher中
            introductionPageSwitcher.setInAnimation(inAnimation);
            introductionPageSwitcher.setOutAnimation(outAnimation);

            //設定View出現樣式
            introductionPageSwitcher.setFactory(() -> {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                return imageView;
            });

            //一個個加入導覽列圖片
            introductionViewList = new int[]{
                    R.drawable.introduction_1,
                    R.drawable.introduction_2,
                    R.drawable.introduction_3,
                    R.drawable.introduction_4,
                    R.drawable.introduction_5,
                    R.drawable.introduction_6,
                    R.drawable.introduction_7,
                    R.drawable.introduction_8,
            };

            // Both buttons share one listener, so whichever is visible advances the guide by
            // exactly one image.
            btnStartGuide.setOnClickListener(onClickListener);
            btnNext.setOnClickListener(onClickListener);

            initView();
        } else {
            setPermission(true);
        }
    }

    private void initView() {
        setIntroducionView();
    }

    /**
     * Initialised with the object, before onCreateActivity runs, so it already exists when
     * initData hands it to the buttons.
     */
    View.OnClickListener onClickListener = view -> setIntroducionView();

    //設定教學資訊畫面
    public void setIntroducionView() {
        // Example with eight images: calls one to eight show indexes 0 to 7 and leave the index at
        // 8; the ninth call finds it equal to the length and ends the guide.
        if (introductionViewListIndex != introductionViewList.length) {
            introductionPageSwitcher.setImageResource(introductionViewList[introductionViewListIndex]);

            //第一頁、定位權限頁與最後一頁顯示開始按鈕
            if (introductionViewListIndex == 0 || introductionViewListIndex == 6 || introductionViewListIndex == 7) {
                btnStartGuide.setVisibility(View.VISIBLE);
                if (introductionViewListIndex == 0) {
                    btnStartGuide.setText(getString(R.string.start_guide));
                } else if (introductionViewListIndex == 6) {
                    btnStartGuide.setText(getString(R.string.gps_permission));
                } else {
                    btnStartGuide.setText(getString(R.string.start_use));
                    // With false, nothing happens here when all three permissions are already
                    // granted, so the next tap reaches the finishing branch; otherwise a system
                    // dialog opens and its result is handled in onRequestPermissionsResult.
                    setPermission(false);
                }
                btnNext.setVisibility(View.GONE);
            } else {
                if (introductionViewListIndex == 7) {
                    btnStartGuide.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                } else {
                    btnStartGuide.setVisibility(View.GONE);
                    btnNext.setVisibility(View.VISIBLE);
                }
            }

            introductionViewListIndex += 1;

        } else {
            // Any non-empty value marks the guide as seen, since initData only tests for
            // emptiness.
            SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.GUIDING_PAGE.key, "guideAlready");
            jumptoFirst();
        }
    }

    //向用戶要求權限
    public void setPermission(boolean isJumpTo) {
        // Only permissions not yet granted are collected, so the dialog asks just for the missing
        // ones.
        String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // 該權限未被授予
                mPermissionList.add(permissions[i]);
            }
        }

        //permission未全數取得
        if (mPermissionList.size() != 0) {
            // Request code 1 is the only case onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(MainActivity.this, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
        } else if (isJumpTo) {
            jumptoFirst();
        }
    }

    /**
     * Runs the same per-permission check as setPermission but only reports the outcome: true
     * exactly when none of the three is missing.
     */
    public boolean isPermissionGranted() {
        boolean isGetPermission = false;
        String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // 該權限未被授予
                mPermissionList.add(permissions[i]);
            }
        }

        //permission全數取得
        if (mPermissionList.size() == 0) {
            isGetPermission = true;
        }
        return isGetPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1:
                // The flag is stored whatever the grant results are, so the next launch goes
                // straight to HomeActivity through the first branch of initData. A launch that
                // skipped the guide goes on to HomeActivity now.
                btnStartGuide.setOnClickListener(onClickListener);
                SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.PERMISSION_DENIED_ALWAYS.key, "permission");
                if (introductionViewList == null) {
                    jumptoFirst();
                }
                break;
        }
    }

    //跳到Home Activity
    public void jumptoFirst() {
        // Uses an explicit intent to HomeActivity, then finishes this activity so it does not
        // remain behind the home screen.
        Intent in = new Intent();
        in.setClass(this, HomeActivity.class);
        startActivity(in);
        LogHelper.printDebugLog("MainActivity", "prepare to Home");
        finish();
    }
}
