/*
 * Full-screen pager for a list of images passed as a serializable list of URL paths. onCreate
 * builds one network image view per path, gives them to ImagePagerAdapter through this activity,
 * and opens at the page from "intent_key". The system action bar is hidden, and toggleTitlebar
 * slides the layout's own ActionTitlebar out or back in.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.ActionTitlebar;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.url.UrlHelper;

import java.util.ArrayList;

public class ImageInfoActivity extends BaseActivity {

    /**
     * Paths as passed in; each one goes through UrlHelper.buildUrl before loading.
     */
    ArrayList<String> imageUrls;
    LinearLayout dotLayout;
    private ViewPager pager;
    /**
     * Filled in onCreate before ImagePagerAdapter is created with this activity, one view per URL
     * and in the same order.
     */
    ArrayList<ImageView> imageViews;
    ActionTitlebar titleBar;

    OnPageChangeListener pageListener = new ImagePageChangeListener(this);

    View.OnClickListener imageClickListener = new ImageInfoClickListener(this);

    // 切换标题栏的显示与隐藏
    static void toggleTitlebar(ImageInfoActivity activity) {
        // The current visibility picks the direction; the visibility changes at once while the
        // slide animation plays.
        if (activity.titleBar.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_out);
            activity.titleBar.startAnimation(animation);
            activity.titleBar.setVisibility(View.GONE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_in);
            activity.titleBar.startAnimation(animation);
            activity.titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_image_info);
        this.getSupportActionBar().hide();
        dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
        pager = (ViewPager) findViewById(R.id.text_viewpage);
        titleBar = (ActionTitlebar) findViewById(R.id.title_bar);
        // The dot indicator is hidden from the start and nothing here shows it again.
        dotLayout.setVisibility(View.GONE);

        imageUrls = (ArrayList<String>) this.getIntent().getSerializableExtra("intent_entity");
        int imagesSize = imageUrls.size();
        imageViews = new ArrayList<ImageView>();

        for (int i = 0; i < imagesSize; i++) {
            CustomNetWorkImageView imageView = new CustomNetWorkImageView(this);
            imageView.setImageUrl(UrlHelper.buildUrl(imageUrls.get(i)), NetworkManager.getInstance().getImageLoader());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each image fits within the page with a small padding and is scaled to fit without
            // cropping.
            imageView.setPadding(5, 5, 5, 5);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(imageClickListener);
            imageViews.add(imageView);
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this);
        pager.setAdapter(imagePagerAdapter);
        pager.setOnPageChangeListener(pageListener);

        int curPage = getIntent().getIntExtra("intent_key", 0);

        //显示指定页
        pager.setCurrentItem(curPage);
        // setCurrentItem does not fire onPageSelected when the page is unchanged (for example page
        // 0), so the listener is called directly to match the starting page.
        pageListener.onPageSelected(pager.getCurrentItem());
    }


}
