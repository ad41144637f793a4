/*
 * Acts on the item picked from the comment menu. Index 0 copies the comment through its copy
 * method, and index 1 sends a GET report request for it, with MessageCallback showing the server's
 * reply; other indexes do nothing.
 */
package com.ralraren.mdy.module.info.now;

import android.content.DialogInterface;

import com.android.volley.Request.Method;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.entities.InfoDetailComment;
import com.ralraren.mdy.entities.RestEntity;

final class CommentMenuListener implements DialogInterface.OnClickListener {
    CommentMenuListener(InfoDetailActivity activity, InfoDetailComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        switch (index) {
            case 0:
                comment.copy(activity);
                break;
            case 1:
                RestClient restClient = RestClient.getInstance();
                ApiRequestFactory requestFactory = ApiRequestFactory.getInstance();
                String jid = this.comment.jid;
                String cid = this.comment.id;
                // The joke id (jid) and comment id (cid) are appended with '&' after buildUrl's
                // result, the same way as in the item report request.
                RestEntity request = new RestEntity(Method.GET,
                        requestFactory.buildUrl("/joke/joke_comment_report.r", true) + "&jid=" + jid + "&cid=" + cid);
                restClient.requestJson(request, new MessageCallback(this.activity));
                break;
            default:
                break;
        }
    }

    private final InfoDetailComment comment;
    final InfoDetailActivity activity;

}
