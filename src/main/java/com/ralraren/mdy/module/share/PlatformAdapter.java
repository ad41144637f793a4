/*
 * Renders one row per PlatformItem with its icon, display name and binding status. Status is read
 * from the platform on each getView, so rows follow authorization changes after
 * notifyDataSetChanged. Rows are recycled through a PlatformViewHolder stored in the view's tag.
 */
package com.ralraren.mdy.module.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralraren.mdy.R;

import java.util.ArrayList;

public final class PlatformAdapter extends BaseAdapter
{
    Context context;
    private LayoutInflater inflater;
    ArrayList<PlatformItem> items;

    public PlatformAdapter(Context context, ArrayList<PlatformItem> items)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public final int getCount()
    {
        // A null list counts as zero rows.
        if(items == null)
            return 0;
        else
            return items.size();
    }

    public final Object getItem(int position)
    {
        // Returns the boxed position rather than the PlatformItem.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        PlatformViewHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.row_oauth_platform, null);
            holder = new PlatformViewHolder(this);
            holder.icon = (ImageView)view.findViewById(R.id.itemview_oauth_img);
            holder.nameText = (TextView)view.findViewById(R.id.itemview_oauth_name);
            holder.statusText = (TextView)view.findViewById(R.id.itemview_oauth_hint);
            view.setTag(holder);
        } else
        {
            holder = (PlatformViewHolder)view.getTag();
        }
        PlatformItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.nameText.setText(ShareBaseActivity.getDisplayName(item.platform));
        // An authorized platform shows the nickname stored in its database in the bound color;
        // otherwise the row shows the click hint in the unbound color.
        if(item.platform.isValid())
        {
            holder.statusText.setText(item.platform.getDb().get("nickname"));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.oauth_bound_text));
        } else
        {
            // Text and color are both reset because a recycled row may still show the bound state.
            holder.statusText.setText(R.string.oauth_click_hint);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.oauth_unbound_text));
        }
        return view;
    }
}
