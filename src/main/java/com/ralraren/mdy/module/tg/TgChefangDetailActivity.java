/*
 * Detail screen for a single record fetched from "/groupon/realtuan.r" by the "intent_id" extra.
 * onCreate sets the title and share icon, registers a listener on the shared LocationService and
 * starts it, shows a loading dialog and sends the request to ChefangDetailCallback. showDetail
 * builds the layout and binds the loaded detail, and updateDistance fills the distance once both
 * the detail and a location fix exist. onDestroy frees the location service only if its callback
 * is still this screen's listener.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.DistanceUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.common.views.CustomWebView;
import com.ralraren.mdy.common.views.SlipMonitoringScrollView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgDetailChefang;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.module.shop.ShopDetailActivity;
import com.ralraren.mdy.url.UrlHelper;
import com.umeng.analytics.MobclickAgent;

public class TgChefangDetailActivity extends BaseActivity {

    SlipMonitoringScrollView scrollView;
    CustomNetWorkImageView image;
    LinearLayout contentLayout;
    LinearLayout groupLayout;
    // 参考有多少人购买
    TextView nowNumView;
    /**
     * Shows neednum followed by a fixed suffix; needNumBadge gets the same text.
     */
    TextView needNumView;

    /**
     * Copies of the two counts for the layout's second spot, the ids ending in "_top".
     */
    TextView nowNumBadge;
    TextView needNumBadge;

    TextView titleView;
    TextView subtitleView;
    TextView soldView;
    TextView endDateView;
    TextView shopNameView;
    TextView addressView;
    TextView distanceView;

    /**
     * Filled with detail.info and detail.notice through loadContent inside collapsible sections.
     */
    CustomWebView infoWeb;
    CustomWebView noticeWeb;

    LinearLayout infoLayout;
    LinearLayout noticeLayout;
    ImageView infoArrow;
    ImageView noticeArrow;

    /**
     * Size and position of the content block, set in onWindowFocusChanged; they stay 0 until
     * showDetail has set the layout.
     */
    int contentHeight;
    int contentTop;

    /**
     * Null until the request's reply is handled; click handling and showDetail read it without a
     * check.
     */
    TgDetailChefang detail;

    View.OnClickListener clickListener = new ChefangShareClickListener(this);

    /**
     * Returns early until both the detail and a location exist, so it can be called from either
     * the detail or the location path in any order.
     */
    final void updateDistance() {
        if (detail == null || LocationService.getInstance().getLocation() == null)
            return;
        BDLocation location = LocationService.getInstance().getLocation();
        // The shop's lat and lng arrive as strings and are parsed to doubles before the distance
        // is computed against the current fix.
        double distance = DistanceUtils.calculateDistance(Double.parseDouble(detail.shop_info.lat),
                Double.parseDouble(detail.shop_info.lng), location.getLatitude(),
                location.getLongitude());
        distanceView.setText(DistanceUtils.formatDistance(distance));
    }

    /**
     * The arrow icon follows the section: collapsed when hidden, expanded when shown.
     */
    private static void toggleSection(View sectionView, ImageView arrow) {
        if (sectionView.getVisibility() == View.VISIBLE) {
            sectionView.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_arrow_collapsed);
        } else {
            sectionView.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_arrow_expanded);
        }
    }

    // 详情数据加载完成后再加载布局并填充内容
    static void showDetail(TgChefangDetailActivity activity) {
        // The layout is set only here, so the view fields are null before the detail arrives.
        activity.setContentView(R.layout.activity_tg_chefang_detail);
        activity.scrollView = (SlipMonitoringScrollView) activity.findViewById(R.id.scroll_view);
        activity.image = (CustomNetWorkImageView) activity.findViewById(R.id.image);
        activity.contentLayout = (LinearLayout) activity.findViewById(R.id.content_container);
        activity.groupLayout = (LinearLayout) activity.findViewById(R.id.btn_layout);
        activity.nowNumView = (TextView) activity.findViewById(R.id.joined);
        activity.needNumView = (TextView) activity.findViewById(R.id.starts_when);
        activity.nowNumBadge = (TextView) activity.findViewById(R.id.joined_top);
        activity.needNumBadge = (TextView) activity.findViewById(R.id.starts_when_top);
        activity.titleView = (TextView) activity.findViewById(R.id.tg_title);
        activity.subtitleView = (TextView) activity.findViewById(R.id.subtitle);
        activity.soldView = (TextView) activity.findViewById(R.id.groupon_num);
        activity.endDateView = (TextView) activity.findViewById(R.id.time);
        activity.shopNameView = (TextView) activity.findViewById(R.id.shop_info_name);
        activity.addressView = (TextView) activity.findViewById(R.id.shop_info_addr);
        activity.distanceView = (TextView) activity.findViewById(R.id.distance);
        activity.infoWeb = (CustomWebView) activity.findViewById(R.id.rich_content);
        activity.noticeWeb = (CustomWebView) activity.findViewById(R.id.buy_notice);
        activity.infoLayout = (LinearLayout) activity.findViewById(R.id.rich_content_layout);
        activity.noticeLayout = (LinearLayout) activity.findViewById(R.id.buy_notice_layout);
        activity.infoArrow = (ImageView) activity.findViewById(R.id.arrow1);
        activity.noticeArrow = (ImageView) activity.findViewById(R.id.arrow2);
        activity.scrollView.setScrollListener(new ChefangScrollListener(activity));
        activity.image.setImageUrl(UrlHelper.buildUrl(activity.detail.img), NetworkManager.getInstance().getImageLoader());
        activity.nowNumView.setText(activity.detail.nownum);
        activity.nowNumBadge.setText(activity.detail.nownum);
        activity.needNumView.setText(activity.detail.neednum + "\u4eba\u6210\u56e2");
        activity.needNumBadge.setText(activity.detail.neednum + "\u4eba\u6210\u56e2");
        activity.titleView.setText(activity.detail.title);
        activity.subtitleView.setText(activity.detail.subtitle);
        activity.soldView.setText("\u5df2\u552e" + activity.detail.nownum);
        activity.endDateView.setText(TimeFormatter.formatTimestamp(activity.detail.enddate, 102));
        activity.shopNameView.setText(activity.detail.shop_info.shopname);
        activity.addressView.setText(activity.detail.shop_info.address);
        // Does nothing if no location fix exists yet.
        activity.updateDistance();
        activity.infoWeb.loadContent(activity.detail.info);
        activity.noticeWeb.loadContent(activity.detail.notice);
    }

    public void TgDetailClick(View v) {
        int id = v.getId();
        // Both buy buttons open the sign-up screen with the whole detail object as an extra.
        if (id == R.id.buy_btn_2 || id == R.id.buy_btn_1) {
            MobclickAgent.onEvent(this, "coupons_detail_shop_coupons_btn_click");
            Intent intent = new Intent(this, TgChefangSignUpActivity.class);
            intent.putExtra("intent_entity", detail);
            this.startActivity(intent);
        } else if (id == R.id.shop_info_layout) {
            //进入商铺详情
            Intent intent = new Intent(this, ShopDetailActivity.class);
            intent.putExtra("intent_key", detail.shop_info.id);
            this.startActivity(intent);
        } else if (id == R.id.btn_nav) {
            Navigator.openMap(this, detail.shop_info.getShopDetailEntity());
        } else if (id == R.id.shop_info_tel) {
            MobclickAgent.onEvent(this, "coupons_detail_phone");
            if (!TextUtils.isEmpty(detail.shop_info.tels)) {
                // The phone string is split on commas, e.g. "a,b" gives two choices; the listener
                // gets the same array to match the picked index.
                final String[] phones = detail.shop_info.tels.split(",");
                DialogUtils.showListDialog(this, this.getString(R.string.call_shop), phones,
                        new ChefangPhoneDialogListener(this, phones));
            } else {
                showToast(R.string.tg_no_phone);
            }
        } else if (id == R.id.phone) {
            Navigator.dialPhone(this, this.getString(R.string.default_phone));
        } else if (id == R.id.detail_chevron) {
            // Reuses this screen's own intent and its extras, "intent_id" included, and only
            // changes the target class.
            Intent intent = this.getIntent();
            intent.setClass(this, TgChefangDetailInfoActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_rich_content) {
            toggleSection(infoLayout, infoArrow);
        } else if (id == R.id.btn_buy_notice) {
            toggleSection(noticeLayout, noticeArrow);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.onEvent(this, "coupons_detail_enter");

        getTitlebar().setTitleResId(R.string.tg_chefang_detail);

        getTitlebar().setRightIcon(R.drawable.share_icon, clickListener);

        // need to check location service
        LocationService.getInstance().callback = new ChefangLocationListener(this);
        LocationService.getInstance().locationClient.start();

        // The id is appended to the query string as it is, with no encoding.
        String rid = this.getIntent().getStringExtra("intent_id");
        DialogUtils.showProgressDialogWithText(this, R.string.text_data_loading);


        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/groupon/realtuan.r?rid=" + rid, false));
        restClient.requestJson(entity, new ChefangDetailCallback(this));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The null check covers focus arriving before showDetail has set the layout; sizes are
        // read only after layout, when they are no longer 0.
        if (hasFocus) {
            if (contentLayout != null) {
                contentHeight = contentLayout.getHeight();
                contentTop = contentLayout.getTop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The shared location service stops and lets go of this screen, unless another one has
        // taken it.
        if (LocationService.getInstance().callback instanceof ChefangLocationListener
                && ((ChefangLocationListener) LocationService.getInstance().callback).activity == this) {
            LocationService.getInstance().callback = null;
            LocationService.getInstance().locationClient.stop();
        }
        super.onDestroy();
    }

}
