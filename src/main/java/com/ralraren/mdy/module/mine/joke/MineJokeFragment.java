/*
 * One joke list page, showing either the favorites or the user's own jokes depending on tabIndex.
 * onViewCreated reads tabIndex from the arguments, wires the list and its listeners, and starts
 * the first refresh. loadData picks the endpoint by tab and hands the reply to JokeLoadCallback.
 * The listeners and JokeDeleteCallback work on this fragment's data list, which onActivityResult
 * can also update in place.
 */
package com.ralraren.mdy.module.mine.joke;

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
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.info.now.InfoListAdapter;
import com.ralraren.mdy.module.main.BaseListFragment;

public final class MineJokeFragment extends BaseListFragment<InfoEntity> {

	AdapterView.OnItemClickListener onItemClickListener = new JokeItemClickListener(
	        this);

	AdapterView.OnItemLongClickListener onItemLongClickListener = new JokeItemLongClickListener(
	        this);

	/**
	 * Stays 0 until onViewCreated reads the argument. A load that ran earlier would therefore
	 * request favorites.
	 */
	private int tabIndex;

	// tab 1 lists the user's own jokes, tab 0 the favorites
	final boolean isMineTab() {
		return 1 == tabIndex;
	}

	@Override
	protected final int getEmptyTipResId() {
		return R.string.mine_joke_empty;
	}

	/**
	 * The page number is appended as the p parameter. For example, page 3 on tab 1 requests the
	 * joke_my URL followed by &p=3.
	 */
	@Override
	protected final void loadData(int page) {
		RestEntity request;

		if (isMineTab()) {
			request = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/joke_my.r", true) + "&p=" + page);
		} else {
			request = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/joke_fav.r", true) + "&p=" + page);
		}
		RestClient.getInstance().requestJson(request, new JokeLoadCallback(this));
	}

	/**
	 * Only request code 1001 with RESULT_OK is handled.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
			InfoEntity entity = (InfoEntity) data.getSerializableExtra("intent_entity");
			int position = data.getIntExtra("intent_key", -1);
			// A missing index extra defaults to -1 and leaves the list unchanged. Otherwise the
			// entity is removed and the returned one is added at the same index, so list order is
			// kept before the adapter is told to redraw.
			if (-1 != position) {
				this.data.remove(position);
				this.data.add(position, entity);
				getAdapter().notifyDataSetChanged();
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_info_list, null);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Must come before refresh, because loadData reads tabIndex through isMineTab.
		tabIndex = getArguments().getInt("intent_key");

		refreshView = (PullToRefreshListView) getView().findViewById(R.id.info_list_view);
		refreshView.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
		refreshView.setAdapter(new InfoListAdapter(this));
		refreshView.getRefreshableView().setOnItemClickListener(onItemClickListener);
		refreshView.getRefreshableView().setOnItemLongClickListener(onItemLongClickListener);

		// The dialog opened here is the one JokeLoadCallback closes when the page arrives.
		DialogUtils.showProgressDialog(getActivity());
		refresh(true);
	}
}
