/*
 * Fills the lottery detail screen once its data arrives. The progress dialog is closed first in
 * every case. On success the entry is stored on the activity, the layout is set only now, and each
 * view is looked up into the activity's fields and filled from the entry and its tuan_info. On
 * failure the message is shown and the activity finishes.
 */
package com.ralraren.mdy.module.mine.lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgLotteryMineSingle;
import com.ralraren.mdy.url.UrlHelper;

final class LotteryDetailCallback extends ResultCallback<TgLotteryMineSingle> {

	final MineLotteryDetailActivity activity;

	LotteryDetailCallback(MineLotteryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(TgLotteryMineSingle entity) {
		DialogUtils.dismissProgressDialog();

		if (entity.success()) {
			activity.lottery = entity.d;
			// The content view is set here rather than in onCreate. findViewById can only find
			// these views after this call, and the activity's view fields stay null until a
			// successful reply.
			activity.setContentView(R.layout.activity_mine_lottery_detail);
			activity.pictureView = (CustomNetWorkImageView) activity.findViewById(R.id.mine_coupon_picture);
			activity.layout = (LinearLayout) activity.findViewById(R.id.layout);
			activity.titleView = (TextView) activity.findViewById(R.id.title);
			activity.descView = (TextView) activity.findViewById(R.id.desc);
			activity.headerView = (TextView) activity.findViewById(R.id.text_header);
			activity.orderIdView = (TextView) activity.findViewById(R.id.orderid);
			activity.drawTimeView = (TextView) activity.findViewById(R.id.end_time);
			activity.statusView = (TextView) activity.findViewById(R.id.status);
			activity.joinTimeView = (TextView) activity.findViewById(R.id.join_time);

			// set subviews
			activity.pictureView.setImageUrl(UrlHelper.buildUrl(activity.lottery.picurl),
			        NetworkManager.getInstance().getImageLoader());

			// This section is always hidden on this screen.
			activity.layout.setVisibility(View.GONE);
			activity.titleView.setText(activity.lottery.tuan_info.title);
			activity.descView.setText(activity.lottery.tuan_info.des);
			activity.headerView.setText("抽奖详情");
			activity.orderIdView.setText("抽奖号：" + activity.lottery.orderid);
			// Draw time comes from enddate and join time from time_order, both formatted with the
			// same TimeFormatter code.
			activity.drawTimeView.setText("开奖时间：" + TimeFormatter.formatTimestamp(activity.lottery.enddate, 103));
			activity.statusView.setText("开奖状态：" + activity.lottery.getStatusString());
			activity.joinTimeView.setText("参与时间：" + TimeFormatter.formatTimestamp(activity.lottery.time_order, 103));
		} else {
			// The activity is closed on failure, so it is never left without its layout.
			activity.showToast(entity.message());
			activity.finish();
		}
	}
}
