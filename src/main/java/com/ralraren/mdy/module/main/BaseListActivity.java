/*
 * Abstract base for paged pull-to-refresh list screens. A pull posts a ListRefreshTask that resets
 * or advances page and calls the subclass's loadData. The subclass hands the result back to
 * onDataLoaded, which replaces or extends data, gives it to the list's BaseListAdapter and reports
 * empty, error and loaded states through showStatus. A BaseListInitializer posted from onCreate
 * wires the views, so the subclass must set refreshView before that task runs.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralraren.mdy.R;
import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.entities.BaseListResult;

import java.util.ArrayList;

public abstract class BaseListActivity<T extends BaseListResult<T>> extends BaseActivity { 

	protected int page;
	/**
	 * True when the current load came from a pull-down. It decides whether onDataLoaded replaces
	 * data, and whether a failure steps page back.
	 */
	protected boolean refreshing;
	
    public PullToRefreshListView refreshView;
    public ArrayList<T> data;
    protected LinearLayout emptyLayout;
    protected TextView emptyText;
    private StatusListener statusListener;
    
    protected final int firstPage = 0;
    
    // status 2 shows the empty/error view, status 1 means the list was loaded
    protected final void showStatus(int status, String tip) {
    	// A registered listener takes over all status reporting. Without one, only status 2
    	// changes anything, by showing the empty layout.
    	if(statusListener != null) {
    		statusListener.onStatusChanged(status, tip);
    	} else if(status == 2) {
    		emptyLayout.setVisibility(View.VISIBLE);
        	emptyText.setText(tip);
    	}
    }
    
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // The task is posted rather than run here so that it runs after the subclass's onCreate
        // returns, when the content view and refreshView exist.
        handler.post(new BaseListInitializer(this));
    }

    protected abstract void loadData(int page);
    
    

	/** 子类实现的代码 begin */
	protected abstract int getEmptyTipResId();
	/** 子类实现的代码 end */
    
    public final void onDataLoaded(T result)
    {
    	if(result.success()) {
            // For example, a pull-down at page 0, or the first result ever, replaces data; a
            // pull-up at page 3 appends to it.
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
            	showStatus(2, (TextUtils.isEmpty(tip) ? getString(R.string.list_empty_tip) : tip));
            }
            // An empty later page means there is nothing more to load, so only a toast is shown.
            if(page != firstPage && (result.items == null || result.items.size() == 0)) {
            	showToast(R.string.load_no_more_tip);
            }
        } else {
        	//请求失败
        	// A next page that failed is asked for again by the next pull-up.
        	if(!refreshing) {
        		page--;
        	}
        	// A status of -500 gets the fixed request-error tip instead of result.message().
        	if(result.status() == -500) {
        		showStatus(2, getString(R.string.request_error_tip));
        	} else {
        		showStatus(2, result.message());
        	}
        }
    	ListView listView = this.refreshView.getRefreshableView();
    	BaseListAdapter<T> adapter;
    	// A list with header or footer views wraps its adapter in a HeaderViewListAdapter, so the
    	// BaseListAdapter is unwrapped first.
    	if(listView.getAdapter() instanceof HeaderViewListAdapter) {
    		adapter = (BaseListAdapter<T>) ((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
    	} else {
        	adapter = (BaseListAdapter<T>) listView.getAdapter();
    	}
    	adapter.setData(this.data);
    	refreshView.onRefreshComplete();
    	DialogUtils.dismissProgressDialog();
    	showStatus(1, "");
    }
    
    protected final void setStatusListener(StatusListener statusListener) {
    	this.statusListener = statusListener;
    }
    
    public final void refresh(boolean refresh)
    {
    	handler.post(new ListRefreshTask(this, refresh));
    }
    
    protected final void hideEmpty() {
    	emptyLayout.setVisibility(View.GONE);
    }
    
    public final int getDataPosition(int position) {
        return position - refreshView.getRefreshableView().getHeaderViewsCount();
    }
    
}
