/*
 * Turns the shop info reply into ShopDetailActivity's shop_view layout. On success it stores the
 * shop and installs the layout. For VIP or certified shops it also fills the carousel, rating,
 * features, comments and deals, assigning the section fields the activity's toggles later use.
 * Every successful path ends in fillBasicInfo. A failed reply toasts the server message and closes
 * the screen, and the progress dialog opened by loadShopDetail is dismissed at the end in every
 * case.
 */
package com.ralraren.mdy.module.shop;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CarouselView;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.common.views.CustomWebView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.ShopDetail;
import com.ralraren.mdy.module.tg.CommentAdapter;
import com.ralraren.mdy.module.tg.TgListAdapter;
import com.ralraren.mdy.url.UrlHelper;

import java.util.ArrayList;

final class ShopInfoCallback extends ResultCallback<ShopDetail> {
	final ShopDetailActivity activity;	
	
	ShopInfoCallback(ShopDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete(ShopDetail result) {
        if (result.success()) {
        	// The detail comes from the reply's d field, and the layout must be installed before
        	// any findViewById below.
        	activity.shopDetail = result.d;
        	activity.setContentView(R.layout.shop_view);
        	
		    // Only VIP or certified shops get the rich sections. For them the submit image
		    // switches to btn_renzheng_off, matching ShopDetailClick, which ignores claim taps on
		    // such shops.
		    if (activity.shopDetail.isVip() || activity.shopDetail.isCertified()) {
		        ((ImageView) activity.findViewById(R.id.submit)).setImageResource(R.drawable.btn_renzheng_off);
		        if (activity.shopDetail.haveCarousel()) {
		            activity.carousel = (CarouselView) activity.findViewById(R.id.carousel);
		            activity.carousel.setVisibility(View.VISIBLE);
		            ArrayList<View> views = new ArrayList<View>();
		            // imgs is a comma-separated list with one page per entry, so "a.jpg,b.jpg"
		            // gives two pages; each URL passes through UrlHelper.buildUrl.
		            for (String img : activity.shopDetail.imgs.split(",")) {
		                CustomNetWorkImageView imageView = new CustomNetWorkImageView(activity);
		                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		                imageView.setImageUrl(UrlHelper.buildUrl(img), NetworkManager.getInstance().getImageLoader());
		                views.add(imageView);
		            }
		            
		            activity.carousel.setImages(views);
		            activity.carousel.startAutoScroll();
		        }
		        
		        activity.findViewById(R.id.rating_panel).setVisibility(View.VISIBLE);
                RatingBar ratingBar = (RatingBar) activity.findViewById(R.id.rating);
                TextView ratingText = (TextView) activity.findViewById(R.id.rating_text);
                // A rating that does not parse as a float falls back to zero stars and the text
                // "0.0"; "4.5" shows 4.5 stars and the same text.
                try {
                    ratingBar.setRating(Float.parseFloat(activity.shopDetail.rating));
                    ratingText.setText(activity.shopDetail.rating);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    ratingBar.setRating(0f);
                    ratingText.setText("0.0");
                }	
		        
                // The features section appears only when tese is non-empty, and featureLayout and
                // featureArrow are assigned only then.
                if (!TextUtils.isEmpty(activity.shopDetail.tese)) {
                    LinearLayout featureLayoutTemp = (LinearLayout) activity.findViewById(R.id.feature_layout);
                    featureLayoutTemp.setVisibility(View.VISIBLE);
                    CustomWebView featureWebView = (CustomWebView) activity.findViewById(R.id.feature_content);
                    featureWebView.loadHtml(activity.shopDetail.tese);
                    activity.featureLayout = (LinearLayout) activity.findViewById(R.id.feature);
                    activity.featureArrow = (ImageView) activity.findViewById(R.id.feature_arrow);
                }
                
                // The comments section is shown for every VIP or certified shop.
                LinearLayout commentLayoutTemp = (LinearLayout) activity.findViewById(R.id.comments_layout);
                commentLayoutTemp.setVisibility(View.VISIBLE);
                CustomListView commentListView = (CustomListView) activity.findViewById(R.id.comment_list);
                CommentAdapter adapter = new CommentAdapter(activity);
                adapter.setData(activity.shopDetail.comments);
                commentListView.setAdapter(adapter);
                
                TextView allCommentBtn = (TextView) activity.findViewById(R.id.all_comments_text);
                try {
                    // Zero comments shows the nocomment string; otherwise the count is inlined, so
                    // 12 becomes "查看全部12条评价".
                    if (activity.shopDetail.comment_num == 0) {
                        allCommentBtn.setText(R.string.nocomment);
                    } else {
                        allCommentBtn.setText("查看全部" + activity.shopDetail.comment_num + "条评价");
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    allCommentBtn.setText(R.string.nocomment);
                }
                
                // Assigned here so the comment_container header can toggle this section.
                activity.commentLayout = (LinearLayout) activity.findViewById(R.id.comment);
                activity.commentArrow = (ImageView) activity.findViewById(R.id.comment_arrow);
                
                // The deals section is built only when the shop reports at least one deal.
                if (activity.shopDetail.mtuan_nums > 0) {
                    LinearLayout mtuanLayoutTemp = (LinearLayout) activity.findViewById(R.id.mtuan_layout);
                    CustomListView mtuanList = (CustomListView) activity.findViewById(R.id.mtuan_list);
                    mtuanLayoutTemp.setVisibility(View.VISIBLE);
                    TgListAdapter mtuanAdapter = new TgListAdapter(activity);
                    ClickableLayout mtuanMore = (ClickableLayout) activity.findViewById(R.id.mtuan_more_layout);
                    TextView mtuanMoreText = (TextView) activity.findViewById(R.id.mtuan_more_text);
                    // With more than two deals, only the first two are listed and the more row
                    // counts the rest; with 5 deals the label is formatted with 3.
                    if (activity.shopDetail.mtuan_nums > 2) {
                        mtuanAdapter.setLimit(2);
                        mtuanMoreText.setText(String.format(activity.getString(R.string.more_mtuan_nums), activity.shopDetail.mtuan_nums - 2));
                        // The listener receives this adapter and row so it can lift the limit and
                        // hide the row.
                        mtuanMore.setOnClickListener(new MtuanMoreClickListener(activity, mtuanAdapter, mtuanMore));
                        mtuanMore.setVisibility(View.VISIBLE);
                    } else {
                        // With one or two deals everything is already listed, so the more row is
                        // hidden.
                        mtuanMore.setVisibility(View.GONE);
                    }
                    mtuanAdapter.setData(activity.shopDetail.mtuans);
                    mtuanList.setAdapter(mtuanAdapter);
                    // Row taps go to the activity's shared MtuanItemClickListener, which indexes
                    // shopDetail.mtuans by position.
                    mtuanList.setOnItemClickListener(activity.mtuanItemListener);
                    activity.mtuanLayout = (LinearLayout) activity.findViewById(R.id.mtuan);
                    activity.mtuanArrow = (ImageView) activity.findViewById(R.id.mtuan_arrow);
                }
                
                // Basic info comes last in both branches, and it also sets the favourite icon from
                // the freshly loaded flag.
                activity.fillBasicInfo();
            } else {
                // Shops that are neither VIP nor certified get only the basic info.
                activity.fillBasicInfo();
            }
        } else {
            // On failure the shop is not stored, and the screen closes after toasting the server
            // message.
            activity.showToast(result.message());
            activity.finish();
        }
        DialogUtils.dismissProgressDialog();
	}
	
}
