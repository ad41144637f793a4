/*
 * Holds the views of one info card and fills them from an InfoEntity. A caller runs findViews on
 * the inflated card and init with the activity and entity; both must finish before bind, which
 * reads every field without null checks. bind attaches a LikeClickListener and a
 * PanelClickListener that reach back into this holder. The requesting flag is shared with
 * LikeClickListener so that repeat like taps send nothing while it is set.
 */
package com.ralraren.mdy.module.info.now;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.views.ClickableLayout;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.common.views.CustomReSizableNetWorkImageView;
import com.ralraren.mdy.entities.InfoEntity;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.url.UrlHelper;

public final class InfoItemView {

    InfoEntity entity;
    Activity activity;

    ImageView guanAvatar;
    CustomNetWorkImageView avatarImage;
    TextView nameText;
    TextView contentText;
    CustomReSizableNetWorkImageView pictureImage;
    ClickableLayout likeLayout;

    TextView likeCountText;
    ImageView likeIcon;
    ClickableLayout commentLayout;
    ClickableLayout moreLayout;
    TextView commentCountText;

    ImageView guanBadge;

    LinearLayout bottomLayout;
    RelativeLayout headerLayout;

    /**
     * Set by LikeClickListener when a like request starts; while it is true, further taps on the
     * like button are ignored.
     */
    boolean requesting = false;

    public final void init(Activity activity, InfoEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public final void bind() {
        // header
        // avatar
        if(entity.isGuan()){
            guanAvatar.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.GONE);
            // The bitmap is taken from the drawable and cropped to a circle again on every bind.
            Bitmap inputBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.guan)).getBitmap();
            guanAvatar.setImageBitmap(ImageFileUtils.toCircleBitmap(inputBitmap));
        } else {
            guanAvatar.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setPlaceholder(R.drawable.glasses_girl_default);
            avatarImage.setRoundedImageUrl(User.getAvatarPath(entity.uid), NetworkManager.getInstance().getImageLoader());
        }
        // name
        nameText.setText(entity.getUname());

        // body
        // content
        if(!TextUtils.isEmpty(entity.content)){
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(entity.content);
        }else{
            contentText.setVisibility(View.GONE);
        }
        // picture
        if (!TextUtils.isEmpty(entity.image)) {
            pictureImage.setVisibility(View.VISIBLE);
            pictureImage.setImageUrl(UrlHelper.buildUrl(entity.image), NetworkManager.getInstance().getImageLoader());
        } else {
            pictureImage.setVisibility(View.GONE);
        }

        // bottom
        // badge
        guanBadge.setVisibility(entity.isGuan() ? View.VISIBLE : View.GONE);
        // like
        likeCountText.setText(entity.getLikeString());
        // The icon reflects the current like state, which LikeClickListener also reads to choose
        // between like and unlike.
        likeIcon.setImageResource(entity.isLiked() ? R.drawable.info_liked : R.drawable.info_like);
        likeLayout.setOnClickListener(new LikeClickListener(this));
        // comment
        commentCountText.setText(entity.comments + " 评论");
        moreLayout.setOnClickListener(new PanelClickListener(this));

    }

    /**
     * Looks up every card view by id inside the given parent.
     */
    public final void findViews(View parent) {
        // header types
        guanAvatar = (ImageView) parent.findViewById(R.id.listitem_info_guan_avatar);
        avatarImage = (CustomNetWorkImageView) parent.findViewById(R.id.listitem_info_avatar);
        nameText = (TextView) parent.findViewById(R.id.listitem_info_name);
        // body types
        contentText = (TextView) parent.findViewById(R.id.listitem_info_content);
        pictureImage = (CustomReSizableNetWorkImageView) parent.findViewById(R.id.listitem_info_picture);
        // bottom types
        guanBadge = (ImageView) parent.findViewById(R.id.listitem_info_tag);

        likeCountText = (TextView) parent.findViewById(R.id.listitem_info_like_count);
        likeIcon = (ImageView) parent.findViewById(R.id.listitem_info_like_icon);

        likeLayout = (ClickableLayout) parent.findViewById(R.id.listitem_info_like);
        commentLayout = (ClickableLayout) parent.findViewById(R.id.listitem_info_more);
        moreLayout = (ClickableLayout) parent.findViewById(R.id.listitem_info_panel);

        commentCountText = (TextView) parent.findViewById(R.id.listitem_info_panel_count);

        // card things
        headerLayout = (RelativeLayout) parent.findViewById(R.id.listitem_info_header);
        bottomLayout = (LinearLayout) parent.findViewById(R.id.listitem_info_bottom);
    }

    /**
     * Shows the item menu built from the info_choices array; a ShareMenuListener tied to this
     * holder handles the chosen entry.
     */
    public final void showOptionsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(R.array.info_choices, new ShareMenuListener(this)).create();
        dialog.show();
    }
}
