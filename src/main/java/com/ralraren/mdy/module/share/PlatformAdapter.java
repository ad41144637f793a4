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

/**
 * Adapter for the bind list. The status text and color depend on whether the platform holds a
 * valid authorization at draw time.
 */
public final class PlatformAdapter extends BaseAdapter
{
    Context context;
    private LayoutInflater inflater;
    ArrayList<PlatformItem> items;

    public PlatformAdapter(Context context1, ArrayList<PlatformItem> arraylist)
    {
        context = context1;
        inflater = LayoutInflater.from(context1);
        items = arraylist;
    }

    public final int getCount()
    {
        // A null list counts as empty.
        if(items == null)
            return 0;
        else
            return items.size();
    }

    public final Object getItem(int i)
    {
        // Returns the position, not the platform item.
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        PlatformViewHolder platformviewholder;
        // Views are looked up only on first inflation; recycled rows reuse the tagged holder.
        if(view == null)
        {
            view = inflater.inflate(R.layout.row_oauth_platform, null);
            platformviewholder = new PlatformViewHolder(this);
            platformviewholder.icon = (ImageView)view.findViewById(R.id.itemview_oauth_img);
            platformviewholder.nameText = (TextView)view.findViewById(R.id.itemview_oauth_name);
            platformviewholder.statusText = (TextView)view.findViewById(R.id.itemview_oauth_hint);
            view.setTag(platformviewholder);
        } else
        {
            platformviewholder = (PlatformViewHolder)view.getTag();
        }
        PlatformItem platformitem = items.get(i);
        platformviewholder.icon.setImageResource(platformitem.iconRes);
        // The display name is null for a platform missing from ShareBaseActivity.platformNames.
        platformviewholder.nameText.setText(ShareBaseActivity.getDisplayName(platformitem.platform));
        // Both branches set the text color, so a recycled row never keeps the previous row's
        // color. A bound platform shows the nickname from its stored data; an unbound one shows a
        // fixed string.
        if(platformitem.platform.isValid())
        {
            platformviewholder.statusText.setText(platformitem.platform.getDb().get("nickname"));
            platformviewholder.statusText.setTextColor(context.getResources().getColor(R.color.oauth_bound_text));
        } else
        {
            platformviewholder.statusText.setText(R.string.oauth_click_hint);
            platformviewholder.statusText.setTextColor(context.getResources().getColor(R.color.oauth_unbound_text));
        }
        return view;
    }
}
