package com.ralraren.mdy.module.main;

final class FragmentRefreshTask implements Runnable {
	
	final BaseListFragment activity;
	private final boolean refresh;
	FragmentRefreshTask(BaseListFragment activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	public final void run()
    {
    	//如果显示emptyView则隐藏
    	activity.hideEmpty();
    	activity.refreshing = refresh;
    	// Literal 0 must match firstPage in BaseListFragment. The page advances even if the load
    	// later fails; onDataLoaded then steps it back.
    	activity.page = activity.refreshing ? 0 : activity.page + 1;
    	activity.loadData(activity.page);
    }
}
