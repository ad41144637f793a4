/*
 * Shows one cinema and the movies it screens. onCreate reads the MovieCinema from the
 * "intent_entity" extra and shows its fields, including the distance text the list adapter
 * computed. It then requests the cinema's movies by uid through MovieDetailLoadCallback, which
 * fills movies, the grid and the time-table panel fields. Grid taps open the panel, and
 * MovieDetailClick closes it.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.MovieCinema;
import com.ralraren.mdy.entities.MovieEntity;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 影片详情
 */
public class MovieDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_detail_activity);
		cinema = (MovieCinema) getIntent().getSerializableExtra("intent_entity");
		// Without the extra, cinema is null and this line throws.
		getTitlebar().setTitle(cinema.name);

		TextView name = (TextView) findViewById(R.id.movie_fragment_name);
		TextView address = (TextView) findViewById(R.id.movie_fragment_address);
		TextView distance = (TextView) findViewById(R.id.movie_fragment_distance);
		TextView telephone = (TextView) findViewById(R.id.movie_fragment_telephone);

		name.setText(cinema.name);
		address.setText(cinema.address);

		telephone.setText(cinema.telephone);
		// This is "-" when the list screen had no location.
		distance.setText(cinema.distance);

		DialogUtils.showProgressDialog(this);
		RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl(
				"/serv/cinema?cinemaid=" + cinema.uid, false)), new MovieDetailLoadCallback(this));
	}

	MovieCinema cinema;
	ArrayList<MovieEntity> movies;
	GridView movieGrid;

	/**
	 * These three stay null until the movie request succeeds.
	 */
	LinearLayout detailPanel;
	TextView movieName;
	ListView timeTableList;

	/**
	 * Public with a single View parameter, the form Android needs for a click handler named in a
	 * layout's onClick attribute.
	 */
	public void MovieDetailClick(View v) {
		switch (v.getId()) {
		case R.id.movie_time_detail_on_cancel:
			detailPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.movie_time_hide));
			detailPanel.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
}
