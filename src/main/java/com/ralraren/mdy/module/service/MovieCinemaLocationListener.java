/*
 * Handles a location fix for the cinema screen. It closes the progress dialog, loads cinemas from
 * the movie.txt asset and builds the list view and adapter on the activity. It gives the adapter
 * the service's stored location if one exists, then stops the location client.
 */
package com.ralraren.mdy.module.service;

import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.LocationCallback;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.AssetUtils;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.MovieCinema;

final class MovieCinemaLocationListener implements LocationCallback {

	MovieCinemaLocationListener(MovieCinemaActivity ac) {
		activity = ac;
	}

	final MovieCinemaActivity activity;

	@Override
	public final void onLocationReceived(BDLocation location) {
		DialogUtils.dismissProgressDialog();

		// A null fix only adds a toast; the list is still built, without distances unless the
		// service holds a location.
		if (location == null) {
			activity.showToast(activity.getString(R.string.location_error));
		}

		String cinemaText = AssetUtils.readAssetText(activity, "movie.txt");
		activity.cinemas = new MovieCinema(cinemaText).list;

		activity.listView = (ListView) activity.findViewById(R.id.movie_fragment_listview);
		activity.adapter = new MovieCinemaAdapter(activity, activity.cinemas);

		BDLocation where = LocationService.getInstance().getLocation();
		if (where != null) {
			activity.adapter.latitude = where.getLatitude();
			activity.adapter.longitude = where.getLongitude();
			activity.adapter.notifyDataSetChanged();
		}

		activity.listView.setAdapter(activity.adapter);
		activity.listView.setOnItemClickListener(new MovieCinemaItemClickListener(activity));

		LocationService.getInstance().locationClient.stop();
	}
}
