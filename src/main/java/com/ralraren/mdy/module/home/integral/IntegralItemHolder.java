/*
 * Holds the views of one row in the integral list together with the adapter that owns it, so row
 * code can reach both.
 */
package com.ralraren.mdy.module.home.integral;

import android.widget.LinearLayout;
import android.widget.TextView;

final class IntegralItemHolder {
	LinearLayout container;
	TextView titleView;
	TextView valueView;
	TextView subtitleView;
	TextView actionView;
	final IntegralAdapter adapter;
	
	IntegralItemHolder(IntegralAdapter adapter) {
		this.adapter = adapter;
	}
}
