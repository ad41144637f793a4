/*
 * Drives the user-center tab: it inflates the layout, binds the header views and a fixed grid of
 * twelve menu entries, and routes header clicks to other screens. On each resume it starts a
 * location lookup, which MineLocationCallback writes into addressView. For a user with a uid it
 * also requests fresh profile data, which UserInfoCallback merges, saves and shows through
 * refreshHeader. The avatar flow runs through onActivityResult: a picked or camera image is
 * cropped, then saved and uploaded, and AvatarUploadCallback handles the reply.
 */
package com.ralraren.mdy.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.LocationService;
import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.R;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.common.http.ApiRequestFactory;
import com.ralraren.mdy.common.http.RestClient;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.common.views.CustomGridView;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.main.BaseFragment;
import com.ralraren.mdy.module.mine.order.MineOrderActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Random;

public final class MineFragment extends BaseFragment
{

    /**
     * Dispatches on view id, and unknown ids return at once. Every branch except btn_more goes on
     * only when SessionManager.checkLogin returns false. The user-info row logs the same
     * mine_avoter event as the avatar tap.
     */
    public final void MineClick(View v) {
        Activity activity = getActivity();
        switch (v.getId()) {
            default:
                return;
            case R.id.iv_mine_avotor:
                MobclickAgent.onEvent(activity, "mine_avoter");
                if(!SessionManager.checkLogin(getActivity())) {
                    PhotoUtils.showPickDialog(getActivity());
                }
                return;
            case R.id.ll_mine_user_info:
                MobclickAgent.onEvent(activity, "mine_avoter");
                if(!SessionManager.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), UserBaseActivity.class);
                    // Code 1015 brings the result back to onActivityResult, which reloads the
                    // nickname from the saved user.
                    startActivityForResult(intent, 1015);
                }
                return;
            case R.id.btn_more:
                Intent setting = new Intent(getActivity(), SettingActivity.class);
                startActivity(setting);
                return;
            case R.id.ll_mine_set:
                if (SessionManager.checkLogin(getActivity())) return;
                startActivity(new Intent(getActivity(), UserSetActivity.class));
                return;
            case R.id.ll_pay:
                if (SessionManager.checkLogin(getActivity())) return;
                Intent order = new Intent(getActivity(), MineOrderActivity.class);
                startActivity(order);
                return;
            case R.id.ll_mine_sign:
                if (SessionManager.checkLogin(getActivity())) return;
                Intent sign = new Intent(getActivity(), SignNewActivity.class);
                startActivity(sign);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
            case 10102:
                if (data != null) {
                    PhotoUtils.cropImage(getActivity(), data.getData());
                }
                break;
            // 如果是调用相机拍照时
            case 10101:
                // This branch ignores data and crops the file returned by PhotoUtils.getPhotoFile.
                Uri source = Uri.fromFile(PhotoUtils.getPhotoFile());
                PhotoUtils.cropImage(getActivity(), source);
                break;
            // 取得裁剪后的图片
            case 10103:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The cropped image is read as a Bitmap from the "data" extra. It is
                        // written to the photo file first because uploadFile sends that file as
                        // the "avatar" field. The same bitmap goes to AvatarUploadCallback to
                        // display on success.
                        Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                        PhotoUtils.savePhoto(bitmap);
                        RestClient.getInstance().uploadFile(ApiRequestFactory.getInstance().buildUrl("/user/profile.r", true),
                                "avatar", PhotoUtils.getPhotoFile(), null,
                                new AvatarUploadCallback(MineFragment.this, bitmap));
                    }
                }
                break;
            case 1015:
                // UserBaseSaveCallback saves the user through SessionManager before finishing with
                // RESULT_OK, so the saved user already holds the new nickname.
                User user = SessionManager.getInstance().getSavedUser();
                nicknameView.setText(user.nickname);
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent. The child views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_mine_center, null);
    }
    @Override
    public final void onResume() {
        super.onResume();
        //开始定位。
        LocationService.getInstance().callback = new MineLocationCallback(this);
        LocationService.getInstance().locationClient.start();
        User user = SessionManager.getInstance().getSavedUser();
        if(SessionManager.hasUid(user)) {
            // The saved user's time_lastupdate is appended as uinfo_lup. UserInfoCallback merges
            // the reply into this same user object.
            RestClient.getInstance().requestJson(new RestEntity(Method.GET, ApiRequestFactory.getInstance().buildUrl("/user/my_center.r", true) + "&uinfo_lup=" + user.time_lastupdate), new UserInfoCallback(this, user));
        }
        // Draws the header from saved data at once, with the plain avatar URL, before any network
        // reply. This call also covers the logged-out case.
        refreshHeader(user, false);

    }

    CustomGridView gridView;
    ArrayList<MineMenuItem> menuItems;

    /**
     * Shows the nickname and network avatar for a user with a uid. Otherwise it shows the
     * login_reg text and the default avatar cut to a circle.
     */
    final void refreshHeader(User user, boolean postRefresh) {
        if(SessionManager.hasUid(user)) {
            nicknameView.setText(user.nickname);
            String imageUrl = user.getAvatarPath();
            // postRefresh is true only when called from UserInfoCallback. A random suffix such as
            // "?ran=48213" makes the URL differ from the plain one, so an image cached under the
            // earlier URL is not reused.
            if(postRefresh) {
                Random ran = new Random();
                String s = ran.nextInt(100000) + "";
                imageUrl += "?ran=" + s;
            }
            avatarView.setPlaceholder(R.drawable.module_mine_avotor);
            avatarView.setRoundedImageUrl(imageUrl, NetworkManager.getInstance().getImageLoader());
        } else {
            nicknameView.setText(R.string.login_reg);
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_default_avotor);
            avatarView.setImageBitmap(ImageFileUtils.toCircleBitmap(drawable.getBitmap()));
        }
    }

    /**
     * Bound to tv_mine_address_name. Both refreshHeader and the 1015 result write the nickname
     * here.
     */
    private TextView nicknameView;
    
    /**
     * Set from the network by refreshHeader and from the local cropped bitmap by
     * AvatarUploadCallback.
     */
    CustomNetWorkImageView avatarView;
    /**
     * Receives the located address from MineLocationCallback.
     */
    TextView addressView;
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nicknameView = (TextView) getView().findViewById(R.id.tv_mine_address_name);
        avatarView = (CustomNetWorkImageView) getView().findViewById(R.id.iv_mine_avotor);
        addressView = (TextView) getView().findViewById(R.id.tv_mine_location);
        gridView = (CustomGridView) getView().findViewById(R.id.gridview);
        menuItems = new ArrayList<MineMenuItem>();
        // The last argument is the action code that MineMenuClickListener switches on. Codes 0 to
        // 10 open screens, and 11 shows a toast without opening anything. MineMenuAdapter hides
        // entries with action 100, and none are added here.
        menuItems.add(new MineMenuItem(this, "我的团购券", R.drawable.icon_mine_tuan, 0));
        menuItems.add(new MineMenuItem(this, "我的积分", R.drawable.icon_mine_jifen, 1));
        menuItems.add(new MineMenuItem(this, "我的礼品", R.drawable.icon_mine_gift, 2));
        menuItems.add(new MineMenuItem(this, "我的段子", R.drawable.icon_mine_joke, 3));
        menuItems.add(new MineMenuItem(this, "我的评论", R.drawable.icon_mine_comment, 4));
        menuItems.add(new MineMenuItem(this, "我的收藏", R.drawable.icon_mine_collection, 5));
        menuItems.add(new MineMenuItem(this, "我的订单", R.drawable.icon_mine_order, 6));
        menuItems.add(new MineMenuItem(this, "我的抽奖", R.drawable.icon_mine_lottery, 7));
        menuItems.add(new MineMenuItem(this, "我的团车", R.drawable.icon_mine_tuanche, 8));
        menuItems.add(new MineMenuItem(this, "我的团房", R.drawable.icon_mine_tuanfang, 9));
        menuItems.add(new MineMenuItem(this, "我的代金券", R.drawable.icon_mine_shangjia, 10));
        menuItems.add(new MineMenuItem(this, "更多", R.drawable.icon_more, 11));

        gridView.setAdapter(new MineMenuAdapter(getActivity(), menuItems));
    }

}
