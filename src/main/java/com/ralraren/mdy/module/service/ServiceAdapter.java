/*
 * Lists the available services, each row showing the service's icon and name. Each inflated row
 * stores a ServiceHolder as its tag, so recycled rows rebind without calling findViewById again.
 */
package com.ralraren.mdy.module.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.ServiceEntity;

import java.util.ArrayList;

public final class ServiceAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<ServiceEntity> services;

    public ServiceAdapter(Context context, ArrayList<ServiceEntity> services) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.services = services;
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows, so the adapter can be created before the services are
        // ready.
        return services != null ? services.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        // Returns the position itself, and ServiceItemClickListener also resolves the entity by
        // position.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent) {
        ServiceHolder h;
        if (v == null) {
            // The row is inflated with a null parent, so the root layout params from the XML are
            // not applied.
            v = inflater.inflate(R.layout.item_service, null);
            h = new ServiceHolder(this);
            h.iconView = (ImageView) v.findViewById(R.id.itemServiceIcon);
            h.nameView = (TextView) v.findViewById(R.id.itemServiceName);
            v.setTag(h);
        } else
            h = (ServiceHolder) v.getTag();
        final ServiceEntity entity = services.get(position);
        // The entity builds the icon bitmap on each bind, using the adapter's context.
        h.iconView.setImageBitmap(entity.getIcon(context));
        h.nameView.setText(entity.name);
        return v;
    }
}
