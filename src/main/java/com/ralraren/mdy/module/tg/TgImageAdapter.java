/*
 * Grid adapter that shows one network image per URL and recycles cells through TgImageViewHolder.
 * A null URL list is treated as empty.
 */
package com.ralraren.mdy.module.tg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.url.UrlHelper;

import java.util.ArrayList;

public final class TgImageAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<String> imageUrls;

    public TgImageAdapter(Context context, ArrayList<String> imageUrls) {
        inflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list yields a count of 0, so getView is never asked for a position in a missing
        // list.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the URL at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TgImageViewHolder holder;
        // Inflation and the findViewById lookup happen only for new cells. Recycled cells reuse
        // the holder kept in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sub_tg_image_info_grid, null);
            holder = new TgImageViewHolder(this);
            holder.imageView = (CustomNetWorkImageView) convertView.findViewById(R.id.image_content);
            convertView.setTag(holder);
        } else {
            holder = (TgImageViewHolder) convertView.getTag();
        }

        // The placeholder is set before the new URL, so a recycled cell does not keep the previous
        // image while the new one loads.
        holder.imageView.setAltPlaceholder();
        // Each stored URL is passed through UrlHelper.buildUrl and then loaded with the shared
        // image loader.
        holder.imageView.setImageUrl(UrlHelper.buildUrl(imageUrls.get(position)), NetworkManager.getInstance().getImageLoader());
        return convertView;
    }
}
