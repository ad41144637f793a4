/*
 * Binds MovieEntity items to grid cells that show a network poster and the movie name. Each cell
 * is inflated once and its views are cached in an ImageItemHolder kept as the view's tag. Every
 * getView call then rebinds the cell from the list given at construction.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.MovieEntity;

import java.util.ArrayList;

public final class MovieAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;

	ArrayList<MovieEntity> movies;

	public MovieAdapter(Context contxt, ArrayList<MovieEntity> list) {
		context = contxt;
		inflater = LayoutInflater.from(context);
		movies = list;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return movies == null ? 0 : movies.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position, not the movie; callers index the movie list themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ImageItemHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.movie_grid_item, null);
			holder = new ImageItemHolder(this);
			holder.imageView = (CustomNetWorkImageView) view.findViewById(R.id.home_image);
			holder.textView = (TextView) view.findViewById(R.id.home_text);
			view.setTag(holder);
		} else {
			holder = (ImageItemHolder) view.getTag();
		}

		MovieEntity movie = movies.get(position);
		// The placeholder, error image and URL are set on every bind, because a recycled cell
		// still holds the previous movie's image state.
		holder.imageView.setPlaceholder(R.drawable.default_service_moive_list);
		holder.imageView.setErrorImageResId(R.drawable.default_service_moive_list);
		holder.imageView.setImageUrl(movie.movie_picture, NetworkManager.getInstance()
				.getImageLoader());
		holder.textView.setText(movie.movie_name);
		return view;
	}

}
