/*
 * Base activity that, when an action bar exists, replaces its title area with an ActionTitlebar
 * custom view and hides the home icon. It also initializes ShareSDK on create, reports pause and
 * resume to MobclickAgent, and dismisses the progress dialog from DialogUtils on destroy.
 * Subclasses reach the bar through getTitlebar.
 */
package com.ralraren.mdy.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.ActionTitlebar;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends SherlockFragmentActivity {

	public final void showToast(int resid) {
		showToast(getString(resid));
	}
	
	/**
	 * Null or empty text shows no toast, so a message from a result can be passed without checking
	 * it first.
	 */
	public final void showToast(String text) {
		if(!TextUtils.isEmpty(text)){
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		}
	}

	protected ActionTitlebar titlebar;
	public final ActionTitlebar getTitlebar() {
		return titlebar;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getSupportActionBar() != null) {
			setTitle(null);
			titlebar = new ActionTitlebar(this);
			// MATCH_PARENT in both directions with Gravity.FILL makes the title bar fill the
			// action bar area.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.FILL);
			getSupportActionBar().setCustomView(titlebar, layoutParams);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			setTitle(this.getTitle());
		}
		ShareSDK.initSDK(this);
	}
	
	@Override
	protected void onDestroy() {
		DialogUtils.dismissProgressDialog();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); 
	}
	
}
