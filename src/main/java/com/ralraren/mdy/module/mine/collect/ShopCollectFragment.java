/*
 * Lists the user's favourite shops page by page, using the base list fragment's paging, refresh
 * and empty-state handling. onViewCreated sets up the adapter, the last location fix and the click
 * listeners, then shows a progress dialog and starts the first load. loadData sends the request,
 * and ShopCollectCallback delivers the page. Tapping a row opens the shop's details for a result,
 * and a shop that comes back no longer marked as a favourite loses its row.
 */
package com.ralraren.mdy.module.mine.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request.Method;
import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.ShopDetail;
import com.ralraren.mdy.entities.ShopListEntity;
import com.ralraren.mdy.module.main.BaseListFragment;

/**
 * 商家收藏
 * 
 */
public final class ShopCollectFragment extends BaseListFragment<ShopListEntity> {

	@Override
	protected int getEmptyTipResId() {
		return R.string.shop_collect_empty_tip;
	}

	@Override
	protected void loadData(int page) {
		RestClient client = RestClient.getInstance();
		ApiRequestFactory.getInstance();
		// Requests one page of shop favourites; for page 2 the URL for "/user/my_fav.r" gets
		// "&action=shop&p=2" appended.
		RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/user/my_fav.r",
				true)
				+ "&action=shop&p="
				+ page);
		client.requestJson(entity, new ShopCollectCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (Activity.RESULT_OK == resultCode) {
			// 1020 is the request code ShopCollectItemClickListener uses, and "intent_key_second"
			// carries back the data index that it sent.
			if (requestCode == 1020) {
				ShopDetail entity = (ShopDetail) data.getSerializableExtra("intent_entity");
				if (!entity.isFav()) {
					this.data.remove(data.getIntExtra("intent_key_second", -1));
					getAdapter().notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.list_fragment_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		refreshView = (PullToRefreshListView) getView().findViewById(R.id.list_fragment_pull_refresh_list);
		// adapter
		refreshView.setAdapter(new ShopCollectAdapter(getActivity()));
		// The distance column uses the last location fix, when there is one.
		BDLocation location = LocationService.getInstance().getLocation();
		if (location != null) {
			((ShopCollectAdapter) getAdapter()).setLocation(location.getLatitude(), location.getLongitude());
		}
		// event
		refreshView.getRefreshableView().setOnItemClickListener(itemClickListener);
		refreshView.getRefreshableView().setOnItemLongClickListener(itemLongClickListener);
		// load data
		DialogUtils.showProgressDialog(getActivity());

		// The progress dialog shown above is closed by ShopCollectCallback when the page arrives.
		refresh(true);
	}

	/**
	 * Field initialisers run when the fragment is constructed, so both listeners exist before
	 * onViewCreated attaches them.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ShopCollectItemClickListener(this);

	AdapterView.OnItemLongClickListener itemLongClickListener = new ShopCollectItemLongClickListener(this);

}
