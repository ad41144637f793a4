package com.ralraren.mdy.module.tg;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;

final class OtherTuanClickListener
  implements AdapterView.OnItemClickListener
{
  final TgDetailActivity detailActivity;

  OtherTuanClickListener(TgDetailActivity paramTgDetailActivity)
  {
    this.detailActivity = paramTgDetailActivity;
  }

  /**
   * The position indexes detail.other_tuan directly, so that list must contain no header rows. The
   * current detail screen finishes, so the new one replaces it instead of stacking.
   */
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Navigator.openTgDetail(this.detailActivity, this.detailActivity.detail.other_tuan.get(paramInt).id);
    this.detailActivity.finish();
  }
}
