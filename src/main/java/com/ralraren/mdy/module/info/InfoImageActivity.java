/*
 * Shows a news item's pictures as a full-screen pager. onCreate binds the views, hides the action
 * bar, shows a progress dialog and requests the picture list for the entity's id.
 * ImageResponseCallback fills imageViews and descriptions and attaches the adapter.
 * PageChangeListener then updates the counter caption. Tapping an image runs
 * ToggleBarsClickListener, which hides or shows the title and control bars together.
 */
package com.ralraren.mdy.module.info;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.views.ActionTitlebar;
import com.ralraren.mdy.entities.InfoNewsResult;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 显示资讯活动图片的Activity控件
 *
 */
public class InfoImageActivity extends BaseActivity {

	// 图片标题, 文字说明
	TextView counterText;
	// 文字说明分隔符
	private final String newLine = "\r\n";
	// ActionTitlebar
	ActionTitlebar titleBar;
	// 控制条栏
	LinearLayout controlBar;
	// Pager
	ViewPager pager;
	// 文字说明
	String[] descriptions;
	// 图片视图
	ArrayList<ImageView> imageViews;
	// ViewPager监听器
	ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);
	
	/**
	 * 格式化图片计数
	 * 
	 * @param index, 当前
	 * @return 已格式化的计数字符串
	 */
	final String formatCounter(int index) {
		// Before the response has filled imageViews, the counter is empty.
		if (imageViews == null || imageViews.size() == 0) {
			return "";
		}
		// A zero-based index is shown one-based, e.g. index 0 of 5 images gives "(1/5)".
		return "(" + (index + 1) + "/" + imageViews.size() + ")";
	}
	
	/**
	 * 图片点击事件监听器
	 */
	View.OnClickListener imageClickListener = new ToggleBarsClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_image);
		getSupportActionBar().hide();
		
		pager = (ViewPager) this.findViewById(R.id.info_image_pager);
		titleBar = (ActionTitlebar)findViewById(R.id.info_image_titlebar);
		controlBar = (LinearLayout) findViewById(R.id.info_image_control_bar);
		counterText = (TextView) findViewById(R.id.info_image_counter_description);
		
		titleBar.setTitleResId(R.string.infos_text);
		
		DialogUtils.showProgressDialog(this);
		
		InfoNewsResult newsResult = (InfoNewsResult) getIntent().
				getSerializableExtra("intent_entity");
		RestClient client = RestClient.getInstance();
		ApiUrls.getInstance();
		// The "intent_entity" extra is required here; there is no fallback to a key string.
		String id = newsResult.id;
		client.request(new RestEntity(Method.GET, 
				ApiUrls.buildUrl("/news_pic.php?id="+ id)),
				new ImageResponseCallback(this));
	}
	
}
