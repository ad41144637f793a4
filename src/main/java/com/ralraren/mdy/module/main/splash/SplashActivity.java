/*
 * Splash screen that chains several steps. onCreate posts LogoAnimationRunnable, the logo
 * animation leads to the slide animation, and the end of the slide runs auto-login before
 * showGuidePages. The view fields are package-private so these helper listeners can reach them.
 * showGuidePages jumps to HomeActivity if the guide flag is set; otherwise it hides the splash
 * layout and fills the guide pager.
 */
package com.ralraren.mdy.module.main.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralraren.mdy.R;
import com.ralraren.mdy.module.main.HomeActivity;
import com.ralraren.mdy.prefs.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 闪屏, 负责以下几个方面:
 * 1. 动画, logo和桌面slide的动画
 * 2. 自动登录. 使用本地保存username和password作为登陆信息;失败时不会Toast提醒.
 * 3. 显示首次启动的引导页
 */
public class SplashActivity extends FragmentActivity {

    // Start Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports an app-start event to the analytics agent each time the activity is created.
        MobclickAgent.onEvent(this, "appstart");
        setContentView(R.layout.splash_first);
        logoView = (ImageView) findViewById(R.id.splash_logo);
        slideView = (ImageView) findViewById(R.id.splash_slide);
        splashRoot = (RelativeLayout) findViewById(R.id.splash_root);
        // Posting on the view runs the runnable on the UI thread after a 1000 ms delay.
        logoView.postDelayed(new LogoAnimationRunnable(this), 1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    // End Lifecycle Methods


    // Start View
    ImageView logoView;
    ImageView slideView;
    private RelativeLayout splashRoot;
    // End View


    // Start Customize

    /**
     * 已经显示过引导页时直接进入首页, 否则显示引导页
     */
    final void showGuidePages() {
        final SharedPreferences prefs = PreferenceHelper.getInstance().getPreferences();
        // GuideSkipClickListener writes this key when the user leaves the last guide page, so a
        // missing value means the guide has not been completed.
        final boolean bChecked = prefs.getBoolean("splash_have_show_3.5", false);
        if (bChecked) {
            Intent nextIntent = new Intent(this, HomeActivity.class);
            startActivity(nextIntent);
            finish();
        } else {
            // The guide pager is looked up in the same content view, so no new layout is loaded.
            splashRoot.setVisibility(View.GONE);
            guideImageIds();
            GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
            adapter.imageIds = guideImageIds();
            pager = (ViewPager) findViewById(R.id.guide_pager);
            pager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list of the four guide drawables in page order, and the last one becomes the
     * exit page.
     */
    private static ArrayList<Integer> guideImageIds() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.phone_01);
        list.add(R.drawable.phone_02);
        list.add(R.drawable.phone_03);
        list.add(R.drawable.phone_04);
        return list;
    }
    private ViewPager pager;
    // End Customize
}
