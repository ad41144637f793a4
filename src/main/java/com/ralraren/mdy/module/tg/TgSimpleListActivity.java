/*
 * Plain paged deal list for either a keyword search (type 101, the default) or one shop's deals
 * (type 102), chosen by the intent_type extra. Both types read intent_key, as the keyword for 101
 * and as the shop id for 102. onCreate hides the trance_title bar of the shared tuan_list layout,
 * sets up TgListAdapter and calls refresh(true). loadData then builds the URL for the current type
 * and sends it with SimpleListCallback.
 */
package com.ralraren.mdy.module.tg;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgListEntity;
import com.ralraren.mdy.module.main.BaseListActivity;

public class TgSimpleListActivity extends BaseListActivity<TgListEntity>
{
  LinearLayout topBar;
  TgListAdapter adapter;
  private String keyword;
  private String shopId;
  /**
   * Holds 101 for a keyword search or 102 for one shop, and stays 101 when the intent has no
   * intent_type.
   */
  private int listType = 101;
  
  @Override
  protected final int getEmptyTipResId()
  {
    return R.string.list_null_coupons;
  }

  @Override
  protected final void loadData(int page)
  {
    RestEntity request = null;
    // The keyword (URL-encoded) or shop id is joined into the query string, followed by the page
    // number.
    if (this.listType == 101){
      // For example, keyword "a b" on page 2 gives keyword=a%20b&p=2, because Uri.encode turns the
      // space into %20. The shop id in the 102 branch is joined without encoding.
      request = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/mtuan/search_mtuan.r?keyword=" + Uri.encode(this.keyword) + "&p=" + page, false));
    }else if (this.listType == 102){
    	request = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/shop/shop_tuans.r?shopid=" + this.shopId + "&p=" + page, false));
    }
    RestClient.getInstance().requestJson(request, new SimpleListCallback(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tuan_list);
    // intent_key is stored as shopId whatever the type, but it is only used for type 102.
    this.shopId=getIntent().getStringExtra("intent_key");
    this.listType=getIntent().getIntExtra("intent_type", 101);
    if (this.listType == 101){
    	keyword = getIntent().getStringExtra("intent_key");
    	// The title is a prefix string followed by the raw keyword.
    	getTitlebar().setTitle(getString(R.string.tuan_keyword_prefix) + keyword);
    }else if (this.listType == 102){
    	getTitlebar().setTitle(R.string.tuan_shop_prefix);
    }
    this.topBar = ((LinearLayout)findViewById(R.id.trance_title));
    this.refreshView = ((PullToRefreshListView)findViewById(R.id.doll_list));
    // The bar is hidden because this list has no popup titles to show.
    this.topBar.setVisibility(View.GONE);
    this.adapter = new TgListAdapter(this);
    this.refreshView.setAdapter(this.adapter);
    this.refreshView.setOnItemClickListener(new SimpleListItemClickListener(this));
    DialogUtils.showProgressDialog(this);
    refresh(true);
  }
}
