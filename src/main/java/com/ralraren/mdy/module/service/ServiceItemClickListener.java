/*
 * Opens the screen for a tapped service by starting the activity class stored in the entity's
 * mclass field.
 */
package com.ralraren.mdy.module.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.ServiceEntity;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceActivity activity;

    ServiceItemClickListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes the activity's services list, so that list must match the one given
        // to the adapter, in the same order.
        final ServiceEntity entity = activity.services.get(position);
        activity.startActivity(new Intent(activity, entity.mclass));
    }
}
