package com.ralraren.mdy.module.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MovieCinemaItemClickListener implements AdapterView.OnItemClickListener {

	final MovieCinemaActivity activity;

	MovieCinemaItemClickListener(MovieCinemaActivity ac) {
		activity = ac;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The position indexes cinemas directly. The entity is passed under intent_entity, the key
		// MovieDetailActivity reads.
		Intent movie = new Intent(activity, MovieDetailActivity.class);
		movie.putExtra("intent_entity", activity.cinemas.get(arg2));
		activity.startActivity(movie);
	}

}
