/*
 * Lists cinemas with their name, address, phone and distance from a user position. The position
 * lives in the latitude and longitude fields, which the location listener writes after
 * construction. getView computes each distance from those fields and the cinema's coordinates,
 * then writes the formatted text back onto the MovieCinema, where the detail screen reads it.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DistanceUtils;
import com.ralraren.mdy.entities.MovieCinema;

import java.util.ArrayList;

public final class MovieCinemaAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	/**
	 * Both stay 0 until a location is assigned.
	 */
	double latitude;
	double longitude;
	ArrayList<MovieCinema> cinemas;

	public MovieCinemaAdapter(Context contxt, ArrayList<MovieCinema> list) {
		context = contxt;
		inflater = LayoutInflater.from(context);
		cinemas = list;
	}

	@Override
	public final int getCount() {
		return cinemas == null ? 0 : cinemas.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position; the click listener reads the cinema from the activity's list.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		MovieCinemaViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.movie_cinema_item, null);
			holder = new MovieCinemaViewHolder(this);
			holder.nameText = (TextView) view.findViewById(R.id.movie_fragment_name);
			holder.addressText = (TextView) view.findViewById(R.id.movie_fragment_address);
			holder.distanceText = (TextView) view.findViewById(R.id.movie_fragment_distance);
			holder.telephoneText = (TextView) view.findViewById(R.id.movie_fragment_telephone);
			view.setTag(holder);
		} else {
			holder = (MovieCinemaViewHolder) view.getTag();
		}
		MovieCinema mc = cinemas.get(position);
		holder.nameText.setText(mc.name);
		holder.addressText.setText(mc.address);
		holder.telephoneText.setText(mc.telephone);

		// a longitude of 0 means no location is known yet
		if (holder.adapter.longitude != 0) {
			holder.distanceText.setVisibility(View.VISIBLE);
			// The cinema's lat and lng strings must parse as doubles, or Double.parseDouble
			// throws.
			double dist = DistanceUtils.calculateDistance(holder.adapter.latitude,
					holder.adapter.longitude, Double.parseDouble(mc.location.lat),
					Double.parseDouble(mc.location.lng));
			// A distance is stored only for rows that have been bound, which covers any row that
			// can be tapped.
			mc.distance = DistanceUtils.formatDistance(dist);
		} else {
			mc.distance = "-";
		}
		holder.distanceText.setText(mc.distance);
		return view;
	}

}
