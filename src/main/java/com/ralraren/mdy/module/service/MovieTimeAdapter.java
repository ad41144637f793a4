/*
 * Lists the showings in a movie's time_table. Each row shows the date and time, the movie's type,
 * the language and a price label. Rows are recycled through a MovieTimeHolder in the view tag, and
 * the movie entity given at construction supplies both the rows and the shared type text.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.MovieEntity;
import com.ralraren.mdy.entities.MovieTime;

public final class MovieTimeAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    MovieEntity movieEntity;

    public MovieTimeAdapter(Context context, MovieEntity movieEntity) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.movieEntity = movieEntity;
    }

    @Override
    public final int getCount() {
        // A null time_table yields zero rows, but movieEntity itself is dereferenced, so it must
        // not be null.
        return movieEntity.time_table == null ? 0 : movieEntity.time_table.size();
    }

    @Override
    public final Object getItem(final int position) {
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        MovieTimeHolder h;
        if (v == null) {
            v = inflater.inflate(R.layout.item_movie_time, null);
            h = new MovieTimeHolder(this);
            h.timeView = (TextView) v.findViewById(R.id.itemMovieTimeTimeTxt);
            h.typeView = (TextView) v.findViewById(R.id.itemMovieTimeTypeTxt);
            h.languageView = (TextView) v.findViewById(R.id.itemMovieTimeLanguageTxt);
            h.priceView = (TextView) v.findViewById(R.id.itemMovieTimePriceTxt);
            v.setTag(h);
        } else
            h = (MovieTimeHolder) v.getTag();
        final MovieTime time = movieEntity.time_table.get(position);
        // The date and the time are placed on two lines of one text view.
        h.timeView.setText(new StringBuilder(String.valueOf(time.date)).append("\n").append(time.time).toString());
        // The type comes from the movie rather than the showing, so every row shows the same
        // value.
        h.typeView.setText(h.owner.movieEntity.movie_type);
        h.languageView.setText(time.lan);
        // The text is "价格" plus a newline, then either "暂无" when the price is null or empty, or
        // the price followed by "元"; for example, a price of "35" gives "价格\n35元".
        h.priceView.setText(new StringBuilder("价格\n").append(TextUtils.isEmpty(time.price) ? "暂无" : new StringBuilder(String.valueOf(time.price)).append("元").toString()).toString());
        return v;
    }
}
