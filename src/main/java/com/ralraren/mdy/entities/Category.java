/*
 * Serializable category node with an id, a display title, a count string, optional child
 * categories and location strings. Helpers create fixed preset categories, build asset paths for
 * icons from the id, and parse the lat/lng strings into a map coordinate.
 */
package com.ralraren.mdy.entities;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
	private static final long serialVersionUID = -7762313047613552386L;
	public String id;
	public String title;
	public String nums;
	public ArrayList<Category> child;
	public String area_id;
	public String lat;
	public String lng;

	public Category(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public static Category getCategoryInitialArea() {
		// Preset area entry with an empty id.
		return new Category("", "全城");
	}

	public static Category getCategorySort() {
		return new Category("200", "默认排序");
	}

	public Category getAllCategoryEntity() {
		return new Category("0", "全部");
	}

	public String getCategoryImg() {
		// For id "12" this yields category/tg_category_icon_12.png; a null id gives "null" in the
		// path.
		return "category/tg_category_icon_" + this.id + ".png";
	}

	public LatLng getLatlng() {
		LatLng latlng = null;
		try {
			// Returns null when either coordinate is missing (parseDouble throws
			// NullPointerException) or is not a number, after printing the stack trace.
			latlng = new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lng));
		} catch (NumberFormatException | NullPointerException e) {
			e.printStackTrace();
		}
		return latlng;
	}

	public String getPopTitleIconChecked() {
		return getPopTitleIconChecked(this.id);
	}

	/**
	 * The id parameter lets callers build the path for a different category than this one.
	 */
	public String getPopTitleIconChecked(String id) {
		return "category/cou_icon_selected_" + id + ".png";
	}

	public String getPopTitleIconNormal() {
		return getPopTitleIconNormal(this.id);
	}

	public String getPopTitleIconNormal(String id) {
		return "category/cou_icon_normal_" + id + ".png";
	}

	public String getPopTitleShopIconChecked() {
		return "category/shop_icon_" + this.id + "_checked.png";
	}

	public String getPopTitleShopIconNormal() {
		return "category/shop_icon_" + this.id + "_normal.png";
	}

	public boolean haveChild() {
		// A non-null but empty list counts as having no children, so rows show no arrow and the
		// tap reports directly.
		return (child != null) && (child.size() > 0);
	}

	@Override
	public String toString() {
		return "Category [id=" + id + ", title=" + title + ", nums=" + nums + ", child=" + child + ", area_id="
				+ area_id + ", lat=" + lat + ", lng=" + lng + "]";
	}
}
