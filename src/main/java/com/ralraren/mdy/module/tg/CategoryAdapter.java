/*
 * Feeds a list view with one row per Category from the list passed in, showing only its title.
 * Rows are recycled: getView inflates a row and its CategoryViewHolder once, stores the holder as
 * the row's tag, and reads it back when the list hands that row in again.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.Category;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
	ArrayList<Category> categories;
	LayoutInflater inflater;

	public CategoryAdapter(Context context, ArrayList<Category> categories) {
		this.categories = categories;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so no row is requested from getView.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position number, not the Category at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_group_normal, null);
			viewHolder = new CategoryViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tg_category_itemview_child_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CategoryViewHolder) convertView.getTag();
		}

		Category category = categories.get(position);
		viewHolder.titleView.setText(category.title);

		return convertView;
	}
}
