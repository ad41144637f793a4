/*
 * Loads and shows one group-buy order chosen by id. onCreate reads the id from the intent_key
 * extra, shows a progress dialog and sends a GET request whose result goes to DetailLoadCallback.
 * That callback stores the loaded object in detail and then calls showDetail, or it toasts the
 * error and finishes. The content layout is only set in showDetail, so no detail views exist until
 * the load succeeds.
 */
package com.ralraren.mdy.module.mine.tgchefang;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgCheFangMineSingle;
import com.ralraren.mdy.module.main.BaseActivity;
import com.ralraren.mdy.url.UrlHelper;

public class MineTgChefangDetailActivity extends BaseActivity {
    /**
     * Set by DetailLoadCallback before showDetail runs; showDetail reads every displayed value
     * from it, so it must not be null at that point.
     */
    TgCheFangMineSingle detail;
    CustomNetWorkImageView productImage;
    TextView nowNumText;
    TextView needNumText;
    TextView titleText;
    TextView desText;
    TextView orderIdText;
    TextView endDateText;
    TextView statusText;
    TextView orderTimeText;

    // Shows the loaded order detail once the request has finished
    static void showDetail(MineTgChefangDetailActivity activity) {
        // The layout is inflated here rather than in onCreate, so the view lookups below only work
        // after a successful load.
        activity.setContentView(R.layout.mine_tg_chefang_detail);
        activity.productImage = (CustomNetWorkImageView) activity.findViewById(R.id.itemview_tgchefang_detail_img);
        activity.nowNumText = (TextView) activity.findViewById(R.id.tuan_status);
        activity.needNumText = (TextView) activity.findViewById(R.id.min_neednum);
        activity.titleText = (TextView) activity.findViewById(R.id.itemview_tgchefang_detail_title);
        activity.desText = (TextView) activity.findViewById(R.id.description);
        activity.orderIdText = (TextView) activity.findViewById(R.id.receipt_serial_number);
        activity.endDateText = (TextView) activity.findViewById(R.id.enddate);
        activity.statusText = (TextView) activity.findViewById(R.id.tuan_countdown);
        activity.orderTimeText = (TextView) activity.findViewById(R.id.address_index);
        activity.productImage.setImageUrl(UrlHelper.buildUrl(activity.detail.picurl), NetworkManager.getInstance().getImageLoader());
        // Count and target go into two separate views: for example, nownum 3 and neednum 5 give
        // "3/" and "5人成团".
        activity.nowNumText.setText(activity.detail.tuan_info.nownum + "/");
        activity.needNumText.setText(activity.detail.tuan_info.neednum + "人成团");
        activity.titleText.setText(activity.detail.tuan_info.title);
        activity.desText.setText(activity.detail.tuan_info.des);
        activity.orderIdText.setText("参团码：" + activity.detail.orderid);
        // Both timestamps are formatted with the same format code 103 passed to TimeFormatter.
        activity.endDateText.setText("发团时间：" + TimeFormatter.formatTimestamp(activity.detail.enddate, 103));
        activity.statusText.setText("团购状态：" + activity.detail.getStatusString());
        activity.orderTimeText.setText("参团时间：" + TimeFormatter.formatTimestamp(activity.detail.time_order, 103));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitlebar().setTitle(R.string.chefang_order_detail);
        String orderId = getIntent().getStringExtra("intent_key");
        DialogUtils.showProgressDialog(this);
        RestClient client = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        String url = ApiRequestFactory.buildUrl("/user/show_my_realtuan.r", true);
        // The order id is appended to the built URL as the orderid parameter; the progress dialog
        // shown above is dismissed by DetailLoadCallback.
        client.requestJson(new RestEntity(Method.GET, url + "&orderid=" + orderId), new DetailLoadCallback(this));
    }
}
