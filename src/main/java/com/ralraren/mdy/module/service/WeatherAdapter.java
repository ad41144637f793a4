/*
 * Lists the daily forecast entries, each row showing the date, the weather text and the maximum
 * and minimum temperatures. Rows are recycled through a WeatherHolder kept in the view tag, so the
 * four lookups run only when a row is inflated.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.Weather;

import java.util.ArrayList;

public final class WeatherAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<Weather> weathers;

    public WeatherAdapter(Context context, ArrayList<Weather> weathers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.weathers = weathers;
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows.
        return weathers != null ? weathers.size() : 0;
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
        WeatherHolder h;
        if (v == null) {
            // The row is inflated with a null parent, so the root layout params from the XML are
            // not applied.
            v = inflater.inflate(R.layout.item_weather, null);
            h = new WeatherHolder(this);
            h.dateView = (TextView) v.findViewById(R.id.itemWeatherDate);
            h.weatherView = (TextView) v.findViewById(R.id.itemWeatherWeather);
            h.maxTemView = (TextView) v.findViewById(R.id.itemWeatherMax);
            h.minTemView = (TextView) v.findViewById(R.id.itemWeatherMin);
            v.setTag(h);
        } else
            h = (WeatherHolder) v.getTag();
        final Weather weather = weathers.get(position);
        // Only the first row shows the day of the week, and later rows show the raw date field.
        h.dateView.setText(position == 0 ? weather.getDayOfWeek() : weather.date);
        h.weatherView.setText(weather.weather);
        // The temperature texts come from the entity's formatting methods rather than the raw
        // fields.
        h.maxTemView.setText(weather.getMaxTem());
        h.minTemView.setText(weather.getMinTem());
        return v;
    }
}
