/*
 * Click listener fixed to one position. Each click passes that position, with the owning adapter,
 * to the adapter's static click handler.
 */
package com.ralraren.mdy.module.home;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    private final int position;
    final ServiceGridAdapter owner;

    PositionClickListener(ServiceGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ServiceGridAdapter.handleClick(owner, position);
    }
}
