/*
 * Lists cinemas once the device has been located. onCreate sets the list layout, shows a progress
 * dialog, installs a MovieCinemaLocationListener as the shared LocationService callback and starts
 * the location client. That listener later fills cinemas, listView and adapter.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.ListView;

import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.MovieCinema;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 影讯
 */
public class MovieCinemaActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_fragment_list);
		getTitlebar().setTitle(R.string.service_title_yingxun);

		DialogUtils.showProgressDialog(this);

		// The callback is set before start so that the first fix reaches this screen; it replaces
		// any callback another screen installed.
		LocationService.getInstance().callback = new MovieCinemaLocationListener(this);
		LocationService.getInstance().locationClient.start();
	}

	/**
	 * Null until the location listener runs.
	 */
	ArrayList<MovieCinema> cinemas;

	ListView listView;

	MovieCinemaAdapter adapter;

	@Override
	protected void onDestroy() {
		// Left before the first fix: the shared location service stops and lets go of this screen,
		// unless another one has taken it.
		if (LocationService.getInstance().callback instanceof MovieCinemaLocationListener
				&& ((MovieCinemaLocationListener) LocationService.getInstance().callback).activity == this) {
			LocationService.getInstance().callback = null;
			LocationService.getInstance().locationClient.stop();
		}
		super.onDestroy();
	}

}
