/*
 * Shows one lottery offer fetched by id. onCreate only sets up the title bar and sends the
 * request, and the layout is inflated later in showLottery, which expects lottery to be set
 * already. Until showLottery runs, every view field is null. Clicks from the layout reach
 * TgDetailClick, which opens the explain screen or the image list, dials the service number, or
 * expands and collapses the info and notice sections. onWindowFocusChanged keeps the header's
 * height and top in fields that the rest of the package can read.
 */
package com.ralraren.mdy.module.tg;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.url.UrlHelper;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.common.util.TimeFormatter;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.common.views.CustomWebView;
import com.ralraren.mdy.common.views.SlipMonitoringScrollView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.TgDetailLottery;
import com.ralraren.mdy.module.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class TgLotteryDetailActivity extends BaseActivity
{
  SlipMonitoringScrollView scrollView;
  CustomNetWorkImageView coverImage;
  LinearLayout headerLayout;

  LinearLayout couponLayout;
  TextView priceText;
  TextView oldPriceText;
  TextView priceLabel;
  TextView oldPriceLabel;
  TextView titleText;
  TextView subtitleText;
  TextView soldText;
  TextView endDateText;
  TextView buyButton;
  CustomWebView infoWebView;
  CustomWebView noticeWebView;
  LinearLayout infoContainer;
  LinearLayout noticeContainer;
  ImageView infoArrow;
  ImageView noticeArrow;
  /**
   * Share handler, created along with the activity and attached to the title bar in onCreate.
   */
  View.OnClickListener actionListener = new LotteryShareClickListener(this);

  /**
   * Header height and top, measured once the window has focus. They stay zero until the header
   * exists.
   */
  int headerHeight;
  int headerTop;
  /**
   * Loaded lottery. Every value that showLottery displays is read from it.
   */
  TgDetailLottery lottery;

  /**
   * Anything not VISIBLE, including INVISIBLE, counts as hidden and is shown. The arrow shows
   * expand while the section is hidden and collapse while it is open.
   */
  private static void toggleSection(View view,ImageView imgView){
	  if (view.getVisibility() == View.VISIBLE)
	  {
		  view.setVisibility(View.GONE);
		  imgView.setImageResource(R.drawable.ic_expand);
	  }
	  else
	  {
		  view.setVisibility(View.VISIBLE);
		  imgView.setImageResource(R.drawable.ic_collapse);
	  }
  }

  // Builds the detail screen once the lottery has been loaded
  static void showLottery(TgLotteryDetailActivity activity)
  {
    // The content view is set here rather than in onCreate, so the activity has no layout of its
    // own while the request is in flight.
    activity.setContentView(R.layout.activity_tg_lottery_detail);
    activity.scrollView = ((SlipMonitoringScrollView)activity.findViewById(R.id.scrollview));
    activity.coverImage = ((CustomNetWorkImageView)activity.findViewById(R.id.tg_detail_main_img));
    activity.headerLayout = ((LinearLayout)activity.findViewById(R.id.tg_detail_description_btn_layout));
    activity.couponLayout = ((LinearLayout)activity.findViewById(R.id.tg_detail_description_btn_layout_d));
    activity.priceText = ((TextView)activity.findViewById(R.id.tg_detail_btn_layout_price));
    activity.oldPriceText = ((TextView)activity.findViewById(R.id.tg_detail_btn_layout_old_price));
    activity.priceLabel = ((TextView)activity.findViewById(R.id.tg_detail_btn_layout_price_d));
    activity.oldPriceLabel = ((TextView)activity.findViewById(R.id.tg_detail_btn_layout_old_price_d));
    activity.buyButton = ((TextView)activity.findViewById(R.id.tg_detail_btn));
    activity.titleText = ((TextView)activity.findViewById(R.id.tg_detail_shop_name));
    activity.subtitleText = ((TextView)activity.findViewById(R.id.tg_detail_tuangou_title));
    activity.soldText = ((TextView)activity.findViewById(R.id.tg_detail_notice_amount));
    activity.endDateText = ((TextView)activity.findViewById(R.id.tg_detail_notice_release_time));
    activity.infoWebView = ((CustomWebView)activity.findViewById(R.id.tg_detail_bdjj_content));
    activity.noticeWebView = ((CustomWebView)activity.findViewById(R.id.tg_detail_gmxz_content));
    activity.infoContainer = ((LinearLayout)activity.findViewById(R.id.tg_detail_bdjj_bottom_layout));
    activity.noticeContainer = ((LinearLayout)activity.findViewById(R.id.tg_detail_gmxz_bottom_layout));
    activity.infoArrow = ((ImageView)activity.findViewById(R.id.tg_detail_bdjj_title_arrow));
    activity.noticeArrow = ((ImageView)activity.findViewById(R.id.tg_detail_gmxz_title_arrow));
    // Scrolling is reported to LotteryScrollListener, which holds this activity.
    activity.scrollView.setScrollMonitor(new LotteryScrollListener(activity));
    activity.coverImage.setDefaultImage(R.drawable.tg_0lucky_background_default);
    // The image path is turned into a full URL and loaded through the shared image loader, and the
    // default image shows until it arrives.
    activity.coverImage.setImageUrl(UrlHelper.buildUrl(activity.lottery.img), NetworkManager.getInstance().getImageLoader());
    // The buy button gets a fixed label and a lottery-specific background in place of its layout
    // defaults.
    activity.buyButton.setText("\u7acb\u5373\u62bd\u5956");
    activity.buyButton.setBackgroundColor(activity.getResources().getColor(R.color.tg_lottery_buy_background));
    // The current and original prices are each written twice, once to each of the two price rows
    // found above. The original price also gets a fixed suffix.
    activity.priceText.setText(activity.lottery.price);
    activity.priceLabel.setText(activity.lottery.price);
    activity.oldPriceText.setText(activity.lottery.oldprice + "\u5143");
    activity.oldPriceLabel.setText(activity.lottery.oldprice + "\u5143");
    // strike-through for the original price
    activity.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    activity.oldPriceLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    activity.titleText.setText(activity.lottery.title);
    activity.subtitleText.setText(activity.lottery.subtitle);
    // The sold amount is shown after a fixed prefix.
    activity.soldText.setText("\u5df2\u552e" + activity.lottery.amount);
    // The end date is formatted with TimeFormatter style 102.
    activity.endDateText.setText(TimeFormatter.formatTimestamp(activity.lottery.enddate, 102));
    // The info and notice bodies are HTML, loaded into the two custom web views.
    activity.infoWebView.loadHtml(activity.lottery.info);
    activity.noticeWebView.loadHtml(activity.lottery.notice);
  }
  
  public void TgDetailClick(View view)
  {
    // The list link and the buy button both open the explain screen and pass the whole lottery as
    // a serializable extra under intent_entity. TgLotteryExplainActivity reads it back under that
    // same key.
    switch (view.getId())
    {
    case R.id.goto_golden_list:
    case R.id.buy_btn:
      {
    	MobclickAgent.onEvent(this, "coupons_detail_shop_coupons_btn_click");
        Intent intent = new Intent(this, TgLotteryExplainActivity.class);
        intent.putExtra("intent_entity", this.lottery);
        startActivity(intent);
        break;
      }
    case R.id.look_more_image_btn:
      {
        // This activity's own intent is retargeted, so the image list receives the same extras,
        // including intent_id. setClass changes this activity's intent object itself.
        Intent intent = getIntent();
        intent.setClass(this, TgImageListActivity.class);
        startActivity(intent);
        break;
      }
      case R.id.discount_call_phone_btn:
          Navigator.dialPhone(this, getString(R.string.service_phone));
        break;
      case R.id.info_title:
        toggleSection(this.infoContainer, this.infoArrow);
        break;
      case R.id.notice_title:
    	  toggleSection(this.noticeContainer,this.noticeArrow);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MobclickAgent.onEvent(this, "coupons_detail_enter");
    getTitlebar().setTitle(R.string.lottery_detail);
    getTitlebar().setRightButton(R.drawable.title_icon_share, this.actionListener);
    // The id from intent_id is joined onto the query string, and the reply is handled by
    // LotteryDetailCallback.
    String id = getIntent().getStringExtra("intent_id");
    DialogUtils.showProgressDialog(this);
    RestClient.getInstance().requestJson(new RestEntity(Method.GET,
		ApiRequestFactory.getInstance().buildUrl(
				"/groupon/freetuan.r?ftuanid=" + id, false)),
        new LotteryDetailCallback(this));
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    // By the time focus arrives, layout has run and the sizes are real. headerLayout is null until
    // showLottery has run, which is why it is checked.
    if ((hasFocus) && (this.headerLayout != null))
    {
      this.headerHeight = this.headerLayout.getHeight();
      this.headerTop = this.headerLayout.getTop();
    }
  }
}
