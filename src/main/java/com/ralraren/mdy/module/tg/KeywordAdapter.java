/*
 * Shows a list of keyword strings, one row per keyword, each inflated from the search history row
 * layout with the keyword in its text view.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;

import java.util.ArrayList;

public final class KeywordAdapter extends BaseAdapter {
	ArrayList<String> keywords;
	Context context;
	LayoutInflater inflater;

	public KeywordAdapter(Context context, ArrayList<String> keywords) {
		this.keywords = keywords;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of failing.
		return keywords == null ? 0 : keywords.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the keyword, so click handlers must read the string
		// from their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and the convertView passed in is not reused.
		convertView = inflater.inflate(R.layout.listitem_search_history, null);
		TextView textView = (TextView) convertView.findViewById(R.id.keyword_text);
		textView.setText(keywords.get(position));
		return convertView;
	}
}
