/*
 * Shows shops both as a pull-to-refresh list and as markers on a Baidu map, filtered by category,
 * area, keyword and the user's position. All filters live in the shared ShopQuery. The package's
 * listeners fill it and then call reloadList. loadData turns the query into a GET request, and
 * ShopListCallback feeds the result to the list before rebuilding the markers. Marker taps, map
 * moves and the search panel all touch selectedMarker and the info card, which
 * updateSelectedMarker and toggleSearchPanel keep in step.
 */
package com.ralraren.mdy.module.shop;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.android.volley.Request.Method;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.views.ActionTitlebarSearch;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.PopupHelper;
import com.ralraren.mdy.common.views.category.CategoryPopupView;
import com.ralraren.mdy.entities.Category;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.ShopListEntity;
import com.ralraren.mdy.entities.ShopListPopData;
import com.ralraren.mdy.module.main.BaseListFragment;
import com.ralraren.mdy.module.mine.collect.ShopCollectAdapter;
import com.ralraren.mdy.module.tg.TgListPopTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找商家
 *
 */
public final class ShopListFragment extends BaseListFragment<ShopListEntity> {
    ActionTitlebarSearch titleBarSearch;

    TgListPopTitle categoryPopTitle;

    TgListPopTitle areaPopTitle;

    RelativeLayout bottomLayout;

    LinearLayout pickerLayout;

    ClickableLayout shopInfoView;

    TextView shopNameText;

    RatingBar shopRatingBar;

    TextView shopScoreText;

    TextView shopAddressText;

    ImageView vipIcon;

    ShopListPopData shopListPopData;

    /**
     * This holds the current request filters. Listeners write into it, and loadData copies every
     * field into the URL.
     */
    ShopQuery query = new ShopQuery();

    ShopCollectAdapter collectAdapter;

    /**
     * This is the marker that currently shows the checked icon, or null. Only updateSelectedMarker
     * replaces it, so the previous marker can first be reset to its normal icon.
     */
    Marker selectedMarker;

    /**
     * These are the latest picks from the two popups. They are passed back into the popups so each
     * one opens on the previous selection, and they stay null until the first pick.
     */
    Category selectedCategory;
    Category selectedSubCategory;
    Category selectedArea;
    Category selectedSubArea;

    /**
     * While this is false, ShopLocationListener reloads the list on each fix; the locate button
     * sets it to true.
     */
    boolean firstLocate = false;

    /**
     * Dispatches on the clicked view's id. Each title case marks its title checked, builds a fresh
     * popup seeded with the current picks, and registers one listener that applies a pick and
     * another that unchecks the title on close.
     */
    public void ShopFragmentClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mylocation: //点击我的位置
                // Marks this fix as requested by the user, so it recenters the map without
                // reloading the list.
                firstLocate = true;
                showToast("正在定位");
                startLocating();
                break;
            case R.id.category_title: // 点击全部分类
                categoryPopTitle.showChecked();
                final CategoryPopupView categoryPopupView = new CategoryPopupView(getActivity());
                final ArrayList<Category> allCategory = shopListPopData.categorySet.list;
                //显示商家列表的时候使用shopListPopData.categorySet.list的数据
                categoryPopupView.showWithMode(allCategory, selectedCategory, selectedSubCategory, 2);
                categoryPopupView.setOnCategorySelectedListener(new CategoryChooseListener(this));
                PopupHelper.show(categoryPopupView, categoryPopTitle, new CategoryDismissListener(this));
                break;
            case R.id.area_title://点击全部地区
                areaPopTitle.showChecked();
                CategoryPopupView areaPopupView = new CategoryPopupView(getActivity());
                //显示商家列表的的时候使用shopListPopData.shopListPopData_Area的数据
                areaPopupView.showWithMode(shopListPopData.shopListPopData_Area, selectedArea, selectedSubArea, 1);
                areaPopupView.setOnCategorySelectedListener(new AreaChooseListener(this));
                PopupHelper.show(areaPopupView, areaPopTitle, new AreaDismissListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shoplist, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleBarSearch = (ActionTitlebarSearch) getView().findViewById(R.id.titlebar_search);
        titleBarSearch.setupSearch((ListView) getView().findViewById(R.id.list_hot_words), new KeywordSearchListener(this));
        categoryPopTitle = (TgListPopTitle) getView().findViewById(R.id.category_title);
        areaPopTitle = (TgListPopTitle) getView().findViewById(R.id.area_title);
        refreshView = (PullToRefreshListView) getView().findViewById(R.id.refresh_view);
        bottomLayout = (RelativeLayout) getView().findViewById(R.id.bottom_layout);
        pickerLayout = (LinearLayout) getView().findViewById(R.id.category_picker);
        shopInfoView = (ClickableLayout) getView().findViewById(R.id.shop_info);
        shopNameText = (TextView) getView().findViewById(R.id.text_shop_name);
        shopRatingBar = (RatingBar) getView().findViewById(R.id.ratingbar_shop_rating);
        shopScoreText = (TextView) getView().findViewById(R.id.text_shop_rating);
        shopAddressText = (TextView) getView().findViewById(R.id.text_shop_address);
        vipIcon = (ImageView) getView().findViewById(R.id.icon_vip);

        // The filter lists come from a shared singleton instance.
        shopListPopData = ShopListPopData.getInstance();
        shopListPopData.startNetwork();


        // The get(0) calls here require both the category list and the area list to be non-empty
        // when the view is created.
        categoryPopTitle.setCategory(shopListPopData.categorySet.list.get(0));
        categoryPopTitle.setIconType(2);
        areaPopTitle.setCategory(shopListPopData.shopListPopData_Area.get(0));
        areaPopTitle.setIconType(1);

        // 初始化商户列表
        collectAdapter = new ShopCollectAdapter(getActivity());
        refreshView.setAdapter(collectAdapter);

        refreshView.setOnItemClickListener(new ShopItemClickListener(this));

        // The dialog opened here is dismissed by ShopListCallback once the load triggered by the
        // first location fix completes.
        DialogUtils.showProgressDialog(getActivity());
        // Locating starts before mapView is assigned. ShopLocationListener handles a fix that
        // arrives while mapView is still null like a failed one, showing a toast.
        startLocating();

        mapView = (MapView) getView().findViewById(R.id.mapView);
        // 获得地图对象
        baiduMap = mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // Tilt and rotate gestures are disabled, so the map stays flat and unrotated.
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // 隐藏地图上缩放按钮
        int count = mapView.getChildCount();
        // Only direct children of the map view are checked for ZoomControls.
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }

        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
    }

    /**
     * Resets the previously selected marker to its normal icon, rebuilt from the entity in its
     * extra bundle, and recycles the old descriptor. It then records the new marker, which may be
     * null. Callers set the checked icon on the new marker themselves afterwards.
     */
    void updateSelectedMarker(Marker selectedMarker) {
        if (this.selectedMarker != null) {
            BitmapDescriptor oldIcon = this.selectedMarker.getIcon();
            ShopListEntity entity = (ShopListEntity) this.selectedMarker
                    .getExtraInfo().getSerializable("intent_entity");
            BitmapDescriptor icon = BitmapDescriptorFactory
                    .fromBitmap(entity.getMapIconNormal(getActivity()));
            this.selectedMarker.setIcon(icon);
            oldIcon.recycle();
        }
        this.selectedMarker = selectedMarker;
    }

    /**
     * Animates the map to the point at a fixed zoom level of 16.
     */
    void moveMapTo(LatLng latLng) {
        this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16.0F));
    }

    /**
     * Publishes the fix as the location overlay, using its radius as accuracy and a constant
     * direction of 100, then centers the map there.
     */
    void updateMyLocation(BDLocation location) {
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        this.baiduMap.setMyLocationData(locData);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        moveMapTo(latLng);
    }

    /**
     * Every filter change in the package reaches the server through this call after updating
     * query.
     */
    void reloadList() {
        refresh(true);
    }

    /**
     * Passing true shows the bottom panel, animating it only if it was hidden. Passing false
     * toggles the panel. A hidden panel opens, while a visible one animates out and takes the info
     * card and the marker selection with it.
     */
    void toggleSearchPanel(boolean open) {
        if (!open) {
            // false is turned into true when the panel is hidden, so the close branch runs only
            // for a visible panel.
            open = bottomLayout.getVisibility() == View.GONE;
        }
        // The search icon gets the resolved state, not the raw argument.
        titleBarSearch.updateSearchIcon(open);
        if (open) {
            if (bottomLayout.getVisibility() == View.GONE) {
                bottomLayout.setVisibility(View.VISIBLE);

                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.tg_list_pop_anim);
                bottomLayout.startAnimation(anim);
            }
        } else {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.tg_list_dissmiss_anim);
            bottomLayout.startAnimation(anim);
            bottomLayout.setVisibility(View.GONE);
            shopInfoView.setVisibility(View.GONE);
            updateSelectedMarker(null);
        }
    }

    /**
     * Fills the info card from one shop; the stars and the numeric score both come from
     * getRating().
     */
    void showShopInfo(ShopListEntity entity) {
        shopInfoView.setVisibility(View.VISIBLE);
        shopNameText.setText(entity.shopname);
        shopRatingBar.setRating(entity.getRating());
        shopScoreText.setText(String.valueOf(entity.getRating()));
        shopAddressText.setText(entity.address);
        // Clearing first stops a recycled VIP badge from appearing on a non-VIP shop.
        vipIcon.setImageDrawable(null);
        if (entity.isVip()) {
            vipIcon.setImageResource(R.drawable.img_listico_vip);
        }

        // A new listener per call binds the card click to this shop's id.
        shopInfoView.setOnClickListener(new ShopCollectClickListener(this, entity));
    }

    /**
     * Rebuilds all markers from data. clear() removes every old overlay, then each shop gets a
     * normal-icon marker with its entity saved under "intent_entity" for MarkerClickListener and
     * updateSelectedMarker to read back.
     */
    void refreshMarkers() {
        this.baiduMap.clear();
        // With null data the map stays empty and no marker click listener is set.
        if (data == null) return;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ShopListEntity entity = data.get(i);
            BitmapDescriptor icon = BitmapDescriptorFactory
                    .fromBitmap(entity.getMapIconNormal(getActivity()));
            // lat and lng are strings; parseDouble throws on a null or non-numeric value, which
            // aborts the whole rebuild.
            LatLng latlng = new LatLng(Double.parseDouble(entity.lat),
                    Double.parseDouble(entity.lng));

            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_entity", entity);

            MarkerOptions options = new MarkerOptions().position(latlng)
                    .icon(icon).zIndex(9).extraInfo(bundle);
            this.baiduMap.addOverlay(options);
        }
        // Each rebuild installs a new listener in place of the previous one.
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    /**
     * Installs a new callback on the shared LocationService, replacing any earlier one, then
     * starts its client. ShopLocationListener stops the client after a usable fix.
     */
    private void startLocating() {
        LocationService.getInstance().callback = new ShopLocationListener(this);
        LocationService.getInstance().locationClient.start();
    }

    @Override
    protected void loadData(int page) {
        // The page is stored on query first because the URL below reads it from there.
        query.page = page;
        RestClient restClient = RestClient.getInstance();
        ApiRequestFactory.getInstance();
        // Every filter is always sent, even when empty, and only the keyword is URI-encoded. For
        // example, page 1, category "3", empty sub-category and zero coordinates give
        // "?p=1&cid=3&fid=&lat=0.0&lng=0.0&area_id=&street_id=&keyword=".
        String params = "?p=" + query.page + "&cid=" + query.categoryId + "&fid=" + query.subCategoryId
                + "&lat=" + query.latitude + "&lng=" + query.longitude + "&area_id=" + query.areaId
                + "&street_id=" + query.streetId + "&keyword=" + Uri.encode(query.keyword);
        String url = ApiRequestFactory.buildUrl("/shop/list_shop.r" + params, false);
        // The response is handled by ShopListCallback, which updates the list and markers and
        // closes the progress dialog.
        restClient.requestJson(new RestEntity(Method.GET, url), new ShopListCallback(this));
    }

    @Override
    protected int getEmptyTipResId() {
        return R.string.mdy_no_shops;
    }

}
