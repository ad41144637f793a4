/*
 * Holds one shared copy of the shop filter choices, a category set and an area list, and fills
 * them from two server calls. startNetwork first runs initial, which creates both containers and
 * seeds the area list with one starting entry. It then fires the category request and the area
 * request. Their callbacks write into those containers when the responses arrive, so both fields
 * must already exist before either request is sent.
 */
package com.ralraren.mdy.entities;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.http.RestClient;

import java.util.ArrayList;

public class ShopListPopData {
	
	public CategorySet categorySet;
	public ArrayList<Category> shopListPopData_Area;
	
	/**
	 * Single shared instance, created on the first getInstance call and returned as-is on every
	 * later call.
	 */
	public static ShopListPopData shopListPopData;
	
	public static ShopListPopData getInstance(){
		if (shopListPopData==null){
			shopListPopData = new ShopListPopData();
		}
		return shopListPopData;
	}
	
	/**
	 * Replaces both containers, so a second startNetwork call throws away any lists filled
	 * earlier.
	 */
	private void initial(){
		this.categorySet = new CategorySet();
		this.categorySet.initialCategorySet();
		this.shopListPopData_Area = new ArrayList<Category>();
		this.shopListPopData_Area.add(Category.getCategoryInitialArea());
	}
	
	private void updateShopAreas(){
		String url = ApiRequestFactory.getInstance()
					.buildUrl("/shop/list_area.r", false);
		RestEntity request = new RestEntity(Method.GET, url);
		RestClient.getInstance().requestJson(request,
			new ResultCallback<CategoryList>() {
				@Override
				public void onComplete(CategoryList entity) {
					// Server areas are appended after the seeded entry, so that entry stays at
					// index 0.
					if (entity.success() && entity.items!=null) {
						shopListPopData_Area.addAll(entity.items);
					}
				}
			});
	}
	
	private void updateShopCategory(){
		String url = ApiRequestFactory.getInstance()
					.buildUrl("/shop/list_class.r", false);
		RestEntity request = new RestEntity(Method.GET, url);
		RestClient.getInstance().requestJson(request,
			new ResultCallback<CategorySet>() {
				@Override
				public void onComplete(CategorySet entity) {
					// On a failed result or a missing list, the category set keeps the list it
					// already had.
					if (entity.success() && entity.d!=null && entity.d.list!=null) {
						categorySet.list = entity.d.list;
					}
				}
			});
	}
	
	public void startNetwork(){
		initial();
		updateShopCategory();
		updateShopAreas();
	}

}
