/*
 * Main screen with five tab buttons, tagged 0 to 4, that switch between fragments placed in
 * R.id.layer_content. Checking a tab runs TabCheckedListener, which calls selectTab to hide the
 * current fragment and add or show the chosen one. The fragments list has one slot per tab, null
 * until that tab's fragment is first needed. Layout click handlers and three activity request
 * codes are forwarded to the matching fragment, and back either returns to the home tab or asks to
 * exit.
 */
package com.ralraren.mdy.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;

import cn.sharesdk.framework.ShareSDK;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.HomeTabView;
import com.ralraren.mdy.common.views.StatusInputView;
import com.ralraren.mdy.module.home.HomeFragment;
import com.ralraren.mdy.module.home.HomeInitializer;
import com.ralraren.mdy.module.info.now.InfoNowFragment;
import com.ralraren.mdy.module.map.MapBaseActivity;
import com.ralraren.mdy.module.mine.MineFragment;
import com.ralraren.mdy.module.shop.ShopListFragment;
import com.ralraren.mdy.module.tg.TgHotListFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends MapBaseActivity {

	public int currentTab;
	public HomeTabView homeTab;
	public HomeTabView shopTab;
	public HomeTabView tuangouTab;
	public HomeTabView infoTab;
	public HomeTabView mineTab;
	public List<Fragment> fragments;

	CompoundButton.OnCheckedChangeListener checkedListener = new TabCheckedListener(this);
	
	/**
	 * Returns the fragment for a tab index and creates it on first use. The slot is replaced by
	 * remove then add, so the list keeps five entries. Example: the first getFragment(2) builds a
	 * TgHotListFragment, and later calls return that same instance.
	 */
	private Fragment getFragment(int position) {
		Fragment f = fragments.get(position);
		if (f == null) {
			switch (position) {
			case 0:
				f = new HomeFragment();
				break;
			case 1:
				f = new ShopListFragment();
				break;
			case 2:
				f = new TgHotListFragment();
				break;
			case 3:
				f = new InfoNowFragment();
				break;
			case 4:
				f = new MineFragment();
				break;
			default:
				break;

			}
			fragments.remove(position);
			fragments.add(position, f);
		}
		return f;
	}

	/** 点击事件代理 beging */
	public void HomeFragmentClick(View v) {
		((HomeFragment) getFragment(((Integer)homeTab.getTag()))).HomeFragmentClick(v);
	}

	/**
	 * Like the other click proxies, this finds its fragment through the tab's tag and getFragment,
	 * so the fragment is built if that tab has not been shown yet.
	 */
	public void MineClick(View v) {
		((MineFragment) getFragment(((Integer)mineTab.getTag()))).MineClick(v);
	}

	public void ShopFragmentClick(View v) {
		((ShopListFragment) getFragment(((Integer)shopTab.getTag()))).ShopFragmentClick(v);
	}

	public void TuangouClick(View v) {
		((TgHotListFragment) getFragment(((Integer)tuangouTab.getTag()))).TuangouClick(v);
	}

	/** 点击事件代理 end */
	
	/** 选中某一个tab begin */
	public final void selectTab(int position) {
		// Hides the current tab's fragment if one exists, then adds the chosen fragment on first
		// use or shows it otherwise. currentTab is updated last, so the hide step acts on the
		// previous tab. commitAllowingStateLoss lets the switch go through after state has been
		// saved.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment f = fragments.get(currentTab);
		if (f != null) {
			ft.hide(f);
		}
		f = getFragment(position);
		if(!f.isAdded()) {
			ft.add(R.id.layer_content, f);
		} else {
			ft.show(f);
		}
		ft.commitAllowingStateLoss();
		currentTab = position;
	}
	/** 选中某一个tab end */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only these three request codes are passed to the mine tab's fragment; all others stop at
		// the superclass.
		if(requestCode == 10101 || 
				requestCode == 10102 ||
				requestCode == 10103){
			((MineFragment) getFragment(((Integer)mineTab.getTag())))
				.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed()
	{
		// On the home tab, back asks for confirmation before exiting. On any other tab, it checks
		// the home tab, which switches back to it.
		if(this.homeTab.isChecked()) {
			StatusInputView v = new StatusInputView(HomeActivity.this);
			v.showConfirm(getString(R.string.confirm_title), getString(R.string.exit_confirm_tip), new KillProcessClickListener(this));
			DialogUtils.showCustomDialog(HomeActivity.this, v);
		} else {
			this.homeTab.setChecked(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home);
		getSupportActionBar().hide();
		homeTab = (HomeTabView) findViewById(R.id.home_tab);
		shopTab = (HomeTabView) findViewById(R.id.shop_tab);
		tuangouTab = (HomeTabView) findViewById(R.id.tuangou_tab);
		infoTab = (HomeTabView) findViewById(R.id.info_tab);
		mineTab = (HomeTabView) findViewById(R.id.mine_tab);

		// These tags are the indexes that TabCheckedListener and the click proxies pass to
		// selectTab and getFragment.
		homeTab.setTag(0);
		shopTab.setTag(1);
		tuangouTab.setTag(2);
		infoTab.setTag(3);
		mineTab.setTag(4);
		
		homeTab.setIconResources(R.drawable.ic_home_selected, R.drawable.ic_home_normal);
		shopTab.setIconResources(R.drawable.ic_shop_slected, R.drawable.ic_shop_normal);
		tuangouTab.setIconResources(R.drawable.ic_tuangou_selected, R.drawable.ic_tuangou_normal);
		infoTab.setIconResources(R.drawable.ic_info_selected, R.drawable.ic_info_normal);
		mineTab.setIconResources(R.drawable.ic_mine_select, R.drawable.ic_mine_normal);
		
		homeTab.setOnCheckedChangeListener(checkedListener);
		shopTab.setOnCheckedChangeListener(checkedListener);
		tuangouTab.setOnCheckedChangeListener(checkedListener);
		infoTab.setOnCheckedChangeListener(checkedListener);
		mineTab.setOnCheckedChangeListener(checkedListener);

        // 选中第一个tab
        (new Handler()).post(new FirstTabSelectTask(this));
		
		// The slots are filled here before the posted FirstTabSelectTask runs, which happens only
		// after onCreate returns; selectTab reads this list.
		fragments = new ArrayList<Fragment>();
		for (int i = 0; i < 5; i++) {
			fragments.add(null);
		}
		HomeInitializer.getInstance().init(this);
	}
	
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

}
