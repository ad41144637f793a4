/*
 * Builds the services menu: a fixed list of seven ServiceEntity entries, each pairing two strings
 * with the activity that serves it. The entries are shown in a grid through ServiceAdapter, and
 * taps are handled by ServiceItemClickListener.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.GridView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.entities.ServiceEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;

/**
 * 服务列表
 */
public class ServiceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_activity);
		getTitlebar().setTitle(R.string.title_service);
		// The list is rebuilt on each onCreate, so a recreated activity gets the same seven
		// entries.
		services = new ArrayList<ServiceEntity>();
		services.add(new ServiceEntity("yingxun", "东营影讯", MovieCinemaActivity.class));
		services.add(new ServiceEntity("wifi", "免费WIFI", WifiNearByActivity.class));
		services.add(new ServiceEntity("weizhang", "汽车违章", IllegalSearchActivity.class));
		services.add(new ServiceEntity("caipiao", "彩票查询", LotteryActivity.class));
		services.add(new ServiceEntity("tianqi", "天气预报", WeatherActivity.class));
		services.add(new ServiceEntity("kuaidi", "快递查询", ExpressSearchActivity.class));
		services.add(new ServiceEntity("dianhua", "常用电话", CommonTelActivity.class));

		// The list is filled before the adapter is made, so the adapter receives every entry from
		// the start.
		serviceGrid = (GridView) findViewById(R.id.home_grid);
		serviceGrid.setAdapter(new ServiceAdapter(this, services));
		serviceGrid.setOnItemClickListener(new ServiceItemClickListener(this));
	}

	GridView serviceGrid;
	ArrayList<ServiceEntity> services;

}
