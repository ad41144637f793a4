/*
 * Handles the points-balance response for PayOrderMoneyActivity, and only then builds that
 * activity's order page. It stores the parsed balance in userPoints, inflates the layout, binds
 * every view field the activity reads later, and fills in title, notice, price, quantity and
 * totals from activity.order. It then decides whether points may be used. For isTuan() orders
 * above 5 with a positive balance, it computes maxPointsDeduction and wires the checkbox to
 * recalculate the price; otherwise it disables the checkbox. Finally it shows the first pay amount
 * and hooks up the two mutually exclusive payment options.
 */
package com.ralraren.mdy.module.tg.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.MathUtils;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.entities.AllCoins;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.TgDetail;

final class CoinsLoadCallback extends ResultCallback<AllCoins> {

    final PayOrderMoneyActivity activity;

    CoinsLoadCallback(PayOrderMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(AllCoins base) {
        AllCoins coins = (AllCoins) base;
        DialogUtils.dismissProgressDialog();
        if (coins.success())
            try {
                // A missing or non-numeric coins string is only logged. userPoints then keeps its
                // previous value, which is 0 on first load, so the page still builds and points
                // count as unavailable.
                activity.userPoints = Integer.parseInt(((AllCoins) coins.d).coins);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        // The order page is only laid out once the user's points are known
        activity.setContentView(R.layout.activity_pay_order_money);
        // These assignments must come before updatePayAmount and the listeners run, because those
        // read the fields from the activity; until this callback runs, nothing assigns them and
        // they are null.
        activity.titleView = (TextView) activity.findViewById(R.id.order_pay_title);
        activity.noticeView = (TextView) activity.findViewById(R.id.order_pay_desc);
        activity.priceView = (TextView) activity.findViewById(R.id.order_pay_price);
        activity.quantityView = (TextView) activity.findViewById(R.id.order_pay_number);
        activity.totalPriceView = (TextView) activity.findViewById(R.id.order_pay_total);
        activity.pointsView = (TextView) activity.findViewById(R.id.order_pay_allcoins);
        activity.usablePointsView = (TextView) activity.findViewById(R.id.order_pay_use_integral);
        activity.payAmountView = (TextView) activity.findViewById(R.id.order_pay_release_price);
        activity.usePointsBox = (CheckBox) activity.findViewById(R.id.order_pay_use_integral_checkbox);
        activity.firstOptionLayout = (ClickableLayout) activity.findViewById(R.id.pay_money_method_zhifubao_clickview);
        activity.secondOptionLayout = (ClickableLayout) activity.findViewById(R.id.pay_money_method_yinlian_clickview);
        activity.firstOptionBox = (CheckBox) activity.findViewById(R.id.pay_money_method_zhifubao_checkbox);
        activity.secondOptionBox = (CheckBox) activity.findViewById(R.id.pay_money_method_yinlian_checkbox);
        TgDetail tuanInfo = activity.order.tuan_info;
        activity.titleView.setText(tuanInfo.title);
        // Optional notice text from the launching intent. The view is made visible only when the
        // text is non-empty; otherwise it keeps its layout visibility.
        String s = activity.getIntent().getStringExtra("intent_string");
        if (!TextUtils.isEmpty(s)) {
            activity.noticeView.setVisibility(View.VISIBLE);
            activity.noticeView.setText(s);
        }
        activity.priceView.setText((new StringBuilder(String.valueOf(tuanInfo.price))).append("\u5143").toString());
        activity.quantityView.setText(String.valueOf(activity.order.nums));
        activity.totalPriceView.setText((new StringBuilder(String.valueOf(activity.order.totalprice))).append("\u5143").toString());
        activity.pointsView.setText((new StringBuilder("\u60A8\u7684\u603B\u79EF\u5206: ")).append(activity.userPoints).toString());
        // The same string is parsed again in updatePayAmount, so a non-numeric totalprice throws
        // here before the page is complete.
        double amount = Double.parseDouble(activity.order.totalprice);
        // Orders that are not isTuan() hide the points section and never set maxPointsDeduction,
        // so it stays at its default of 0.
        if (!activity.order.isTuan()) {
            activity.findViewById(R.id.pay_select_coin_layout).setVisibility(View.GONE);
        } else
        if (amount > 5D && activity.userPoints > 0) {
            // The cap is 10% of the total, counted in points at 100 points per currency unit: a
            // total of 20.00 gives 20 × 0.1 × 100 = 200 points.
            amount = amount * 0.1D * 100D;
            // The deduction is the smaller of the balance and the cap, truncated to int. With a
            // cap of 200, a balance of 150 gives 150 (1.50 off), and a balance of 500 gives 200
            // (2.00 off).
            activity.maxPointsDeduction = (int) (((double) activity.userPoints <= amount) ? activity.userPoints : amount);
            activity.usePointsBox.setOnCheckedChangeListener(new PriceRecalcCheckListener(activity));
            activity.usablePointsView.setText((new StringBuilder("\u672C\u5355\u53EF\u7528")).append(activity.maxPointsDeduction).append("\u79EF\u5206\u62B5\u7528").append(MathUtils.roundToTwoDecimals((double) activity.maxPointsDeduction / 100D)).append("\u5143").toString());
            // Starts unchecked so the first price shown is the full total; the listener set above
            // reruns updatePayAmount on every later toggle.
            activity.usePointsBox.setChecked(false);
        } else {
            // No deduction is possible here. A total of exactly 5 with a positive balance matches
            // neither message below, so the label keeps its layout text.
            activity.maxPointsDeduction = 0;
            if (amount < 5D)
                activity.usablePointsView.setText("\u672C\u5355\u4E0D\u652F\u6301\u79EF\u5206\u62B5\u7528\u73B0\u91D1");
            else
            if (activity.userPoints == 0)
                activity.usablePointsView.setText("\u6CA1\u6709\u53EF\u7528\u79EF\u5206\u62B5\u73B0");
            // Made non-clickable so it cannot be ticked; with it unchecked and maxPointsDeduction
            // at 0, the pay amount equals the total.
            activity.usePointsBox.setClickable(false);
            activity.usePointsBox.setChecked(false);
        }
        // Computes payAmount and its label from the checkbox state set above.
        activity.updatePayAmount();
        activity.firstOptionLayout.setOnClickListener(new SelectFirstOptionListener(activity));
        activity.secondOptionLayout.setOnClickListener(new SelectSecondOptionListener(activity));
        // Totals above 500 show a toast and preselect the second option; below that, this code
        // ticks neither box.
        if (Double.parseDouble(activity.order.totalprice) > 500D) {
            Toast.makeText(activity, R.string.pay_money_dayu_500, Toast.LENGTH_LONG).show();
            activity.secondOptionBox.setChecked(true);
            activity.firstOptionBox.setChecked(false);
        }
    }
}
