/*
 * Adapter base that holds the item list. setItems stores the caller's list reference itself and
 * refreshes the view; setData does the same.
 */
package com.ralraren.mdy.module.main;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 列表适配器基类，子类直接读取items
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected ArrayList<T> items;

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<T> data) {
        setItems(data);
    }
}
