/*
 * Feeds the home category grid with exactly eight cells. Each cell shows an asset icon named by
 * its position and a label from a string array. getView attaches a PositionClickListener carrying
 * the position. The static handleClick forwards to handleItemClick, which opens the matching
 * module and logs an analytics event.
 */
package com.ralraren.mdy.module.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.ImageFileUtils;
import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.Category;
import com.ralraren.mdy.module.service.ExpressSearchActivity;
import com.ralraren.mdy.module.service.IllegalSearchActivity;
import com.ralraren.mdy.module.service.ServiceActivity;
import com.ralraren.mdy.module.service.WeatherActivity;
import com.ralraren.mdy.module.tg.TgListActivity;
import com.umeng.analytics.MobclickAgent;

public final class ServiceGridAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	String[] labels;

	public ServiceGridAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The array must hold at least eight entries, because getView indexes it with positions 0
		// to 7.
		labels = context.getResources().getStringArray(R.array.home_small_labels);
	}

	static void handleClick(ServiceGridAdapter owner, int position) {
		owner.handleItemClick(position);
	}

	// 按位置打开对应模块，并上报统计事件
	void handleItemClick(int position) {
		// A position outside 0 to 7 opens nothing and logs this empty event id.
		String eventId = "";
		switch (position) {
		case 0:
			eventId = "meishi";
			Navigator.openTgList(context, "\u7f8e\u98df");
			break;
		// Unlike the other list entries, this case starts TgListActivity directly with a preset
		// Category ("20", "KTV") alongside the list key.
		case 1: {
			eventId = "ktv";
			Intent intent = new Intent(context, TgListActivity.class);
			intent.putExtra("intent_key", "\u4f11\u95f2\u5a31\u4e50");
			intent.putExtra("intent_entity", new Category("20", "KTV"));
			context.startActivity(intent);
			break;
		}
		case 2:
			eventId = "jiudian";
			Navigator.openTgList(context, "\u9152\u5e97");
			break;
		case 3:
			eventId = "yule";
			Navigator.openTgList(context, "\u4f11\u95f2\u5a31\u4e50");
			break;
		case 4:
			eventId = "tianqi";
			context.startActivity(new Intent(context, WeatherActivity.class));
			break;
		case 5:
			eventId = "weizhang";
			context.startActivity(new Intent(context, IllegalSearchActivity.class));
			break;
		case 6:
			eventId = "kuaidi";
			context.startActivity(new Intent(context, ExpressSearchActivity.class));
			break;
		case 7:
			eventId = "gengduo";
			context.startActivity(new Intent(context, ServiceActivity.class));
			break;
		default:
			break;
		}
		if (!TextUtils.isEmpty("")) {
			Navigator.openWebPage(context, "/serv/" + "", context.getString(0));
		}
		MobclickAgent.onEvent(context, eventId);
	}

	@Override
	public final int getCount() {
		// The fixed count has to match the cases in handleItemClick and the numbered icon assets.
		return 8;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// A recycled view keeps its holder in the tag, so the view lookups happen once per
		// inflated cell.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_home_small, null);
			holder = new ItemViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_view);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// For example, position 5 loads "home/home_small_module_5.png" and labels[5]. A tap on it
		// logs "weizhang" and opens IllegalSearchActivity.
		holder.imageView.setImageBitmap(ImageFileUtils.loadAssetBitmap(context, "home/home_small_module_" + position + ".png"));
		holder.titleView.setText(labels[position]);
		// The listener is replaced on every bind, because a recycled cell may now show a different
		// position.
		convertView.setOnClickListener(new PositionClickListener(this, position));
		return convertView;
	}
}
