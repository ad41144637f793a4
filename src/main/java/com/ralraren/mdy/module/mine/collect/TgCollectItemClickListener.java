/*
 * Opens the details screen for the tapped group-buy favourite, passing its id and its data index.
 * Request code 1019 lets TgCollectFragment.onActivityResult remove the row if the item is no
 * longer a favourite.
 */
package com.ralraren.mdy.module.mine.collect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.module.tg.TgDetailActivity;

final class TgCollectItemClickListener implements AdapterView.OnItemClickListener {
	final TgCollectFragment collectFragment;

	TgCollectItemClickListener(TgCollectFragment collectFragment) {
		this.collectFragment = collectFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int pos = collectFragment.getDataPosition(position);
		String tgId = collectFragment.data.get(pos).id;
		Intent intent = new Intent(collectFragment.getActivity(), TgDetailActivity.class);
		intent.putExtra("intent_key", tgId);
		intent.putExtra("intent_key_second", pos);
		collectFragment.startActivityForResult(intent, 1019);
	}
}
