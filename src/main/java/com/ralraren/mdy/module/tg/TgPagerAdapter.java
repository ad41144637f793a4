/*
 * Supplies a fixed number of pages for one group item: the first page is a web view of a server
 * page for the item's id, and each later position gets an image grid fragment given the title and
 * id. Fragments are created fresh on each getItem call, with their inputs passed as arguments.
 */
package com.ralraren.mdy.module.tg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralraren.mdy.module.main.webview.WebViewFragment;

public final class TgPagerAdapter extends FragmentStatePagerAdapter {

	int count;
	String title;
	String id;

	public TgPagerAdapter(FragmentManager fm, int count, String title, String id) {
		super(fm);
		this.count = count;
		this.title = title;
		this.id = id;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (position == 0) {
			// WebView
			fragment = new WebViewFragment();
			Bundle bundle = new Bundle();
			bundle.putString("intent_string", "http://server.example/groupon/show_info?id=" + id);
			fragment.setArguments(bundle);
		} else {
			fragment = new TgImageGridFragment();
			Bundle bundle = new Bundle();
			bundle.putString("intent_key", title);
			bundle.putString("intent_id", id);
			fragment.setArguments(bundle);
		}

		return fragment;
	}
}
