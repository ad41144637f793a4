/*
 * Shows one news article. onCreate shows a progress dialog, takes the id from the serialized
 * entity extra or from the key extra, and requests the item. InfoResponseCallback stores the
 * result in newsResult, binds the views, and waits for layout before the HTML is parsed off the UI
 * thread. parseHtml hands each img tag to HtmlImageGetter, which calls loadImageDrawable. That
 * method downloads each image through fetchStream once for its size and once for the decode.
 * ShareClickListener reads newsResult for its text.
 */
package com.ralraren.mdy.module.info;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.InfoNewsResult;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class InfoActivity extends BaseActivity {
	
	TextView titleView;
	TextView dateView;
	TextView hitsView;
	TextView contentView;
	TextView sourceView;
	
	InfoNewsResult newsResult;
	
	View.OnClickListener shareListener = new ShareClickListener(this);
	
	/**
	 * 获取网络资源, 返回InputStream
	 * 
	 * @param urlString 资源路径
	 * @return InputStream
	 * @throws IOException
	 */
	private static final InputStream fetchStream(String urlString) throws IOException {
		HttpClient client = new DefaultHttpClient();
		HttpUriRequest request = new HttpGet(urlString);

		HttpResponse response = client.execute(request);

		// The body is read whole here, so the stream and the client's connection are closed
		// before the caller decodes it.
		try {
			return new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
	
	// 将HTML内容解析为文本, 图片由HtmlImageGetter加载
	static CharSequence parseHtml(InfoActivity activity, String html) {
		// Html.fromHtml calls the image getter for each img tag as it parses, so this call does
		// network work and must run off the UI thread.
		return Html.fromHtml(html, new HtmlImageGetter(activity), null);
	}
	
	public final Drawable loadImageDrawable(String source, int viewWidth) 
			throws IOException {
		Drawable img = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the image size and returns no bitmap.
		options.inJustDecodeBounds = true;
		InputStream stream = fetchStream(source);
		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
		
		//fetch bitmap wdith and height
		int bw = options.outWidth;
		int bh = options.outHeight;
		
		options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		//let the system purge the bitmap memory
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		if (bw > viewWidth) {
			// The ratio is rounded up to a whole sample size. For example, bw 2000 and viewWidth
			// 720 give 2000/72 = 27, which becomes 37 and then 3. bw 1440 gives 20, which is
			// already a multiple of 10, so 2.
			int bsize = (bw/(viewWidth/10));
			if (bsize % 10 != 0) bsize += 10;
			bsize /= 10;
			options.inSampleSize = bsize <= 0 ? 1 : bsize;
		} else {
			options.inSampleSize = 1;
		}
		
		options.inJustDecodeBounds = false;
		// The bounds pass used up the first stream, so the image is downloaded again for the real
		// decode.
		stream = fetchStream(source);
		bitmap = BitmapFactory.decodeStream(stream, null, options);
		img = new BitmapDrawable(bitmap);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The bounds use the original pixel size, not the sampled one. A wide image is fitted to
		// the view width: 2000x1000 at viewWidth 720 gives 0,0,720,360.
		if ((int)(dm.density * bw ) > viewWidth) {
			img.setBounds(0, 0, viewWidth, (int)(bh/((float)bw/viewWidth)));
		} else {
			// A small image is scaled by density and centred. At density 2, a 200x100 image in
			// width 720 gives bounds 160,0,560,200.
			int w = (int)(dm.density * bw);
			int h = (int)(dm.density * bh);
			int offsetX = (viewWidth - w) / 2;
			img.setBounds(offsetX, 0, w + offsetX, h);
		}
		
		return img;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitlebar().setTitle("资讯详情");
		getTitlebar().setRightIcon(R.drawable.share, shareListener);
		DialogUtils.showProgressDialog(this);
		
		// This local shadows the field; the field is set only when InfoResponseCallback stores the
		// response.
		InfoNewsResult newsResult = (InfoNewsResult) getIntent().
			getSerializableExtra("intent_entity");
		String key;
		if (newsResult == null) {
			key = getIntent().getStringExtra("intent_key");
		} else {
			key = newsResult.id;
		}
		RestClient client = RestClient.getInstance();
		ApiUrls.getInstance();
		client.request(new RestEntity(Method.GET, 
				ApiUrls.buildUrl("/news_item.php?id="+ key)), 
				new InfoResponseCallback(this));
	}

}
