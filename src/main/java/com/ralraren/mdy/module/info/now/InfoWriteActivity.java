/*
 * Screen for writing a new post with an optional picture. The picture and camera buttons hand off
 * to PhotoUtils, and onActivityResult decodes the returned image into photo and shows it. The
 * title-bar button sends the post through SubmitClickListener, which reads contentInput,
 * photoContainer and photo; SubmitCallback closes the screen on success. Those two helpers share
 * the submitting flag.
 */
package com.ralraren.mdy.module.info.now;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.PhotoUtils;
import com.ralraren.mdy.common.views.CustomReSizableNetWorkImageView;
import com.ralraren.mdy.module.main.BaseActivity;

public class InfoWriteActivity extends BaseActivity {

    /**
     * Set by SubmitClickListener and cleared by it or by SubmitCallback; while it is true, a
     * second send is blocked.
     */
    boolean submitting = false;

    /**
     * The decoded picture, or null when none is chosen; its width and height go into the submit
     * parameters.
     */
    Bitmap photo;

    EditText contentInput;

    /**
     * Its visibility tells SubmitClickListener whether a picture is attached.
     */
    RelativeLayout photoContainer;

    public void InfoWriteClick(View v){
        switch(v.getId()){
            case R.id.pictureBtn:
                PhotoUtils.pickFromGallery(this);
                break;
            case R.id.cameraBtn:
                PhotoUtils.takePhoto(this);
                break;
            // Delete hides the preview, drops the bitmap and deletes the file at
            // PhotoUtils.getPhotoFile(), so a later submit sends no picture.
            case R.id.deleteBtn:
                photoContainer.setVisibility(View.GONE);
                photoView.setImageDrawable(null);
                PhotoUtils.getPhotoFile().delete();
                photo = null;
                break;
            default:
                break;
        }
    }

    private void showPhoto() {
        // When decoding gave no bitmap, a toast is shown and the preview is left unchanged.
        if (photo == null) {
            showToast("无法加载图片");
        } else {
            // savePhoto runs before display; submit later uploads PhotoUtils.getPhotoFile().
            PhotoUtils.savePhoto(photo);
            photoContainer.setVisibility(View.VISIBLE);
            photoView.setImageBitmap(photo);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // This request code decodes the picture from the path of PhotoUtils.getPhotoFile().
            case 10101:
                if (resultCode == RESULT_OK){
                    photo = PhotoUtils.decodeSampledBitmap(PhotoUtils.getPhotoFile().getAbsolutePath());
                    showPhoto();
                }
                break;
            // This request code takes the picture from the URI in the returned intent.
            case 10102:
                if (resultCode == RESULT_OK){
                    ContentResolver resolver = getContentResolver();
                    String imagePath = null;
                    Uri uri = data.getData();
                    if (uri != null) {
                        String uriString = uri.toString();
                        // A file URI gives its path directly; any other URI is looked up through
                        // the content resolver and read from its MediaStore DATA column.
                        if (uriString.startsWith("file")) {
                            imagePath = uri.getPath();
                        } else {
                            Cursor cursor = resolver.query(uri, null, null, null, null);
                            cursor.moveToFirst();
                            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            imagePath = cursor.getString(index);
                            cursor.close();
                        }
                    }
                    // If the URI was null, imagePath is still null here and is passed to decoding
                    // as null.
                    photo = PhotoUtils.decodeSampledBitmap(imagePath);
                    showPhoto();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_write_activity);
        getTitlebar().setTitle(R.string.info_write_title);
        getTitlebar().setTextButton("发布", new SubmitClickListener(this));
        contentInput = (EditText) findViewById(R.id.contentInput);
        photoContainer = (RelativeLayout) findViewById(R.id.photoContainer);
        photoView = (CustomReSizableNetWorkImageView) findViewById(R.id.photoView);
    }



    private CustomReSizableNetWorkImageView photoView;
}
