/*
 * Courier company entry that can also hold the full company list. setJson parses a JSON array
 * string and maps each element to an ExpressCategory with the app's Gson instance from
 * NetworkManager.
 */
package com.ralraren.mdy.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.common.util.ImageFileUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部快递公司
 */
public class ExpressCategory implements Serializable {
	private static final long serialVersionUID = 607456586778829896L;

	public String title;
	public String company;
	public ArrayList<ExpressCategory> list;

	public ExpressCategory() {
	}

	public ExpressCategory(String json) {
		setJson(json);
	}

	public Bitmap getIcon(Context context) {
		// The asset path is built from company; for example, company "abc" loads
		// express/express_abc.png.
		return ImageFileUtils.loadAssetBitmap(context, "express/express_" + company + ".png");
	}

	public void setJson(String json) {
		try {
			// If the string is not a JSON array, this throws before list is replaced, so the old
			// list is kept.
			JSONArray jsonArray = new JSONArray(json);
			int jsonArraySize = jsonArray.length();
			this.list = new ArrayList<ExpressCategory>();
			for (int i = 0; i < jsonArraySize; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if (jsonObject != null) {
					NetworkManager.getInstance();
					ExpressCategory expData = NetworkManager.getGson()
							.fromJson(jsonObject.toString(), ExpressCategory.class);
					// If a later element fails, the exception ends the loop and the list keeps
					// only the entries parsed before it.
					this.list.add(expData);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "ExpressListResult [title=" + title + ", com=" + company + ", list=" + list + "]";
	}

}
