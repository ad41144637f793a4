/*
 * Paged list of lotteries built on BaseListActivity. onCreate inflates the layout, attaches
 * LotteryListAdapter and the item click listener, shows a progress dialog and calls refresh(true).
 * Each loadData(page) sends a GET with the page number, and LotteryListCallback handles the reply.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.widget.AdapterView;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgLottery;
import com.ralraren.mdy.module.main.BaseListActivity;

public class TgLotteryListActivity extends BaseListActivity<TgLottery>
{
  /**
   * Listener created along with the activity. onCreate attaches it to the list.
   */
  AdapterView.OnItemClickListener itemClickListener = new LotteryItemClickListener(this);

  @Override
  protected final int getEmptyTipResId()
  {
    return R.string.list_null_lottery;
  }

  @Override
  protected final void loadData(int page)
  {
    // The page is passed through unchanged as the p parameter, and no other filter is sent.
    RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/groupon/freetuan_list.r?p=" + page, false)), new LotteryListCallback(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lotter_ls);
    getTitlebar().setTitle(R.string.free_ticket);
    this.refreshView = ((PullToRefreshListView)findViewById(R.id.doll_list));
    this.refreshView.setAdapter(new LotteryListAdapter(this));
    this.refreshView.setOnItemClickListener(this.itemClickListener);
    DialogUtils.showProgressDialog(this);
    refresh(true);
  }
}
