/*
 * Screen listing the user's vouchers with paging from BaseListActivity, plus a dialog for
 * exchanging a code for a voucher. loadData requests one page of the user's vouchers, and
 * VoucherListCallback hands each reply to onDataLoaded. The exchange flow runs from VoucherClick
 * through ExchangeClickListener to ExchangeResultCallback, which calls refreshList on success.
 */
package com.ralraren.mdy.module.tg.voucher;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Request.Method;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.Voucher;
import com.ralraren.mdy.module.main.BaseListActivity;

public class VoucherActivity extends BaseListActivity<Voucher> {

	/**
	 * Starts true so that VoucherListCallback closes the progress dialog shown in onCreate on the
	 * first reply only, then clears it.
	 */
	boolean firstLoad = true;

	/**
	 * Dispatches by view id; only exchange_btn acts, opening a code input dialog whose confirm
	 * click goes to an ExchangeClickListener holding that same dialog.
	 */
	public void VoucherClick(View view) {
		switch (view.getId()) {
		case R.id.exchange_btn: {
			StatusInputView inputView = new StatusInputView(VoucherActivity.this);
			inputView.showInput(getString(R.string.replacement_code), new ExchangeClickListener(VoucherActivity.this, inputView));
			DialogUtils.showCustomDialog(this, inputView);
			break;
		}
		}
	}

	@Override
	protected final void loadData(int page) {
		// The requested page number is appended as the p query parameter, and the reply goes to
		// VoucherListCallback.
		RestClient.getInstance().requestJson(
				new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/my_vouchers.r", true) + "&p=" + page), new VoucherListCallback(VoucherActivity.this));
	}

	@Override
	protected final int getEmptyTipResId() {
		return R.string.voucher_empty;
	}

	// 兑换成功后由回调刷新列表
	void refreshList() {
		refresh(true);
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voucher_activity);

		getTitlebar().setTitle(R.string.mine_my_voucher);

		// The list view and its adapter are set up before the first refresh; the progress dialog
		// shown next is closed by the first VoucherListCallback reply.
		refreshView = (PullToRefreshListView) findViewById(R.id.refresh_view);
		refreshView.setAdapter(new VoucherAdapter(this));
		DialogUtils.showProgressDialog(this);
		refresh(true);
	}
}
