/*
 * Order confirmation and payment screen. onCreate reads the order from the intent and either shows
 * a closing error dialog or fetches the user's points. CoinsLoadCallback then sets the layout and
 * fills the view fields, so those fields stay null until that response arrives. updatePayAmount
 * keeps payAmount in step with the points checkbox, and OrderPayClick sends the order check whose
 * callback starts one of two payment routes. A successful payment reaches goToResultPage, either
 * through PayCompleteListener or through onActivityResult reading the pay_result extra.
 */
package com.ralraren.mdy.module.tg.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.MathUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.module.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class PayOrderMoneyActivity extends BaseActivity {

    TextView titleView;
    TextView noticeView;
    TextView priceView;
    TextView quantityView;
    TextView totalPriceView;
    TextView pointsView;
    TextView usablePointsView;
    CheckBox usePointsBox;
    ClickableLayout firstOptionLayout;
    ClickableLayout secondOptionLayout;
    CheckBox firstOptionBox;
    CheckBox secondOptionBox;
    TextView payAmountView;

    TgOrderSingle order;

    /**
     * Points balance from the server. The price math treats 100 points as one currency unit.
     */
    int userPoints;
    /**
     * Points this order may deduct, set by CoinsLoadCallback; it stays 0 when points cannot be
     * used.
     */
    int maxPointsDeduction;
    /**
     * Amount due after any deduction. It is sent both in the order check and in the payment
     * request.
     */
    double payAmount;

    private final String payMode = "00";

    /**
     * Example: a total of 20.00 with the box ticked and maxPointsDeduction at 150 gives 20.00 -
     * 1.50 = 18.50; unticked, it gives 20.00. The result goes through MathUtils before it is
     * shown.
     */
    final void updatePayAmount() {
        double totalPrice = Double.parseDouble(order.totalprice);
        double deduction = usePointsBox.isChecked() ? maxPointsDeduction / 100.0 : 0.0;
        payAmount = totalPrice - deduction;

        payAmount = MathUtils.roundToTwoDecimals(payAmount);
        payAmountView.setText(payAmount + "元");
    }

    /**
     * Only isTuan orders open PaySuccessActivity and report RESULT_OK to the caller. Other known
     * types open their own detail screen. Every path, including a type that matches none of these,
     * finishes this activity.
     */
    final void goToResultPage() {
        if (order.isTuan()) {
            Intent i = new Intent(this, PaySuccessActivity.class);
            i.putExtra("intent_entity", order);
            setResult(RESULT_OK);
            startActivity(i);
        } else if (order.isLottery()) {
            Navigator.openLotteryDetail(this, order.orderid);
        } else if (order.isTgChefang()) {
            Navigator.openChefangDetail(this, order.orderid);
        }
        finish();
    }

    /**
     * Does nothing until a payment option is ticked. cost is the deduction in points. payprice is
     * the amount due, or the raw totalprice string when points are not used. The progress dialog
     * stays up until the callback chain closes it.
     */
    public void OrderPayClick(View view) {
        switch(view.getId()) {
            case R.id.confirm_pay_button:
                if(firstOptionBox.isChecked() || secondOptionBox.isChecked()) {
                    MobclickAgent.onEvent(this, "makesureorder_jifen_isuse", usePointsBox.isChecked() ? "1" : "0");

                    int cost = usePointsBox.isChecked() ? maxPointsDeduction : 0;
                    String payPrice = usePointsBox.isChecked() ? String.valueOf(payAmount) : order.totalprice;
                    DialogUtils.showProgressDialog(this);
                    RestClient.getInstance().requestJson( new RestEntity(Method.GET,
                            ApiRequestFactory.getInstance().buildUrl("/order/chk_order.r", true)
                                    + "&orderid=" + order.orderid + "&cost=" + String.valueOf(cost)
                                    + "&payprice=" + payPrice),
                            new OrderCheckCallback(this));
                } else {
                    showToast(R.string.error_select_pay_option);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null intent shows nothing. A pay_result matching none of the three values leaves msg
        // empty, so showToast receives an empty string.
        if (data != null) {
            String msg = "";
            /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                msg = "支付成功！";
                goToResultPage();
            } else if (payResult.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (payResult.equalsIgnoreCase("cancel")) {
                msg = "取消支付";
            }
            showToast(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "makesureorder_enter");

        getTitlebar().setTitle(R.string.title_order_confirm);

        order = (TgOrderSingle) getIntent().getSerializableExtra("intent_entity");
        // Without an order nothing can be shown, so the dialog offers only closing the screen
        // through CloseClickListener.
        if (order == null) {
            StatusInputView view = new StatusInputView(this);
            view.setState(300, getString(R.string.error_message_unknown),
                    getString(R.string.close), new CloseClickListener(this));
            DialogUtils.showCustomDialog(this, view);
        } else {

            // The layout is not set here; CoinsLoadCallback sets it once the points arrive.
            DialogUtils.showProgressDialog(this);
            RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/my_coins.r", true)), new CoinsLoadCallback(this));
        }

    }
}
