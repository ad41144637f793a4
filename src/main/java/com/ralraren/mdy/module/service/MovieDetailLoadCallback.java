/*
 * Receives the cinema's movie list, and the progress dialog closes either way. A failure shows the
 * response message. Success stores the items on the activity, binds them to the grid with
 * MovieAdapter and a tap listener, and looks up the panel views that the tap listener and
 * MovieDetailClick use.
 */
package com.ralraren.mdy.module.service;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.Base;
import com.ralraren.mdy.entities.MovieEntity;

final class MovieDetailLoadCallback extends ResultCallback<MovieEntity> {

	MovieDetailLoadCallback(MovieDetailActivity ac) {
		activity = ac;
	}

	final MovieDetailActivity activity;

	@Override
	public final void onComplete(MovieEntity entity) {
		DialogUtils.dismissProgressDialog();
		if (!entity.success()) {
			activity.showToast(entity.message());
		} else {
			activity.movies = entity.items;

			activity.movieGrid = (GridView) activity.findViewById(R.id.home_grid);
			activity.movieGrid.setAdapter(new MovieAdapter(activity, activity.movies));
			activity.movieGrid.setOnItemClickListener(new MovieDetailItemClickListener(activity));

			// On failure these fields stay null.
			activity.detailPanel = (LinearLayout) activity.findViewById(R.id.movie_time_detail_layout);
			activity.movieName = (TextView) activity.findViewById(R.id.movie_time_detail_on_movie_name);
			activity.timeTableList = (ListView) activity.findViewById(R.id.movie_time_detail_on_list);
		}
	}

}
