/*
 * Handles the gallery response. It first dismisses the progress dialog. On success it builds one
 * network image view per comma-separated file name and stores them in the activity. It then splits
 * the captions, attaches the adapter and page listener, and shows the first counter and caption.
 * On failure it shows the message and closes the activity.
 */
package com.ralraren.mdy.module.info;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralraren.mdy.NetworkManager;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.util.LongStackHolder;
import com.ralraren.mdy.common.views.CustomNetWorkImageView;
import com.ralraren.mdy.entities.InfoNewsResult;

import java.util.ArrayList;

final class ImageResponseCallback extends ResultCallback<InfoNewsResult> {

	final InfoImageActivity activity;

	ImageResponseCallback(InfoImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(boolean success, InfoNewsResult result,
			String msg) {
		DialogUtils.dismissProgressDialog();
		if (success) {
			// For example, "a.jpg,b.jpg" gives two views, loaded from the fixed files host
			// followed by each name.
			String[] urls = result.images.split(",");
			int length = urls.length;
			// The list must be filled before the adapter is set, because getCount and
			// instantiateItem read it.
			activity.imageViews = new ArrayList<ImageView>();
			for (int i = 0; i < length; ++i) {
				CustomNetWorkImageView imageView = new CustomNetWorkImageView(activity);
				SingletonHelper.getInstance();
				String url = "http://files.news-portal.example/" + urls[i];
				LongStackHolder.debug();
				imageView.setImageUrl(url, NetworkManager.getInstance().getImageLoader());
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setPadding(5, 5, 5, 5);
				imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				imageView.setOnClickListener(activity.imageClickListener);
				activity.imageViews.add(imageView);
			}
			// Captions are split on CRLF, and caption i goes with image i; PageChangeListener
			// reads them by page index.
			activity.descriptions = result.img_description.split("\r\n");
			activity.pager.setAdapter(new ImagePagerAdapter(activity));
			activity.pager.setOnPageChangeListener(activity.pageListener);
			if (activity.descriptions != null && activity.descriptions.length > 0) {
				// With 3 images the first page shows "(1/3)" followed by the first caption.
				activity.counterText.setText(activity.formatCounter(0) + activity.descriptions[0]);
			}
		}  else {
			activity.showToast(msg);
			activity.finish();
		}
	}

}
