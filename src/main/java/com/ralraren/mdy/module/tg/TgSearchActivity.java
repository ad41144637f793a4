/*
 * Search screen with a keyword box and a grid of hot keywords fetched when it opens. onCreate
 * shows a progress dialog and sends the hot-keyword request to HotKeywordCallback. showHotKeywords
 * is the static hook that fills the grid and reveals its container. Tapping search opens the
 * simple list for the typed keyword.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.views.CustomGridView;
import com.ralraren.mdy.entities.HotKeyword;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class TgSearchActivity extends BaseActivity
{
  EditText keywordInput;
  CustomGridView hotKeywordGrid;
  LinearLayout hotKeywordLayout;
  ArrayList<String> hotKeywords;
  AdapterView.OnItemClickListener keywordClickListener = new SearchHistoryClickListener(this);

  public TgSearchActivity()
  {
  }

  /**
   * The keyword list is kept on the activity and also given to a new KeywordAdapter, then the
   * container is made visible and the shared click listener is wired to the grid.
   */
  static void showHotKeywords(TgSearchActivity activity, HotKeyword keyword)
  {
    activity.hotKeywords = keyword.d;
    activity.hotKeywordLayout.setVisibility(View.VISIBLE);
    activity.hotKeywordGrid.setAdapter(new KeywordAdapter(activity, activity.hotKeywords));
    activity.hotKeywordGrid.setOnItemClickListener(activity.keywordClickListener);
  }

  public void TgSearchClick(View view)
  {
    switch (view.getId())
    {
    case R.id.start_search_btn:
    	String keyword = this.keywordInput.getText().toString();
        // Input made only of whitespace counts as empty and only shows a toast. trim is used just
        // for this check, so the keyword passed on keeps its spaces: " tea " is sent as " tea ".
        if (!TextUtils.isEmpty(keyword.trim()))
          Navigator.openTgSimpleList(this, keyword);
        else
          showToast(R.string.enter_keyword);
        break;
    default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_tuan);
    MobclickAgent.onEvent(this, "coupons_search_enter");
    getTitlebar().setTitle(R.string.search_tuan);
    this.keywordInput = ((EditText)findViewById(R.id.search_keyword_input));
    this.hotKeywordGrid = ((CustomGridView)findViewById(R.id.hot_keywords_grid));
    this.hotKeywordLayout = ((LinearLayout)findViewById(R.id.hot_keywords_container));
    // The progress dialog goes up before the hot-keyword request is sent.
    DialogUtils.showProgressDialog(this);
	RestClient.getInstance().requestJson(
	        new RestEntity(Method.GET, 
	          ApiRequestFactory.getInstance().buildUrl("/main/hot_keywords.r", false)), new HotKeywordCallback(this));
  }
}
