/*
 * Lists the user's favourite group-buy items page by page, using the base list fragment's paging,
 * refresh and empty-state handling, with rows drawn by TgListAdapter. onViewCreated attaches the
 * adapter and click listeners, then shows a progress dialog and starts the first load, which
 * TgCollectCallback completes. Tapping a row opens the item's details for a result, and an item
 * that comes back no longer marked as a favourite loses its row.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgDetail;
import com.ralraren.mdy.entities.TgListEntity;
import com.ralraren.mdy.module.main.BaseListFragment;
import com.ralraren.mdy.module.tg.TgListAdapter;

/**
 * Tuan Gou Collect section
 * 
 */
public final class TgCollectFragment extends BaseListFragment<TgListEntity> {

	@Override
	protected int getEmptyTipResId() {
		return R.string.tg_collect_empty_tip;
	}

	@Override
	protected void loadData(int page) {
		RestClient client = RestClient.getInstance();
		ApiRequestFactory.getInstance();
		// Requests one page of group-buy favourites; for page 3 the URL for "/user/my_fav.r" gets
		// "&action=tuan&p=3" appended.
		RestEntity entity = new RestEntity(Method.GET, ApiRequestFactory.buildUrl("/user/my_fav.r",
				true)
				+ "&action=tuan&p=" + page);
		client.requestJson(entity, new TgCollectCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (Activity.RESULT_OK == resultCode) {
			// 1019 is the request code TgCollectItemClickListener uses, and "intent_key_second"
			// carries back the data index that it sent.
			if (requestCode == 1019) {
				TgDetail entity = (TgDetail) data.getSerializableExtra("intent_entity");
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
		refreshView.setAdapter(new TgListAdapter(getActivity()));
		// event
		refreshView.setOnItemClickListener(itemClickListener);
		refreshView.getRefreshableView().setOnItemLongClickListener(itemLongClickListener);
		// load data
		DialogUtils.showProgressDialog(getActivity());

		// The progress dialog shown above is closed by TgCollectCallback when the page arrives.
		refresh(true);
	}

	AdapterView.OnItemClickListener itemClickListener = new TgCollectItemClickListener(this);

	AdapterView.OnItemLongClickListener itemLongClickListener = new TgCollectItemLongClickListener(this);

}
