/*
 * Shows today's weather and a forecast. onCreate sets the layout, hides the action bar, sends taps
 * on the frame container to WeatherBackClickListener, shows a progress dialog and requests the
 * weather JSON through WeatherCallback. showWeather needs weathers filled first. It looks up the
 * views, reveals the scroll view, fills the headline values from the first entry and gives the
 * whole list to the forecast adapter.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.CustomListView;
import com.ralraren.mdy.common.views.StrokeTextView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.Weather;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 天气预报
 */
public class WeatherActivity extends BaseActivity {

	/**
	 * Must hold at least one entry before showWeather runs, because that method reads index 0.
	 */
	ArrayList<Weather> weathers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_activity);

		getSupportActionBar().hide();
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame_container);
		frame.setOnClickListener(new WeatherBackClickListener(this));

		DialogUtils.showProgressDialog(this);
		RestEntity rest = new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/serv/weather.r", false));
		RestClient.getInstance().requestJson(rest, new WeatherCallback(this));
	}

	StrokeTextView dateText;
	StrokeTextView dayOfWeekText;
	StrokeTextView currentTemText;
	StrokeTextView maxTemText;
	StrokeTextView minTemText;
	StrokeTextView weatherText;
	ScrollView scrollView;
	CustomListView forecastList;

	void showWeather() {
		scrollView = (ScrollView) findViewById(R.id.weather_scrollview);
		weatherText = (StrokeTextView) findViewById(R.id.weather_weather);
		maxTemText = (StrokeTextView) findViewById(R.id.weather_max_tem);
		minTemText = (StrokeTextView) findViewById(R.id.weather_min_tem);
		currentTemText = (StrokeTextView) findViewById(R.id.weather_current_tem);
		dayOfWeekText = (StrokeTextView) findViewById(R.id.weather_day_of_week);
		dateText = (StrokeTextView) findViewById(R.id.weather_date);
		forecastList = (CustomListView) findViewById(R.id.weather_listview);
		// The scroll view becomes visible only here, after the data has arrived.
		scrollView.setVisibility(View.VISIBLE);

		// the first entry is today
		Weather today = weathers.get(0);
		weatherText.setText(today.weather);
		maxTemText.setText(today.getMaxTem());
		minTemText.setText(today.getMinTem());
		currentTemText.setText(today.getCurrentTem());
		dayOfWeekText.setText(today.getDayOfWeek());
		dateText.setText(today.getDate());
		// The adapter gets every entry, so today also appears in the forecast list.
		forecastList.setAdapter(new WeatherAdapter(this, weathers));
	}

}
