/*
 * Acts on the choice made in an item's options menu for the holder's entity. Index 0 shares it and
 * 1 copies it. Index 2 sends the buildJokeFavRequest request, and ToastCallback shows the reply.
 * Index 3 sends a GET report request with the item id as jid, and ReportCallback shows the reply.
 * Other indexes do nothing.
 */
package com.ralraren.mdy.module.info.now;

import android.content.DialogInterface;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.RestEntity;

final class ShareMenuListener implements DialogInterface.OnClickListener {
    ShareMenuListener(InfoItemView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which){
            case 0:
                holder.entity.share(holder.activity);
                break;
            case 1:
                holder.entity.copy(holder.activity);
                break;
            case 2:
                RestClient restClient = RestClient.getInstance();
                restClient.requestJson(ApiRequestFactory.getInstance().buildJokeFavRequest(holder.entity.id, true),
                        new ToastCallback(holder));
                break;
            case 3:
                RestClient restClient1 = RestClient.getInstance();
                ApiRequestFactory requestFactory = ApiRequestFactory.getInstance();
                String jokeId = holder.entity.id;
                // The id is appended with '&' after buildUrl's result, the same way as in the
                // comment report request.
                RestEntity request = new RestEntity(Method.GET,
                        requestFactory.buildUrl("/joke/joke_report.r", true) + "&jid=" + jokeId);
                restClient1.requestJson(request, new ReportCallback(holder));
                break;
            default:
                break;
        }
    }

    final InfoItemView holder;
}
