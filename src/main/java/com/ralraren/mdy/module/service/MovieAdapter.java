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

/**
 * Grid of movie posters and names. A null list shows nothing.
 */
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
		return movies == null ? 0 : movies.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		// Holder pattern: views are looked up only on inflate and reused from the tag.
		ImageItemHolder holder;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.movie_grid_item, null);
			holder = new ImageItemHolder(this);
			holder.imageView = (CustomNetWorkImageView) arg1.findViewById(R.id.home_image);
			holder.textView = (TextView) arg1.findViewById(R.id.home_text);
			arg1.setTag(holder);
		} else {
			holder = (ImageItemHolder) arg1.getTag();
		}

		MovieEntity movie = movies.get(arg0);
		// Set on every bind because cells are recycled. One drawable serves as both placeholder
		// and error image.
		holder.imageView.setPlaceholder(R.drawable.default_service_moive_list);
		holder.imageView.setErrorImageResId(R.drawable.default_service_moive_list);
		holder.imageView.setImageUrl(movie.movie_picture, NetworkManager.getInstance()
				.getImageLoader());
		holder.textView.setText(movie.movie_name);
		return arg1;
	}

}
