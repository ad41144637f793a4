/*
 * Opens MovieDetailActivity for a tapped cinema, passing the MovieCinema at the same position in
 * the activity's cinemas list under the "intent_entity" extra.
 */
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
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(activity, MovieDetailActivity.class);
		intent.putExtra("intent_entity", activity.cinemas.get(position));
		activity.startActivity(intent);
	}

}
