/*
 * Starts the app's screens and the system dialer. Each helper builds an explicit Intent, attaches
 * ids or entities under string keys, and launches it. Screens whose result matters are started for
 * a result with a fixed request code, which the calling Activity's or Fragment's onActivityResult
 * must match. The receiving activities must read the same extra keys, which differ per screen:
 * "intent_key", "intent_string", "intent_entity", "intent_title", "intent_key_second" and
 * "intent_id".
 */
package com.ralraren.mdy.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.ShopDetail;
import com.ralraren.mdy.entities.TgOrderSingle;
import com.ralraren.mdy.module.home.login.LoginActivity;
import com.ralraren.mdy.module.info.now.InfoDetailActivity;
import com.ralraren.mdy.module.main.webview.WebViewActivity;
import com.ralraren.mdy.module.map.MapActivity;
import com.ralraren.mdy.module.mine.lottery.MineLotteryDetailActivity;
import com.ralraren.mdy.module.mine.order.CouponsDetailActivity;
import com.ralraren.mdy.module.mine.order.OrderDetailActivity;
import com.ralraren.mdy.module.mine.tgchefang.MineTgChefangDetailActivity;
import com.ralraren.mdy.module.shop.ShopDetailActivity;
import com.ralraren.mdy.module.tg.TgDetailActivity;
import com.ralraren.mdy.module.tg.TgListActivity;
import com.ralraren.mdy.module.tg.TgLotteryDetailActivity;
import com.ralraren.mdy.module.tg.TgSearchActivity;
import com.ralraren.mdy.module.tg.TgSimpleListActivity;
import com.ralraren.mdy.module.tg.pay.PayOrderMoneyActivity;

public final class Navigator {
	
	public static void openLogin(Activity ctx) {
		// The caller sees the login outcome in onActivityResult with request code 1014.
		ctx.startActivityForResult(new Intent(ctx, LoginActivity.class), 1014);
	}

	public static void openPayOrder(Activity ctx, TgOrderSingle entity, String id) {
		Intent intent = new Intent(ctx, PayOrderMoneyActivity.class);
		// The order entity travels as an extra, so TgOrderSingle must be a Parcelable or
		// Serializable type the Intent accepts.
		intent.putExtra("intent_entity", entity);
		intent.putExtra("intent_string", id);
		ctx.startActivityForResult(intent, 1017);
	}

	public static void openCouponsDetail(Activity activity, String id) {
		Intent intent = new Intent(activity,
				CouponsDetailActivity.class);
		intent.putExtra("intent_key", id);
		// Result code 1011 comes back to this activity once the coupon screen finishes.
		activity.startActivityForResult(intent,
				1011);
	}

	public static void openTgSearch(Context ctx) {
		ctx.startActivity(new Intent(ctx, TgSearchActivity.class));
	}

	public static void openMap(Context ctx, ShopDetail shopDetail) {
		Intent intent = new Intent(ctx, MapActivity.class);
		// The shop entity is passed whole under "intent_entity", not as an id.
		intent.putExtra("intent_entity", shopDetail);
		ctx.startActivity(intent);
	}

	public static void openTgList(Context ctx, String categoryId) {
		Intent intent = new Intent(ctx, TgListActivity.class);
		intent.putExtra("intent_key", categoryId);
		ctx.startActivity(intent);
	}

	public static void openWebView(Context ctx, String webUrl, String title) {
		Intent intent = new Intent(ctx, WebViewActivity.class);
		// The URL goes under "intent_string" and the title under "intent_title".
		intent.putExtra("intent_string", webUrl);
		intent.putExtra("intent_title", title);
		ctx.startActivity(intent);
	}

	/**
	 * Same as openWebView, with no added behaviour.
	 */
	public static void openWebPage(Context ctx, String webUrl, String title) {
		openWebView(ctx, webUrl, title);
	}

	public static void openInfoDetail(Fragment fragment,
			InfoEntity entity, int subjectId, boolean publicity) {
		// Uses the fragment's activity as the context, so the fragment must be attached when this
		// is called.
		Intent intent = new Intent(fragment.getActivity(), InfoDetailActivity.class);
		intent.putExtra("intent_entity", entity);
		intent.putExtra("intent_key", subjectId);
		intent.putExtra("intent_key_second", publicity);
		// Started through the fragment, so onActivityResult for 1001 arrives at the fragment
		// rather than only at its activity.
		fragment.startActivityForResult(intent,
				1001);
	}

	public static void openTgDetail(Context ctx, String id) {
		Intent intent = new Intent(ctx, TgDetailActivity.class);
		intent.putExtra("intent_key", id);
		ctx.startActivity(intent);
	}

	public static void openShopDetail(Context ctx, String shopId) {
		Intent intent = new Intent(ctx, ShopDetailActivity.class);
		intent.putExtra("intent_key", shopId);
		ctx.startActivity(intent);
	}

	public static void openOrderDetail(Context ctx, String id) {
		Intent intent = new Intent(ctx, OrderDetailActivity.class);
		intent.putExtra("intent_key", id);
		ctx.startActivity(intent);
	}

	public static void openLotteryDetail(Context ctx, String id) {
		Intent intent = new Intent(ctx, MineLotteryDetailActivity.class);
		intent.putExtra("intent_key", id);
		ctx.startActivity(intent);
	}

	public static void openChefangDetail(Context ctx, String id) {
		Intent intent = new Intent(ctx, MineTgChefangDetailActivity.class);
		intent.putExtra("intent_key", id);
		ctx.startActivity(intent);
	}

	public static void dialPhone(Context ctx, String number) {
		StringBuilder buffer = new StringBuilder("tel:");
		buffer.append(number);
		Uri uri = Uri.parse(buffer.toString());
		// ACTION_DIAL only fills in the number in the dialer and needs no call permission. A
		// number of "123" becomes "tel:123".
		ctx.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}

	public static void openTgSimpleList(Context context, String id) {
		Intent intent = new Intent(context, TgSimpleListActivity.class);
		intent.putExtra("intent_key", id);
		context.startActivity(intent);
	}

	public static void openTgLotteryDetail(Context ctx, String id) {
		Intent intent = new Intent(ctx, TgLotteryDetailActivity.class);
		// This screen reads its id from "intent_id", unlike the other detail screens, which use
		// "intent_key".
		intent.putExtra("intent_id", id);
		ctx.startActivity(intent);
	}
}
