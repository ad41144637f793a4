/*
 * Updates an item's like state after a like request returns. On success it flips liked, swaps the
 * icon and adjusts the count through modifyLikeNumber. Status 106 sets liked to true instead of
 * flipping it, and any other failure shows the server message. holder.requesting is cleared at the
 * end on every outcome.
 */
package com.ralraren.mdy.module.info.now;

import android.widget.Toast;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.http.ResultCallback;
import com.ralraren.mdy.entities.Base;

final class LikeCallback extends ResultCallback<Base> {
    LikeCallback(InfoItemView holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete(Base entity) {
        if (entity.success()) {
            holder.entity.setLiked(!holder.entity.isLiked());
            holder.likeIcon.setImageResource(holder.entity.isLiked() ? R.drawable.like_icon_checked : R.drawable.like_icon);
            holder.entity.modifyLikeNumber(holder.entity.isLiked());
            holder.likeCountText.setText(holder.entity.getLikeString());
        } else if (entity.status() == 106) {
            holder.entity.setLiked(true);
            holder.likeIcon.setImageResource(R.drawable.like_icon_checked);
            holder.entity.modifyLikeNumber(holder.entity.isLiked());
            holder.likeCountText.setText(holder.entity.getLikeString());
        } else {
            Toast.makeText(holder.activity, entity.message(), Toast.LENGTH_SHORT).show();
        }
        holder.requesting = false;
    }

    final InfoItemView holder;
}
