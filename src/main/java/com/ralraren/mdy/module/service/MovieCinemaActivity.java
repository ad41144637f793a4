package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.ListView;

import com.ralraren.mdy.LocationService;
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
		setContentView(2130903178);
		getTitlebar().setTitle(2131099847);

		DialogUtils.showProgressDialog(this);

		// The callback is set before start() so the first fix reaches this screen.
		// MovieCinemaLocationListener stops the client after it runs.
		LocationService.getInstance().callback = new MovieCinemaLocationListener(this);
		LocationService.getInstance().locationClient.start();
	}

	/**
	 * Filled by MovieCinemaLocationListener. Item clicks index into it by position.
	 */
	ArrayList<MovieCinema> cinemas;

	ListView listView;

	MovieCinemaAdapter adapter;

	/**
	 * Left before the first fix: the client is stopped and this screen's callback dropped.
	 */
	@Override
	protected void onDestroy() {
		LocationService.getInstance().locationClient.stop();
		if (LocationService.getInstance().callback instanceof MovieCinemaLocationListener) {
			LocationService.getInstance().callback = null;
		}
		super.onDestroy();
	}

}
