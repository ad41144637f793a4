/*
 * Shows a phone directory read from the tel.txt asset. The parsed entity holds groups, each with a
 * title and entries. onCreate flattens them into one list in which each group's header row comes
 * before its entries, and the same list backs both the adapter and the click listener.
 */
package com.ralraren.mdy.module.service;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.AssetUtils;
import com.ralraren.mdy.entities.TelEntity;
import com.ralraren.mdy.module.main.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CommonTelActivity extends BaseActivity {
    ListView listView;
    ArrayList<TelEntity> telList;
    AdapterView.OnItemClickListener itemClickListener = new CommonTelItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        getTitlebar().setTitle(R.string.service_commontel);
        String telText = AssetUtils.readAssetText(this, "tel.txt");
        this.listView = (ListView) findViewById(R.id.list_view);
        TelEntity telEntity = new TelEntity(telText);
        ArrayList<TelEntity> rows = new ArrayList<>();
        Iterator<TelEntity> it = telEntity.list.iterator();
        while (it.hasNext()) {
            TelEntity group = it.next();
            // Header rows carry the group title with "0" as the second value; groups A with two
            // entries and B with one give five rows: A, a1, a2, B, b1.
            rows.add(new TelEntity(group.title, "0"));
            Iterator<TelEntity> it2 = group.list.iterator();
            while (it2.hasNext()) {
                rows.add(it2.next());
            }
        }
        this.telList = rows;
        this.listView.setAdapter(new TelAdapter(this, this.telList));
        this.listView.setOnItemClickListener(this.itemClickListener);
    }
}
