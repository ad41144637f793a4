/*
 * Supplies the rows of a user settings list built from UserSetEntity items. Each row shows the
 * entry's icon and title, and on its right side either the entry's hint text or an arrow. Rows are
 * recycled through a UserSetViewHolder kept as the view's tag, so child views are looked up by id
 * only when a new row is inflated.
 */
package com.ralraren.mdy.module.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.UserSetEntity;

import java.util.ArrayList;

public final class UserSetAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;

	/**
	 * Backing list, kept as passed in; a null list gives zero rows.
	 */
	ArrayList<UserSetEntity> items;

	public UserSetAdapter(Context context, ArrayList<UserSetEntity> _items) {
		this.context = context;
		items = _items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position number; getView reads the entity from items itself.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		UserSetViewHolder holder;
		// A new row is inflated and its child views cached in a fresh holder; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_set_item, null);
			holder = new UserSetViewHolder(this);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.user_set_item_icon);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.user_set_item_arrow);
			holder.extraIconView = (ImageView) convertView
					.findViewById(R.id.user_set_item_extra_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.user_set_item_title);
			holder.hintView = (TextView) convertView
					.findViewById(R.id.user_set_item_hint);
			convertView.setTag(holder);
		} else {
			holder = (UserSetViewHolder) convertView.getTag();
		}

		// 初始化标题
		UserSetEntity entity = items.get(position);
		holder.iconView.setImageResource(entity.icon);
		holder.titleView.setText(entity.text);

		// 初始化右侧区域
		if (TextUtils.isEmpty(entity.hintString)) {
			// No hint (null or empty) hides the hint and shows the arrow. Each branch sets both
			// views because a recycled row may still be in the other state.
			holder.hintView.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			holder.hintView.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.GONE);
			holder.hintView.setText(entity.hintString);
		}

		return convertView;
	}

}
