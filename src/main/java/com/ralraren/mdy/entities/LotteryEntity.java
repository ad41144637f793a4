/*
 * Builds a list of latest results from a response whose "d" object holds one entry per game key.
 * createLotteryByString fills the wrapper's statusCode and i. It then looks up each key from
 * initNames in a fixed order. Each found object is parsed with the shared Gson instance and tagged
 * with its key in type. That key later drives getIconAssetPath, so each key needs a matching asset
 * image.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.common.util.ImageFileUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryEntity extends Base {
	
	private static final long serialVersionUID = 4268197989400349390L;
	
	public Object d;
	
	public String type;
	
	public String expect;
	
	public String opencode;
	
	public String opentime;
	
	public ArrayList<LotteryEntity> listLottery;
	
	public ArrayList<String> names;

	public static LotteryEntity createLotteryByString(String string) {
		LotteryEntity result = new LotteryEntity();
		try {
			JSONObject jsb = new JSONObject(string);
			if (!jsb.isNull("s")) {
				// "s" is read as an int here, whereas IllegalEntity compares it as the string "1".
				result.statusCode = jsb.getInt("s");
			}

			if (!jsb.isNull("i")) {
				result.i = jsb.getString("i");
			}
			if (!jsb.isNull("d")) {
				JSONObject jso = jsb.getJSONObject("d");
				result.names = initNames();
				result.listLottery = new ArrayList<LotteryEntity>();
				// Keys are visited in initNames order, which becomes the order of listLottery.
				// Keys that are missing or null in "d" are skipped, and keys in "d" not on the
				// list are ignored.
				for (String name : result.names) {
					if (!jso.isNull(name)) {
						JSONObject objectFor = jso.getJSONObject(name);
						LotteryEntity ent = NetworkManager.getInstance().getGson().fromJson(objectFor.toString(), LotteryEntity.class);
						ent.type = name;
						result.listLottery.add(ent);
					}
				}
			}
		} catch (JSONException e) {
			// A parse error sets the status to 0 with a fixed retry message, but entries already
			// added to listLottery stay.
			e.printStackTrace();
			result.statusCode = 0;
			result.i = "数据解析失败，请稍后重试";
		}
		return result;
	}

	/**
	 * Returns a new list on each call, so changing one result's names does not affect later
	 * parses.
	 */
	private static ArrayList<String> initNames() {
		ArrayList<String> sNames = new ArrayList<String>();
		sNames.add("ssq");
		sNames.add("dlt");
		sNames.add("qlc");
		sNames.add("qxc");
		sNames.add("sd");
		sNames.add("pls");
		sNames.add("plw");
		sNames.add("df6j1");
		sNames.add("hdswxw");
		sNames.add("sdesxw");
		return sNames;
	}


	
	public String getDateString() {
		return "第" + expect + "期";
	}
	
	public String getIconAssetPath() {
		// e.g. type "ssq" gives "service_lottery/ssq.png".
		return "service_lottery/" + type + ".png";
	}
	
	public Bitmap getIcon(Context context) {
		return ImageFileUtils.loadAssetBitmap(context, getIconAssetPath());
	}

	@Override
	public String toString() {
		return "LotteryEntity [d=" + d + ", type=" + type + ", expect="
				+ expect + ", opencode=" + opencode + ", opentime=" + opentime
				+ ", listLottery=" + listLottery + "]";
	}

	
}
