/*
 * Sends a like or unlike request for the tapped card's entity, choosing by its current like state.
 * It guards against repeat taps with the holder's requesting flag, and LikeCallback receives the
 * response along with the same holder.
 */
package com.ralraren.mdy.module.info.now;

import android.view.View;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;

final class LikeClickListener implements View.OnClickListener {

    final InfoItemView holder;

    LikeClickListener(InfoItemView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before the request goes out and is not cleared here, so taps that arrive
        // meanwhile do nothing.
        if(!holder.requesting){
            holder.requesting = true;
            RestClient client = RestClient.getInstance();
            ApiRequestFactory.getInstance();
            String id = holder.entity.id;
            // like when not liked yet, otherwise unlike
            String path = !holder.entity.isLiked() ? "/joke/like.r" : "/joke/unlike.r";
            // The entity id is appended to the built URL as &jid=<id>.
            client.requestJson(new RestEntity(Method.GET,
                    ApiRequestFactory.buildUrl(path, true) + "&jid=" + id), new LikeCallback(holder));
        }
    }
}
