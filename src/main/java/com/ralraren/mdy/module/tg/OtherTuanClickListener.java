/*
 * Opens the detail screen for the tapped entry of the current detail's other_tuan list, then
 * finishes the current screen so the new detail replaces it.
 */
package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;

final class OtherTuanClickListener
  implements AdapterView.OnItemClickListener
{
  final TgDetailActivity detailActivity;

  OtherTuanClickListener(TgDetailActivity detailActivity)
  {
    this.detailActivity = detailActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Navigator.openTgDetail(this.detailActivity, this.detailActivity.detail.other_tuan.get(position).id);
    this.detailActivity.finish();
  }
}
