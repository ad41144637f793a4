/*
 * Opens ShopDetailActivity for a tapped list row, passing the shop's id in the intent under
 * "intent_key".
 */
package com.ralraren.mdy.module.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.entities.ShopListEntity;

final class ShopItemClickListener implements AdapterView.OnItemClickListener {

    final ShopListFragment fragment;

    ShopItemClickListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent = new Intent(fragment.getActivity(), ShopDetailActivity.class);
        // The row position goes through getDataPosition before indexing data rather than being
        // used as the data index directly.
        ShopListEntity entity = fragment.data.get(fragment.getDataPosition(pos));
        intent.putExtra("intent_key", entity.id);
        fragment.startActivity(intent);
    }
}
