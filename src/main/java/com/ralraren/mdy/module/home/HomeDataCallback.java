/*
 * Applies a home data response to the HomeFragment screen. On success it stores the payload in the
 * fragment and caches view references on the first load. It then rebuilds the carousel pages from
 * the home pictures and shows or hides the group-buy and shop sections with fresh adapters and
 * item listeners. Finally it wires the show, hide and share controls. The listener classes in this
 * package read the fragment fields set here, so homeData is assigned before any of them is
 * attached. The toast and subtitle steps run whatever the outcome.
 */
package com.ralraren.mdy.module.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.views.CarouselView;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.HomeData;
import com.ralraren.mdy.entities.HomePic;
import com.ralraren.mdy.module.mine.collect.ShopCollectAdapter;
import com.ralraren.mdy.module.tg.TgListAdapter;
import com.ralraren.mdy.url.UrlHelper;

import java.util.ArrayList;

final class HomeDataCallback extends ResultCallback<HomeData> {
	final HomeFragment owner;

	HomeDataCallback(HomeFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onComplete(HomeData homeData) {
		// When the response fails, nothing in this block runs, so views from an earlier load keep
		// their content.
		if (homeData.success()) {
			owner.homeData = homeData.d;
			// Views are looked up once and kept in fragment fields. Clearing firstLoad makes later
			// reloads reuse them.
			if (owner.firstLoad) {
				owner.scrollView = (ScrollView) owner.getView().findViewById(R.id.scroll_view);
				owner.carousel = (CarouselView) owner.getView().findViewById(R.id.car_ousel);
				owner.emptyHomePicView = (ImageView) owner.getView().findViewById(R.id.empty_home_pic);
				owner.tuanLayout = (LinearLayout) owner.getView().findViewById(R.id.tuangou_layout);
				owner.tuanList = (CustomListView) owner.getView().findViewById(R.id.tuangou_list);
				owner.shopLayout = (LinearLayout) owner.getView().findViewById(R.id.shop_layout);
				owner.shopList = (CustomListView) owner.getView().findViewById(R.id.shop_list);
				owner.firstLoad = false;
			}

			// Auto-scroll is stopped before the images are swapped and restarted only when
			// pictures exist, so with none the carousel stays stopped.
			owner.carousel.stopAutoScroll();
			if (owner.homeData.haveHomePic()) {
				owner.emptyHomePicView.setVisibility(View.GONE);
				ArrayList<View> homePicArray = new ArrayList<View>();
				int images = owner.homeData.home_pic.size();
				// Builds one image view per picture, each holding its own HomePic for clicks. For
				// example, three entries give three carousel pages.
				for (int imgIndex = 0; imgIndex < images; imgIndex++) {
					HomePic homePic = owner.homeData.home_pic.get(imgIndex);
					CustomNetWorkImageView view = new CustomNetWorkImageView(owner.getActivity());
					view.setOnClickListener(new HomePicClickListener(owner, homePic));
					view.setScaleType(ImageView.ScaleType.FIT_XY);
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					view.setLayoutParams(params);
					view.setImageUrl(UrlHelper.buildUrl(homePic.img), NetworkManager.getInstance().getImageLoader());
					homePicArray.add(view);
				}
				owner.carousel.setImages(homePicArray);
				owner.carousel.startAutoScroll();
			} else {
				owner.emptyHomePicView.setVisibility(View.VISIBLE);
			}

			if (owner.homeData.haveHomeTuan()) {
				owner.tuanLayout.setVisibility(View.VISIBLE);
				TgListAdapter adapter = new TgListAdapter(owner.getActivity());
				adapter.setData(owner.homeData.hometuan);
				owner.tuanList.setAdapter(adapter);
				owner.tuanList.setOnItemClickListener(new TuanItemClickListener(owner));
				// Posting defers the scroll until this callback has returned and the list has its
				// adapter, then brings the scroll view back to its top.
				owner.scrollView.post(new TuanScrollToTopTask(owner));
			} else {
				owner.tuanLayout.setVisibility(View.GONE);
			}

			if (owner.homeData.haveHomeShop()) {
				owner.shopLayout.setVisibility(View.VISIBLE);
				ShopCollectAdapter adapter = new ShopCollectAdapter(owner.getActivity());
				adapter.setData(owner.homeData.homeshop);
				owner.shopList.setAdapter(adapter);
				owner.shopList.setOnItemClickListener(new ShopItemClickListener(owner));
				owner.scrollView.post(new ShopScrollToTopTask(owner));
			} else {
				owner.shopLayout.setVisibility(View.GONE);
			}

			// The show and hide buttons, picture view and share button are looked up on every
			// successful load, not only the first.
			owner.showButton = (TextView) owner.getView().findViewById(R.id.home_pic_show_button);
			owner.hideButton = (TextView) owner.getView().findViewById(R.id.home_pic_hide_button);
			owner.showButton.setVisibility(View.VISIBLE);
			// The show button gets the hiding listener and the hide button the showing one.
			owner.showButton.setOnClickListener(new HideAnimationClickListener(owner));
			owner.hideButton.setOnClickListener(new ShowAnimationClickListener(owner));

			owner.homePicShowView = (CustomNetWorkImageView) owner.getView().findViewById(R.id.home_pic_show);
			owner.shareButton = (ImageView) owner.getView().findViewById(R.id.home_share_button);
			owner.homePicShowView.setPlaceholder(0);
			owner.homePicShowView.setImageUrl(UrlHelper.buildUrl(owner.homeData.home_picshow), NetworkManager.getInstance().getImageLoader());
			owner.shareButton.setOnClickListener(new ShareClickListener(owner));
		}
		// Runs on success and failure alike. It shows the response message and hides the title bar
		// subtitle.
		owner.showToast(homeData.message());
		owner.titleBar.hideSubtitle();
	}
}
