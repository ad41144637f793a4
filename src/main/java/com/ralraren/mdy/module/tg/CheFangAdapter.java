/*
 * Binds TgCheFang entries from the inherited items list to list rows showing an image, current and
 * needed counts, title and description. It follows the holder pattern: the first bind of a row
 * inflates the layout and looks up its five views once into a CheFangViewHolder stored as the
 * row's tag, and later binds of a recycled row read them back from the tag.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.TgCheFang;
import com.ralraren.mdy.module.main.BaseListAdapter;
import com.ralraren.mdy.url.UrlHelper;

public final class CheFangAdapter extends BaseListAdapter<TgCheFang> {

	LayoutInflater inflater;

	public CheFangAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheFangViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_chefang, null);
			viewHolder = new CheFangViewHolder(this);
			viewHolder.image = (CustomNetWorkImageView) convertView.findViewById(R.id.imageView);
			viewHolder.numView = (TextView) convertView.findViewById(R.id.itemview_zerolucky_btn_layout_price);
			viewHolder.neednumView = (TextView) convertView.findViewById(R.id.itemview_zerolucky_btn_layout_old_price);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.textView3);
			viewHolder.desView = (TextView) convertView.findViewById(R.id.itemview_zerolucky_desc);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CheFangViewHolder) convertView.getTag();
		}

		TgCheFang chefang = items.get(position);
		// The stored image path is turned into a full address by UrlHelper and loaded through the
		// app-wide image loader from NetworkManager.
		viewHolder.image.setImageUrl(UrlHelper.buildUrl(chefang.img), NetworkManager.getInstance().getImageLoader());
		viewHolder.numView.setText(chefang.nownum);
		// The needed count is shown followed by a fixed text suffix.
		viewHolder.neednumView.setText(chefang.neednum + "人成团");
		viewHolder.titleView.setText(chefang.title);
		viewHolder.desView.setText(chefang.des);

		return convertView;
	}

}
