/*
 * Home banner item; a tap opens the detail screen its type names and passes its id.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.module.info.InfoActivity;
import com.ralraren.mdy.module.tg.TgChefangDetailActivity;

public class HomePic {
	public String id;
	public String type;
	public String img;

	/**
	 * 根据 type 打开对应的详情页
	 */
	public void click(Context context) {
		// A null or empty type does nothing, and an unrecognised type also falls through every
		// branch without action.
		if (TextUtils.isEmpty(type)) {
			return;
		}
		if ("mtuan".equals(type)) {
			Navigator.openTgDetail(context, id);
		} else if ("shop".equals(type)) {
			Navigator.openShopDetail(context, id);
		} else if ("news".equals(type)) {
			Intent intent = new Intent(context, InfoActivity.class);
			// News passes the id under intent_key. The car and estate branches below pass it under
			// intent_id and put the kind under intent_key.
			intent.putExtra("intent_key", id);
			context.startActivity(intent);
		} else if ("freetuan".equals(type)) {
			Navigator.openTgLotteryDetail(context, id);
		} else if ("cartuan".equals(type)) {
			// Car and estate deals share one detail screen, which intent_key tells apart ("car" or
			// "estate").
			Intent targetIntent = new Intent(context, TgChefangDetailActivity.class);
			targetIntent.putExtra("intent_id", id);
			targetIntent.putExtra("intent_key", "car");
			context.startActivity(targetIntent);
		} else if ("estatetuan".equals(type)) {
			Intent targetIntent = new Intent(context, TgChefangDetailActivity.class);
			targetIntent.putExtra("intent_id", id);
			targetIntent.putExtra("intent_key", "estate");
			context.startActivity(targetIntent);
		}

	}

}
