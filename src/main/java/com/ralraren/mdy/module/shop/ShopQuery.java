/*
 * Filter state for the shop list request; string filters start empty, and page and coordinates
 * start at zero.
 */
package com.ralraren.mdy.module.shop;

public final class ShopQuery {
    public int page;
    public String categoryId = "";
    public String subCategoryId = "";
    public double latitude;
    public double longitude;
    public String areaId = "";
    public String streetId = "";
    public String keyword = "";
}
