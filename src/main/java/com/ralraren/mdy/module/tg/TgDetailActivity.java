/*
 * Loads a group-buy coupon by the id in the "intent_key" extra and shows its price, shop, refund
 * rules, description, notice, comments and other coupons. onCreate sets up only the title bar,
 * starts location updates and sends the load request. The layout is inflated by showDetail, so
 * view fields stay null until it runs, and detail must already be set by then. The favourite
 * button drives toggleFavorite and updateFavIcon, and back presses return the current detail to
 * the caller through finishWithResult.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.common.views.CustomWebView;
import com.ralraren.mdy.common.views.SlipMonitoringScrollView;
import com.ralraren.mdy.url.UrlHelper;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.module.main.webview.WebViewActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderSubmitActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 团购详情
 *
 */
public class TgDetailActivity extends BaseActivity {
    /**
     * All of these are bound in showDetail. discountPriceView and marketPriceView repeat priceView
     * and originalPriceView inside priceLayout, a second copy of the price bar.
     */
    TextView priceView, originalPriceView, discountPriceView, marketPriceView, shopNameView, titleView, anytimeRefundView,
            expiredRefundView, soldCountView, shopNameSummaryView, shopAddressView, endDateView, commentCountView,
            ratingView, reviewCountView, distanceView;
    RatingBar ratingBar;
    CustomListView commentListView, otherTuanListView;

    ImageView presaleBadge;
    CustomNetWorkImageView pictureView;
    CustomWebView detailWebView, noticeWebView;
    SlipMonitoringScrollView scrollView;
    LinearLayout headerLayout, priceLayout, otherTuanLayout,
            detailSection, noticeSection, shopSection, reviewSection ;
    ImageView detailArrow, noticeArrow, shopArrow, reviewArrow;

    /**
     * Header bar height and top offset, captured in onWindowFocusChanged once the layout exists.
     */
    int headerHeight, headerTop;

    /**
     * Null until the coupon is loaded; updateDistance guards against that, but the other methods
     * assume it is set.
     */
    TgDetail detail;
    /**
     * Both listeners receive this activity at construction. favClickListener serves the back
     * button, the first action button and the favourite button alike.
     */
    AdapterView.OnItemClickListener otherTuanItemClickListener = new OtherTuanClickListener(this);
    View.OnClickListener favClickListener = new TgDetailClickListener(this);

    final void updateFavIcon() {
        // Reattaches the same listener each time with the drawable matching detail.isFav(), so it
        // must run again after every favourite change.
        if (detail.isFav()) {
            getTitlebar().setSecondActionButton(R.drawable.titlebar_fav_done, favClickListener);
        } else {
            getTitlebar().setSecondActionButton(R.drawable.titlebar_fav_normal, favClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.onEvent(this, "coupons_detail_enter");

        getTitlebar().setTitle(R.string.title_tg_detail);
        getTitlebar().setActionButton(R.drawable.titlebar_btn_back, favClickListener);
        getTitlebar().setSecondActionButton(R.drawable.titlebar_fav_normal, favClickListener);
        getTitlebar().setOnBackClickListener(favClickListener);

        LocationService.getInstance().callback = new TgDetailLocationListener(this);
        LocationService.getInstance().locationClient.start();

        String tuanid = getIntent().getStringExtra("intent_key");
        // There is no setContentView here: only the title bar and the progress dialog show until
        // showDetail inflates the layout.
        DialogUtils.showProgressDialogWithText(this, R.string.toast_get_tg_detail);
        // Unlike the favourite and sign-up calls, which pass true, this lookup passes false to
        // buildUrl.
        RestClient.getInstance().requestJson(new RestEntity(Method.GET,
                        ApiRequestFactory.getInstance().buildUrl("/mtuan/info.r?tuanid=" + tuanid, false)),
                new TgDetailLoadCallback(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // headerLayout is null until showDetail has run, so focus changes before the load are
        // ignored. Reading getHeight on focus works because the views have been measured by then.
        if (hasFocus && headerLayout != null) {
            headerHeight = headerLayout.getHeight();
            headerTop = headerLayout.getTop();
        }
    }

    final void updateDistance() {
        // Without this guard, a location fix arriving before the coupon loads would make
        // detail.shop_info throw.
        if (detail == null )
            return;
        BDLocation loc = LocationService.getInstance().getLocation();
        // With no fix yet, the distance text keeps its layout default. shop_info.lat and lng are
        // strings and must parse as doubles, or parseDouble throws NumberFormatException.
        if (loc != null) {
            double distance = DistanceUtils.calculateDistance(Double.parseDouble(detail.shop_info.lat),
                    Double.parseDouble(detail.shop_info.lng),
                    loc.getLatitude(), loc.getLongitude());
            distanceView.setText(DistanceUtils.formatDistance(distance));
        }
    }

    /**
     * Adds the coupon to the favorites, or removes it when it already is one.
     */
    static void toggleFavorite(TgDetailActivity activity) {
        // The dialog is shown before either request is built.
        DialogUtils.showProgressDialog(activity);
        RestEntity entity;
        // An existing favourite is removed with the factory's delete request; otherwise an add_fav
        // GET with the coupon id appended to the query is sent. Both replies go to
        // TgDetailFavCallback.
        if (activity.detail.isFav()) {
            entity = ApiRequestFactory.getInstance().buildDelTuanFavRequest(activity.detail.id);
        } else {
            String tuanid = activity.detail.id;
            entity = new RestEntity(Method.GET,
                    ApiRequestFactory.getInstance().buildUrl("/user/add_fav.r", true) + "&tuanid=" + tuanid);
        }
        RestClient.getInstance().requestJson(entity, new TgDetailFavCallback(activity));
    }

    /**
     * Inflates the detail layout and fills it with the loaded coupon.
     */
    static void showDetail(TgDetailActivity activity) {
        // Replaces the content view that was in place during loading. Every view field is bound in
        // the block below before any of them is filled, so the binding must stay ahead of the
        // filling code.
        activity.setContentView(R.layout.activity_tg_detail);
        activity.scrollView = (SlipMonitoringScrollView) activity.findViewById(R.id.scrollview);
        activity.pictureView = (CustomNetWorkImageView) activity.findViewById(R.id.tg_detail_main_img);
        activity.presaleBadge = (ImageView) activity.findViewById(R.id.tg_detail_yuyue);
        activity.headerLayout = (LinearLayout) activity.findViewById(R.id.tg_detail_description_btn_layout);
        activity.priceLayout = (LinearLayout) activity.findViewById(R.id.tg_detail_description_btn_layout_d);
        activity.priceView = (TextView) activity.findViewById(R.id.tg_detail_btn_layout_price);
        activity.originalPriceView = (TextView) activity.findViewById(R.id.tg_detail_btn_layout_old_price);
        activity.discountPriceView = (TextView) activity.findViewById(R.id.tg_detail_btn_layout_price_d);
        activity.marketPriceView = (TextView) activity.findViewById(R.id.tg_detail_btn_layout_old_price_d);
        activity.shopNameView = (TextView) activity.findViewById(R.id.tg_detail_shop_name);
        activity.titleView = (TextView) activity.findViewById(R.id.tg_detail_tuangou_title);
        activity.anytimeRefundView = (TextView) activity.findViewById(R.id.tg_detail_notice_sstuikuan);
        activity.expiredRefundView = (TextView) activity.findViewById(R.id.tg_detail_notice_gqtuikuan);
        activity.soldCountView = (TextView) activity.findViewById(R.id.tg_detail_notice_amount);
        activity.endDateView = (TextView) activity.findViewById(R.id.tg_detail_notice_release_time);
        activity.ratingBar = (RatingBar) activity.findViewById(R.id.tg_detail_ratingbar);
        activity.ratingView = (TextView) activity.findViewById(R.id.tg_detail_rating_number);
        activity.reviewCountView = (TextView) activity.findViewById(R.id.tg_detail_comment_number);
        activity.shopNameSummaryView = (TextView) activity.findViewById(R.id.tg_detail_shop_layout_name);
        activity.shopAddressView = (TextView) activity.findViewById(R.id.tg_detail_shop_layout_address);
        activity.distanceView = (TextView) activity.findViewById(R.id.tg_detail_shop_layout_distance);
        activity.detailWebView = (CustomWebView) activity.findViewById(R.id.tg_detail_bdjj_content);
        activity.noticeWebView = (CustomWebView) activity.findViewById(R.id.tg_detail_gmxz_content);
        activity.commentListView = (CustomListView) activity.findViewById(R.id.tg_detail_comment_listview);
        activity.commentCountView = (TextView) activity.findViewById(R.id.tg_detail_comment_layout_btn);
        activity.otherTuanListView = (CustomListView) activity.findViewById(R.id.tg_detail_qttg_listview);
        activity.otherTuanLayout = (LinearLayout) activity.findViewById(R.id.tg_detail_qttg_parent_layout);
        activity.detailSection = (LinearLayout) activity.findViewById(R.id.tg_detail_bdjj_bottom_layout);
        activity.noticeSection = (LinearLayout) activity.findViewById(R.id.tg_detail_gmxz_bottom_layout);
        activity.shopSection = (LinearLayout) activity.findViewById(R.id.tg_detail_pj_bottom_layout);
        activity.reviewSection = (LinearLayout) activity.findViewById(R.id.tg_detail_qttg_bottom_layout);
        activity.detailArrow = (ImageView) activity.findViewById(R.id.tg_detail_bdjj_title_arrow);
        activity.noticeArrow = (ImageView) activity.findViewById(R.id.tg_detail_gmxz_title_arrow);
        activity.shopArrow = (ImageView) activity.findViewById(R.id.tg_detail_pj_title_arrow);
        activity.reviewArrow = (ImageView) activity.findViewById(R.id.tg_detail_qttg_title_arrow);
        activity.scrollView.setScrollListener(new TgDetailScrollListener(activity));
        activity.pictureView.setImageUrl(UrlHelper.buildUrl(activity.detail.picurl),
                NetworkManager.getInstance().getImageLoader());
        activity.presaleBadge.setVisibility(activity.detail.showMianyuyue() ? View.VISIBLE : View.GONE);
        // Sets the favourite icon again now that detail exists.
        activity.updateFavIcon();
        activity.priceView.setText(activity.detail.price);
        activity.discountPriceView.setText(activity.detail.price);
        activity.originalPriceView.setText(activity.detail.oldprice + "\u5143");
        activity.marketPriceView.setText(activity.detail.oldprice + "\u5143");
        // Both old-price copies get a suffix and a strike-through. OR-ing STRIKE_THRU_TEXT_FLAG
        // keeps the paint flags that are already set.
        activity.originalPriceView.setPaintFlags(activity.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        activity.marketPriceView.setPaintFlags(activity.marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        activity.shopNameView.setText(activity.detail.shop_info.shopname);
        activity.titleView.setText(activity.detail.title);
        // One check drawable is fetched and reused. Unsupported refund rows keep whatever drawable
        // the layout gives them.
        Drawable checked = activity.getResources().getDrawable(R.drawable.tg_detail_check_yes);
        if (activity.detail.supportSS()) {
            activity.anytimeRefundView.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
        }
        if (activity.detail.supportGQ()) {
            activity.expiredRefundView.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
        }
        activity.soldCountView.setText("\u5df2\u552e" + activity.detail.amount);
        activity.endDateView.setText(TimeFormatter.formatTimestamp(activity.detail.enddate, 102));
        // rating must be a numeric string, because parseFloat throws on anything else; comment_num
        // below is guarded, but this is not.
        activity.ratingBar.setRating(Float.parseFloat(activity.detail.rating));
        activity.ratingView.setText(activity.detail.rating + "\u5206");
        activity.reviewCountView.setText(activity.detail.comment_num + "\u4eba\u8bc4\u4ef7");
        activity.shopNameSummaryView.setText(activity.detail.shop_info.shopname);
        activity.shopAddressView.setText(activity.detail.shop_info.address);
        // Runs only after distanceView is bound, so the first distance shows as soon as a fix
        // exists.
        activity.updateDistance();
        activity.detailWebView.setHtml(activity.detail.detail);
        activity.noticeWebView.setHtml(activity.detail.notice);
        CommentAdapter commentAdapter = new CommentAdapter(activity);
        activity.commentListView.setAdapter(commentAdapter);
        commentAdapter.setData(activity.detail.comments);
        // A comment_num of 0 and an unparseable one both show the same no-comments text. For
        // example, "abc" is logged and falls back, while "12" gives the view-all text containing
        // 12.
        try {
            if (Integer.parseInt(activity.detail.comment_num) == 0) {
                activity.commentCountView.setText("\u6682\u65e0\u56e2\u8d2d\u8bc4\u4ef7");
            } else {
                activity.commentCountView.setText("\u67e5\u770b\u5168\u90e8" + activity.detail.comment_num + "\u6761\u8bc4\u4ef7");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            activity.commentCountView.setText("\u6682\u65e0\u56e2\u8d2d\u8bc4\u4ef7");
        }
        // When the list is null or empty, the other-coupon block keeps its layout visibility.
        if (activity.detail.other_tuan != null && activity.detail.other_tuan.size() > 0) {
            activity.otherTuanLayout.setVisibility(View.VISIBLE);
            TgListAdapter otherTuanAdapter = new TgListAdapter(activity);
            ClickableLayout moreLayout = (ClickableLayout) activity.findViewById(R.id.tg_detail_qttg_listview_show_all_clickview);
            TextView moreView = (TextView) activity.findViewById(R.id.tg_detail_qttg_listview_show_all);
            // Only two other coupons are shown until the "more" row is clicked
            if (activity.detail.other_tuan.size() > 2) {
                // setLimit comes before setData, so the adapter starts capped. For example, five
                // coupons show two, and the more text counts 5 - 2 = 3. The click listener
                // receives both the adapter and the more row.
                otherTuanAdapter.setLimit(2);
                moreView.setText(String.format(activity.getString(R.string.tglist_shop_other_more),
                        activity.detail.other_tuan.size() - 2));
                moreLayout.setOnClickListener(new ClearFilterClickListener(activity, otherTuanAdapter, moreLayout));
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                // With one or two coupons, all of them are shown and the more row is hidden.
                moreLayout.setVisibility(View.GONE);
            }
            otherTuanAdapter.setData(activity.detail.other_tuan);
            activity.otherTuanListView.setAdapter(otherTuanAdapter);
            activity.otherTuanListView.setOnItemClickListener(activity.otherTuanItemClickListener);
        }
    }

    /*
        onclick listeners
     */

    private static void toggleSection(View section, ImageView arrow) {
        // Only VISIBLE counts as open, so an INVISIBLE or GONE section gets opened. A down arrow
        // marks an open section and an up arrow a closed one.
        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.tg_detail_arrow_up);
        } else {
            section.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.tg_detail_arrow_down);
        }

    }

    /**
     * CALLED FROM XML
     */
    public void TgDetailClick(View view) {
        // Every case relies on detail, and the section cases on the views bound in showDetail; the
        // clicked views exist only in the inflated layout.
        switch (view.getId()) {
            case R.id.tg_detail_shop_clickview:
                Navigator.openShopDetail(this, detail.sid);
                break;
            // Both comment entries open CommentListActivity with the coupon id.
            case R.id.clickableview_comment_layout_btn:
            case R.id.clickableview_comment_layout_up:
                MobclickAgent.onEvent(this, "coupons_detail_comment_btn_click");
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("intent_key", detail.id);
                startActivity(intent);
                break;
            case R.id.tg_detail_shop_location:
                Navigator.openMap(this, detail.shop_info.getShopDetailEntity());
                break;
            case R.id.tg_detail_shop_mobile:
                MobclickAgent.onEvent(this, "coupons_detail_phone");
                DialogUtils.showDialNumberChoice(this, detail.shop_info.tels);
                break;
            case R.id.clickableview_btn_layout_d:
            // Both buy buttons pass the whole detail as an extra to the order screen. They reuse
            // the intent variable declared in the comment case, because all cases share one switch
            // scope.
            case R.id.clickableview_btn_layout:
                MobclickAgent.onEvent(this, "coupons_detail_shop_coupons_btn_click");
                intent = new Intent(this, PayOrderSubmitActivity.class);
                intent.putExtra("intent_entity", detail);
                startActivity(intent);
                break;
            case R.id.tg_detail_bdjj_title_layout:
                toggleSection(detailSection, detailArrow);
                break;
            case R.id.tg_detail_gmxz_title_layout:
                toggleSection(noticeSection, noticeArrow);
                break;
            case R.id.tg_detail_pj_title_layout:
                toggleSection(shopSection, shopArrow);
                break;
            case R.id.tg_detail_qttg_title_layout:
                toggleSection(reviewSection, reviewArrow);
                break;
            case R.id.clickableview_bdjj_bottom_layout:
                MobclickAgent.onEvent(this, "coupons_detail_tuwen_detail");
                // The relative path goes in the "intent_string" extra, with "intent_key" set to 1
                // and the coupon itself attached.
                String url = "/mtuan/allinfo?tuanid="+detail.id;
                Intent webview_intent = new Intent(this, WebViewActivity.class);
                webview_intent.putExtra("intent_string", url);
                webview_intent.putExtra("intent_key", 1);
                webview_intent.putExtra("intent_entity", detail);
                startActivity(webview_intent);
                break;
            case R.id.tg_detail_service_mobile_layout:
                Navigator.dialPhone(this, getString(R.string.service_mobile));
                break;
            default:
                break;
        }
    }

    /**
     * 返回的时候,把当前团购保存
     */
    final void finishWithResult() {
        // The result reuses the launching intent with detail under "intent_entity", so the caller
        // gets the coupon as it now stands. Before the load finishes, that extra is null.
        setResult(RESULT_OK, getIntent().putExtra("intent_entity", detail));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through finishWithResult, so RESULT_OK is set even when nothing
        // changed.
        finishWithResult();
    }
}
