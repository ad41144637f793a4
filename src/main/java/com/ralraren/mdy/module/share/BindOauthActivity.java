/*
 * Shows the Sina and Tencent weibo platforms as a list and lets a tap bind or unbind each. The
 * items list, in Sina then Tencent order, is shared by the adapter and the click listener, so a
 * position maps to the same platform in both. refreshView redraws the rows after an authorization
 * changes.
 */
package com.ralraren.mdy.module.share;

import android.os.Bundle;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.StatusInputView;

import java.util.ArrayList;

public class BindOauthActivity extends ShareBaseActivity
{
    private PlatformAdapter adapter;
    ArrayList<PlatformItem> items;
    ListView listView;

    // Asks for confirmation before removing a valid authorization, otherwise starts authorizing
    static void toggleAuthorization(BindOauthActivity activity, Platform platform)
    {
        // An authorized platform only asks for confirmation here; the removal itself runs in
        // UnbindClickListener once the user confirms.
        if(platform.isValid())
        {
            StatusInputView confirmView = new StatusInputView(activity);
            confirmView.showConfirm("\u63D0\u793A", (new StringBuilder("\u786E\u5B9A\u53D6\u6D88  ")).append(getDisplayName(platform)).append("  \u6388\u6743\u4E48?").toString(), new UnbindClickListener(activity, platform));
            DialogUtils.showCustomDialog(activity, confirmView);
        } else
        {
            platform.authorize();
        }
    }

    @Override
    protected final void refreshView()
    {
        // Each row re-reads isValid when redrawn, so this is enough to update the bound status.
        adapter.notifyDataSetChanged();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_fragment_list);
        getTitlebar().setTitle(R.string.title_share_bind);
        listView = (ListView)findViewById(R.id.movie_fragment_listview);
        items = new ArrayList<PlatformItem>();
        items.add(new PlatformItem(sinaPlatform, R.drawable.oauth_icon_sina));
        items.add(new PlatformItem(tencentPlatform, R.drawable.oauth_icon_tencent));
        adapter = new PlatformAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PlatformClickListener(this));
    }
}
