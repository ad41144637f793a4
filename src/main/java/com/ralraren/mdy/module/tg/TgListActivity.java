/*
 * Drives a paged deal list whose whole query lives in one shared TgDisplayOptions object. onCreate
 * resolves the category from the intent, forces sort 6, and then either starts a location fix or
 * reuses the cached one. handleLocation copies the coordinates into the options and into both
 * adapters, then calls refresh(true). loadData stamps the page into the options and sends the
 * request, and shop results come back through onShopsLoaded. The title popups and the location
 * header hand their results back through small listener classes, which reach in through the
 * package-level fields and the static onLocated and reload hooks.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.PopupHelper;
import com.ralraren.mdy.common.views.category.CategoryPopupView;
import com.ralraren.mdy.entities.Category;
import com.ralraren.mdy.entities.CategorySet;
import com.ralraren.mdy.entities.TgListEntity;
import com.ralraren.mdy.entities.TgListForShopEntity;
import com.ralraren.mdy.module.main.BaseListActivity;

import java.util.ArrayList;

/**
 * Lists group-buy deals for one category. It shows either deal rows or shop rows depending on
 * displayOptions.sort, and the three titles above the list open popups that change the query.
 */
public class TgListActivity extends BaseListActivity<TgListEntity>
{
  TgListPopTitle categoryTitle;
  TgListPopTitle areaTitle;
  TgListPopTitle sortTitle;
  TgDisplayOptions displayOptions;
  TgListAdapter tuanAdapter;
  TgShopListAdapter shopAdapter;
  CategorySet categorySet;
  /**
   * Category objects bound to the three titles. selectedCategory comes from the intent name and
   * extraCategory from the optional subcategory extra.
   */
  Category initialAreaCategory;
  Category sortCategory;
  Category selectedCategory;
  Category extraCategory;
  /**
   * Shop rows gathered across pages: a first-page refresh replaces them, and later pages are
   * appended.
   */
  ArrayList<TgListForShopEntity> shopEntities;
  /**
   * Header placed above shop rows. It is null whenever the deal adapter is active, and loadData
   * relies on that to decide whether to add or remove it.
   */
  View headerView;
  ClickableLayout locationHeader;
  TextView addressText;
  ImageView locationIcon;
  ProgressBar locationProgress;
  private final int KEYWORD_TYPE = 101;
  private final int SHOP_TYPE = 102;
  private final int FIRST_PAGE = 1;

  public TgListActivity()
  {
    this.displayOptions = new TgDisplayOptions();
  }

  /**
   * Marks the title as open and builds a radio list from the string-array resource, passing the
   * title's current text along. optionId (101 for area, 102 for sort) tells the shared
   * TgListOptionCallback which option it is setting.
   */
  private View createOptionPopup(TgListPopTitle title, int optionsResId, int optionId)
  {
    title.showChecked();
    return PopupHelper.buildRadioList(this, getResources().getStringArray(optionsResId), title.getTitle(), new TgListOptionCallback(this, optionId, title));
  }

  private void handleLocation(BDLocation location)
  {
    // Both adapters get the same user position as the request, so either list mode has it
    // whichever sort is active.
    if (location != null)
    {
      this.displayOptions.latitude = location.getLatitude();
      this.displayOptions.longitude = location.getLongitude();
      this.tuanAdapter.userLatitude = this.displayOptions.latitude;
      this.tuanAdapter.userLongitude = this.displayOptions.longitude;
      this.shopAdapter.userLatitude = this.displayOptions.latitude;
      this.shopAdapter.userLongitude = this.displayOptions.longitude;
    }
    else
    {
      // A null location only shows a toast, and the coordinates already in the options are left as
      // they were. The refresh below still runs either way.
      showToast(getString(R.string.location_failed));
    }
    refresh(true);
  }

  /**
   * Static hooks for the listener classes: onLocated passes a fix into handleLocation, and reload
   * refreshes from the start.
   */
  static void onLocated(TgListActivity activity, BDLocation location)
  {
    activity.handleLocation(location);
  }

  static void reload(TgListActivity activity)
  {
    activity.refresh(true);
  }

  final void startLocating()
  {
    // The singleton service holds a single callback, so this replaces any earlier one. It is set
    // before the client starts so that a fix never arrives with no listener in place.
    LocationService.getInstance().callback = new TgListLocationListener(this);
    LocationService.getInstance().locationClient.start();
  }

  /**
   * Shared onClick for the three titles, chosen by view id. Unknown ids return at the default
   * label, and the sort case falls out of the switch into the code below it.
   */
  public void TgPopTitleClick(View view)
  {
    View popupView = null;
    switch (view.getId())
    {
    default:
      return;
    case R.id.tg_list_cat:
      this.categoryTitle.showChecked();
      CategoryPopupView categoryPopupView = new CategoryPopupView(this);
      // The category popup gets the full category list together with the current category and
      // subcategory. A pick comes back through TgListCategoryCallback, and closing the popup goes
      // to TgListCategoryDismissListener.
      categoryPopupView.show(this.categorySet.list, this.selectedCategory, this.extraCategory);
      categoryPopupView.setOnCategorySelectedListener(new TgListCategoryCallback(this));
      PopupHelper.show(categoryPopupView, this.categoryTitle, new TgListCategoryDismissListener(this));
      return;
    case R.id.tg_list_area:
      // Area popup built with optionId 101 and given its own dismiss listener.
      popupView = createOptionPopup(this.areaTitle, R.array.areas_options, 101);
      PopupHelper.show(popupView, this.areaTitle, new TgListFilterDismissListener(this));
      return;
    case R.id.tg_list_sort:
    }
    // Reached only from the sort case. It builds the sort popup with optionId 102.
    popupView = createOptionPopup(this.sortTitle, R.array.sort_options, 102);
    PopupHelper.show(popupView, this.sortTitle, new TgListSortDismissListener(this));
  }

  @Override
  protected final int getEmptyTipResId()
  {
    return R.string.list_null_coupons;
  }

  /**
   * The page is stored in the display options before the request is built from them. When
   * sort is 6, the shop adapter and TgListShopCallback are used; otherwise the deal adapter and
   * TgListCallback. Adapters and header change only when page is 0.
   */
  @Override
  protected final void loadData(int page)
  {
    this.displayOptions.page = page;
    if (this.displayOptions.sort == 6)
    {
    	if (page == 0)
    	{
    		// The adapter is swapped only on page 0, so loading later pages never resets the list.
    		refreshView.setAdapter(this.shopAdapter);
    	    // The header is built only when it is absent, which means on the first entry into shop
    	    // mode or after deal mode has dropped it. Taps on it go to TgListRetryClickListener.
    	    if (this.headerView == null){
    	    	ListView listView = this.refreshView.getRefreshableView();
    	    	this.headerView = getLayoutInflater().inflate(R.layout.tuan_shop_list_head, null);
    	    	this.locationHeader = ((ClickableLayout)this.headerView.findViewById(R.id.tg_shop_list_header));
    	    	this.addressText = ((TextView)this.headerView.findViewById(R.id.tg_shop_list_address));
    	    	this.locationIcon = ((ImageView)this.headerView.findViewById(R.id.tg_shop_list_locate));
    	    	this.locationProgress = ((ProgressBar)this.headerView.findViewById(R.id.tg_shop_list_locate_progress));
    	    	this.locationHeader.setOnClickListener(new TgListRetryClickListener(this));
    	    	listView.addHeaderView(this.headerView);
    	    } 
    	    // The address comes from the service's last location. Showing the icon and hiding the
    	    // progress bar takes the header out of any locating look.
    	    this.addressText.setText(LocationService.getInstance().getLocation().getAddrStr());
    	    this.locationIcon.setVisibility(View.VISIBLE);
    	    this.locationProgress.setVisibility(View.GONE);
    	}
    	
    	// Both modes build the request from the same options. Only the callback that handles the
    	// reply differs.
    	RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildTuanListRequest(this.displayOptions), new TgListShopCallback(this));

    }
    else 
    {
	    if (page == 0){
	    	refreshView.setAdapter(this.tuanAdapter);
	    	if (this.headerView != null)
	    	{
	    		// The header is removed and forgotten so that the next shop-mode page 0 inflates a
	    		// fresh one.
	    		this.refreshView.getRefreshableView().removeHeaderView(this.headerView);
	    		this.headerView = null;
	    	}
	    }
	    RestClient.getInstance().requestJson(ApiRequestFactory.getInstance().buildTuanListRequest(this.displayOptions), new TgListCallback(this));
    }
   
  }

  protected final void onShopsLoaded(TgListForShopEntity result)
  {
	  if (result.success()){
		  // A page-0 refresh, or having no list yet, replaces the list, and null items become an
		  // empty list so that later pages have something to append to. Otherwise non-null items
		  // are appended to the existing rows.
		  if (((this.page == 0) && (this.refreshing)) || (this.shopEntities == null))
		      {
		        if (result.items == null)
		        	result.items = new ArrayList();
		        this.shopEntities = result.items;
		      }
		      else if (result.items != null)
		      {
		        this.shopEntities.addAll(result.items);
		      }
		      // An empty list shows status 2 with this activity's empty tip, and falls back to the
		      // generic tip if that string is empty.
		      if ((this.shopEntities == null) || (this.shopEntities.size() == 0))
		      {
		        String emptyTip = getString(getEmptyTipResId());
		        if (TextUtils.isEmpty(emptyTip))
		          emptyTip = getString(R.string.empty_tip);
		        showStatus(2, emptyTip);
		      }
		      // A later page that brings no rows means the end has been reached. For example, page
		      // 3 returning an empty or null list only toasts no-more-data and keeps the rows
		      // already shown.
		      if ((this.page != 0) && (result.items == null || result.items.size() == 0))
		      {
		        showToast(R.string.no_more_data);
		      }
	  }else if(result.status() != -500){
		  showStatus(2, result.message());
	  }else{
		  showStatus(2, getString(R.string.no_network));
	  }
	  // A next page that failed is asked for again by the next pull-up.
	  if (!result.success() && !this.refreshing)
		  this.page--;
	  // The steps from here run whatever the outcome: the adapter gets the current list, and the
	  // pull indicator and progress dialog are closed.
	  this.shopAdapter.setItems(this.shopEntities);
	  this.refreshView.onRefreshComplete();
	  DialogUtils.dismissProgressDialog();
	  showStatus(1, "");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tuan_list);
    this.categoryTitle = ((TgListPopTitle)findViewById(R.id.tg_list_cat));
    this.areaTitle = ((TgListPopTitle)findViewById(R.id.tg_list_area));
    this.sortTitle = ((TgListPopTitle)findViewById(R.id.tg_list_sort));
    this.refreshView = ((PullToRefreshListView)findViewById(R.id.doll_list));
    // The intent_key extra is a category name looked up in the category set. Its id becomes the
    // query categoryId.
    this.categorySet = CategorySet.getCategorySet();
    this.initialAreaCategory = Category.getCategoryInitialArea();
    this.sortCategory = Category.getCategorySort();
    String categoryName = getIntent().getStringExtra("intent_key");
    this.selectedCategory = this.categorySet.getCategoryByName(categoryName);
    this.categoryTitle.setCategory(this.selectedCategory);
    this.areaTitle.setCategory(this.initialAreaCategory);
    this.sortTitle.setCategory(this.sortCategory);
    this.displayOptions.categoryId = this.selectedCategory.id;
    // The optional intent_entity extra supplies a subcategory. It is used as the subCategoryId only
    // when present.
    this.extraCategory = ((Category)getIntent().getSerializableExtra("intent_entity"));
    if (this.extraCategory != null)
      this.displayOptions.subCategoryId = this.extraCategory.id;
    this.tuanAdapter = new TgListAdapter(this);
    this.shopAdapter = new TgShopListAdapter(this);
    // The deal adapter is set first even though sort is forced to 6 below. loadData swaps in the
    // shop adapter when page 0 loads.
    this.refreshView.setAdapter(this.tuanAdapter);
    this.refreshView.setOnItemClickListener(new TgListItemClickListener(this));
    // Sort 6 is the starting mode, so the first load shows shop rows. The sort title gets a fixed
    // label to match.
    this.displayOptions.sort = 6;
    this.sortTitle.setTitle("离我最近");
    // The progress dialog opened here is dismissed in onShopsLoaded once the shop page arrives.
    DialogUtils.showProgressDialog(this);
    // A stale cached fix starts a new locate. Otherwise the cached fix goes straight to
    // handleLocation, which triggers the first load.
    if (LocationService.getInstance().isLocationStale())
    {
      startLocating();
    }
    else
    {
      handleLocation(LocationService.getInstance().getLocation());
    }
    getTitlebar().setTitle(this.selectedCategory.title);
    // The right title-bar button is handled by TgListHomeClickListener.
    getTitlebar().setRightButton(R.drawable.action_bar_home_icon, new TgListHomeClickListener(this));
  }
}
