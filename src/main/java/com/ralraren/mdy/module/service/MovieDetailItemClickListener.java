/*
 * Opens the showtime panel for a tapped movie. It finds the movie at the same position in the
 * activity's movies, writes its name into the panel and binds a MovieTimeAdapter for that movie to
 * the panel's list.
 */
package com.ralraren.mdy.module.service;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.MovieEntity;

final class MovieDetailItemClickListener implements AdapterView.OnItemClickListener {

	MovieDetailItemClickListener(MovieDetailActivity ac) {
		activity = ac;
	}

	final MovieDetailActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		MovieEntity movie = activity.movies.get(position);
		// A null movie, a null time table and an empty time table all lead to the same toast.
		if (movie == null || movie.time_table == null || movie.time_table.size() == 0) {
			activity.showToast("暂无影片详情介绍");
			return;
		}
		activity.detailPanel.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.movie_time_show));
		activity.detailPanel.setVisibility(View.VISIBLE);

		activity.movieName.setText(movie.movie_name);
		MovieTimeAdapter adapter = new MovieTimeAdapter(activity, movie);
		activity.timeTableList.setAdapter(adapter);
	}

}
