/*
 * Home tab screen. Once its view is created, it sets up the title bar and the service grid, then
 * requests the home data. For a valid saved user it also requests the sign-in status.
 * HomeDataCallback and SignStatusCallback handle the responses. The package-private fields are
 * shared with those callbacks and the click listeners, which fill and read them. Most view fields
 * stay null until the first successful home data response.
 */
package com.ralraren.mdy.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ActionTitlebar;
import com.ralraren.mdy.common.views.CarouselView;
import com.ralraren.mdy.common.views.CustomGridView;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.HomeData;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseFragment;
import com.ralraren.mdy.module.main.HomeActivity;
import com.umeng.analytics.MobclickAgent;

public final class HomeFragment extends BaseFragment {
	ActionTitlebar titleBar;
	private CustomGridView categoryGrid;
	ScrollView scrollView;
	CarouselView carousel;
	LinearLayout tuanLayout;
	LinearLayout shopLayout;
	CustomListView tuanList;
	CustomListView shopList;
	HomeData homeData;
	/**
	 * Stays true until HomeDataCallback first succeeds and caches the view references.
	 */
	boolean firstLoad = true;
	TextView showButton;
	TextView hideButton;
	CustomNetWorkImageView homePicShowView;
	ImageView shareButton;
	ImageView emptyHomePicView;

	/**
	 * Logs an analytics event and then switches main tabs by checking the matching tab button on
	 * the host activity. Any other view id is ignored. The cast requires the host to be a
	 * HomeActivity.
	 */
	public final void HomeFragmentClick(View v) {
		switch (v.getId()) {
		case R.id.tuangou_more:
			MobclickAgent.onEvent(getActivity(), "home_coupons_click");
			((HomeActivity) getActivity()).tuangouTab.setChecked(true);
			break;

		case R.id.shop_more:
			MobclickAgent.onEvent(getActivity(), "home_shop_click");
			((HomeActivity) getActivity()).shopTab.setChecked(true);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		titleBar = (ActionTitlebar) getView().findViewById(R.id.action_titlebar);
		titleBar.setTitleResId(R.string.home_tab_title);
		titleBar.hideBackButton();
		categoryGrid = (CustomGridView) getView().findViewById(R.id.category_grid);
		// The grid always shows the eight fixed cells that ServiceGridAdapter provides.
		categoryGrid.setAdapter(new ServiceGridAdapter(getActivity()));
		// HomeDataCallback fills the fields above from this response. The sign status request
		// below is sent only when the saved user is valid.
		RestClient.getInstance().requestJson(new RestEntity(Method.GET,
				ApiRequestFactory.getInstance().buildUrl("/main.r?version=" + "38", false)), new HomeDataCallback(
				this));
		// 查询签到状态
		if (SessionManager.isUserValid(SessionManager.getInstance()
				.getSavedUser())) {
			RestClient.getInstance().requestJson(
					new RestEntity(Method.GET, ApiRequestFactory
							.getInstance().buildUrl("/user/chk_sign.r",
									true)), new SignStatusCallback(this));
		}
	}
}
