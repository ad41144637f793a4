/*
 * Shows one shop's details. onCreate sets up the title bar and requests the shop, but the layout
 * is installed only when ShopInfoCallback receives the reply, stores it in shopDetail and calls
 * fillBasicInfo; the view fields here stay unset until then. DetailClickListener handles title bar
 * clicks and ShopDetailClick handles body views. Leaving the screen returns the current shopDetail
 * to the caller, and posting a comment triggers a full reload.
 */
package com.ralraren.mdy.module.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.views.CarouselView;
import com.ralraren.mdy.common.views.CustomWebView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.ShopDetail;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.module.tg.CommentActivity;
import com.ralraren.mdy.module.tg.CommentListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 商铺介绍
 * 
 */
public class ShopDetailActivity extends BaseActivity {
	/**
	 * ShopInfoCallback attaches mtuanItemListener to the deal list; clickListener serves every
	 * title bar action.
	 */
	View.OnClickListener clickListener = new DetailClickListener(this);
    AdapterView.OnItemClickListener mtuanItemListener = new MtuanItemClickListener(this);
	AdapterView.OnItemClickListener emptyItemListener = new EmptyItemClickListener(this);

	/**
	 * Set only by ShopInfoCallback on a successful load, and replaced on each reload.
	 */
	ShopDetail shopDetail;
    CarouselView carousel;
	LinearLayout featureLayout;
    LinearLayout mtuanLayout, commentLayout;
    /**
     * descLayout and descArrow are assigned by fillBasicInfo only when the shop has a description.
     */
    private LinearLayout descLayout;
    ImageView featureArrow, mtuanArrow, commentArrow;
    private ImageView descArrow;
    
    /**
     * Replaces the default finish so the result intent carries shopDetail.
     */
    @Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle(R.string.shop_detail);
        getTitlebar().addAction(R.drawable.title_share, clickListener);
        // Starts with the title_fav icon; updateFavIcon sets the real state once the shop is
        // loaded.
        getTitlebar().setActionIcon(R.drawable.title_fav, clickListener);
        getTitlebar().setActionListener(clickListener);

        loadShopDetail();
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1013 is the request code used when opening CommentActivity, so a successful comment
        // reloads the whole shop, comments included.
        if (requestCode == 1013 && resultCode == RESULT_OK) {
            loadShopDetail();
        }
    }
	
	/**
	 * Dispatches by view id for body views of the shop_view layout; any id not listed is ignored.
	 */
	public void ShopDetailClick(View v) {
		switch (v.getId()) {
			case R.id.shop_phone:
                MobclickAgent.onEvent(ShopDetailActivity.this, "shop_detail_phone");
				DialogUtils.showDialNumberChoice(ShopDetailActivity.this, shopDetail.tels);
				break;
			case R.id.feature_container:
			    // Each section header toggles its body and arrow through toggleVisibility.
			    toggleVisibility(featureLayout, featureArrow);
				break;
			case R.id.showmap:
                MobclickAgent.onEvent(ShopDetailActivity.this, "shop_detail_map");
				Navigator.openMap(ShopDetailActivity.this, shopDetail);
				break;
			case R.id.mtuan_container:
			    toggleVisibility(mtuanLayout, mtuanArrow);
				break;
			case R.id.basic_container:
			    toggleVisibility(descLayout, descArrow);
				break;
			case R.id.comment_container:
			    toggleVisibility(commentLayout, commentArrow);
				break;
            case R.id.all_comments:
                MobclickAgent.onEvent(ShopDetailActivity.this, "shop_detail_comment_list_btn_click");
                Intent it = new Intent(this, CommentListActivity.class);
                it.putExtra("intent_key", shopDetail.id);
                it.putExtra("intent_type", 102);
                startActivity(it);
				break;
            case R.id.shopdetail_comment_layout_btn:
                // When checkLogin returns true, the comment screen is not opened.
                if (SessionManager.checkLogin(this)) break;
                Intent comment = new Intent(this, CommentActivity.class);
                comment.putExtra("intent_key", shopDetail.id);
                comment.putExtra("intent_type", 102);
                startActivityForResult(comment, 1013);
                break;
            case R.id.submit:
                // only shops that are neither VIP nor certified can be claimed
                if (!shopDetail.isVip() && !shopDetail.isCertified()) {
                    MobclickAgent.onEvent(ShopDetailActivity.this, "shop_detail_renzheng_btn_click");
                    Intent intent = new Intent(this, ShopClaimActivity.class);
                    // The whole ShopDetail is passed serialized; ShopClaimActivity closes if it is
                    // missing.
                    intent.putExtra("intent_entity", shopDetail);
                    startActivity(intent);
                }
                break;
            case R.id.call_charge:
                Navigator.dialPhone(this, getString(R.string.charge_phone));
                break;
			default:
				break;
		}
	}

	private void loadShopDetail() {
		// The shop id comes from the launching intent, so every reload fetches the same shop.
		String shopID = getIntent().getStringExtra("intent_key");
        // Dismissed at the end of ShopInfoCallback.onComplete on both success and failure.
        DialogUtils.showProgressDialog(this);
        RestClient client = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        client.requestJson(
                new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/shop/info.r?shopid=" + shopID, false)),
                new ShopInfoCallback(this));
    }
	
	/**
	 * Needs the shop_view layout already installed and shopDetail already set, because it looks up
	 * that layout's views; ShopInfoCallback calls it after doing both.
	 */
	final void fillBasicInfo() {
	    updateFavIcon();
	    TextView shopnameView = (TextView) findViewById(R.id.detail_shopname);
	    shopnameView.setText(shopDetail.shopname);
	    TextView viewsView = (TextView) findViewById(R.id.views);
        viewsView.setText(shopDetail.views);
	    TextView addressView = (TextView) findViewById(R.id.address);
        addressView.setText(TextUtils.isEmpty(shopDetail.address) ? getString(R.string.address_unknown) : shopDetail.address);
        
        // Without a description this section is left untouched and descLayout is not assigned for
        // this layout.
        if (!TextUtils.isEmpty(shopDetail.des)) {
            LinearLayout descLayoutTemp = (LinearLayout) findViewById(R.id.description_layout);
            descLayoutTemp.setVisibility(View.VISIBLE);
            CustomWebView desView = (CustomWebView) findViewById(R.id.shopdes);
            desView.loadHtml(shopDetail.des);
            descLayout = (LinearLayout) findViewById(R.id.description);
            descArrow = (ImageView) findViewById(R.id.des_arrow);
        }
	}
	
	final void updateFavIcon() {
	    // Picks title_faved or title_fav from the current flag and passes clickListener again with
	    // it.
	    getTitlebar().setActionIcon(shopDetail.isFav() ? R.drawable.title_faved : R.drawable.title_fav, clickListener);
	}
	
	final void finishWithResult() {
        Intent intent = getIntent();
        // Reuses the launching intent as the result and adds the current shopDetail, so the caller
        // sees changes such as a toggled favourite.
        intent.putExtra("intent_entity", shopDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Visible views are hidden and given a right arrow; hidden or invisible views are shown and
     * given a down arrow.
     */
    private static void toggleVisibility(View v, ImageView iv) {
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.arrow_right_small);
        } else {
            v.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.arrow_down_small);
        }
    }
}
