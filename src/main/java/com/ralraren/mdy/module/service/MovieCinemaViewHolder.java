/*
 * Caches a cinema row's four text views; its adapter reference supplies the position used for
 * distances.
 */
package com.ralraren.mdy.module.service;

import android.widget.TextView;

final class MovieCinemaViewHolder {

	final MovieCinemaAdapter adapter;

	MovieCinemaViewHolder(MovieCinemaAdapter adpt) {
		adapter = adpt;
	}

	TextView telephoneText;
	TextView distanceText;
	TextView nameText;
	TextView addressText;

}
