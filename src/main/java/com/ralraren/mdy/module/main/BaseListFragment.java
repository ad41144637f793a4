/*
 * Abstract base for paged pull-to-refresh list fragments, following the same cycle as
 * BaseListActivity. FragmentRefreshTask sets page and refreshing and then calls loadData. The
 * subclass returns the result through onDataLoaded, which replaces or extends data and hands it to
 * the adapter found by getAdapter. Failures with status -500 show the empty view with an error
 * tip; other failures only toast the message. A FragmentInitTask posted from onViewCreated wires
 * the views after the fragment's view exists.
 */
package com.ralraren.mdy.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.BaseListResult;
import com.ralraren.mdy.module.map.MapFragment;

import java.util.ArrayList;

public abstract class BaseListFragment<T extends BaseListResult<T>> extends MapFragment { 

	protected int page;
	protected boolean refreshing;
	
    protected PullToRefreshListView refreshView;
    public ArrayList<T> data;
    protected LinearLayout emptyLayout;
    protected TextView emptyText;
    
    private final int firstPage = 0;
    Handler handler = new Handler();

    /** 子类实现 begin */
	protected abstract void loadData(int page);
	protected abstract int getEmptyTipResId();
	/** 子类实现 end */
    
    public final void onDataLoaded(T result)
    {
    	if(result.success()) {
            // A first-page refresh, or the first result, replaces data. A null item list becomes
            // an empty one, so data is not null after a success.
            if((page == firstPage && refreshing) || data == null) {
    			result.items = result.items == null ? new ArrayList<T>() : result.items;
            	this.data = result.items;
            } else {
            	if(result.items != null) {
            		this.data.addAll(result.items);
            	}
            }
            if(this.data == null || this.data.size() == 0) {
            	//显示emptyView
            	String tip = getString(getEmptyTipResId());
            	showEmpty((TextUtils.isEmpty(tip) ? getString(R.string.list_empty_tip) : tip));
            }
        } else {
        	//请求失败
        	// A next page that failed is asked for again by the next pull-up.
        	if(!refreshing) {
        		page--;
        	}
        	if(result.status() == -500) {
        		showEmpty(getString(R.string.request_error_tip));
        	} else {
        		showToast(result.message());
        	}
        }
        // This step runs after both success and failure, so the adapter is updated and the pull
        // indicator is reset even when a load fails.
        getAdapter().setData(this.data);
    	refreshView.onRefreshComplete();
    	DialogUtils.dismissProgressDialog();
    }
    
    public final void showToast(String text) {
		if(!TextUtils.isEmpty(text)){
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
		}
	}
    
    public final void refresh(boolean refresh)
    {
    	handler.post(new FragmentRefreshTask(this, refresh));
    }
    
    public final int getDataPosition(int position) {
        return position - this.refreshView.getRefreshableView().getHeaderViewsCount();
    }
    
    /**
     * Shows or hides the empty view according to the current size of data, then redraws the list,
     * without loading anything.
     */
    public final void updateEmptyState() {
    	if(this.data == null || this.data.size() == 0) {
        	//显示emptyView
        	String tip = getString(getEmptyTipResId());
        	showEmpty((TextUtils.isEmpty(tip) ? getString(R.string.list_empty_tip) : tip));
        } else {
        	hideEmpty();
        }
    	getAdapter().notifyDataSetChanged();
    }
    
    private void showEmpty(String tipText) {
    	emptyLayout.setVisibility(View.VISIBLE);
    	emptyText.setText(tipText);
    }
    
    protected final void hideEmpty() {
    	emptyLayout.setVisibility(View.GONE);
    }
    
    /**
     * When header or footer views are added, the list wraps its adapter in a
     * HeaderViewListAdapter, and the BaseListAdapter is unwrapped from it.
     */
    @SuppressWarnings("unchecked")
	public final BaseListAdapter<T> getAdapter() {
    	ListView listView = this.refreshView.getRefreshableView();
    	BaseListAdapter<T> adapter;
    	if(listView.getAdapter() instanceof HeaderViewListAdapter) {
    		adapter = (BaseListAdapter<T>) ((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
    	} else {
        	adapter = (BaseListAdapter<T>) listView.getAdapter();
    	}
        return adapter;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// Posted so that the wiring runs after onViewCreated returns; a subclass that sets
    	// refreshView after calling super still has it set in time.
    	handler.post(new FragmentInitTask(this));
    }
    
}
