/*
 * Shows a fixed explanation layout and places a free order for the lottery passed in by the detail
 * screen. Only when the order button is tapped is the lottery read from intent_entity. A groupon
 * request of type "free" is then sent with that lottery's id and price, and LotteryOrderCallback
 * handles the reply.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.view.View;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.TgDetailLottery;
import com.ralraren.mdy.module.main.BaseActivity;

public class TgLotteryExplainActivity extends BaseActivity
{
  TgDetailLottery lottery;

  public TgLotteryExplainActivity()
  {
  }

  public void LotteryExplainClick(View view)
  {
    switch (view.getId())
    {
    case R.id.lottery_order_btn:
    	// The lottery is read again on every tap, so it always matches the intent that started
    	// this screen.
    	lottery = (TgDetailLottery)getIntent().getSerializableExtra("intent_entity");
        DialogUtils.showProgressDialog(this);
        RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildGrouponSubRequest("free", this.lottery.id, this.lottery.price), new LotteryOrderCallback(this));
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lottery_explain);
    getTitlebar().setTitle(R.string.lottery_explain);
  }
}
