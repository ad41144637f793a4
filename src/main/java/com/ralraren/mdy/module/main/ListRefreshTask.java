package com.ralraren.mdy.module.main;

final class ListRefreshTask implements Runnable {
	
	final BaseListActivity activity;
	private final boolean refresh;
	ListRefreshTask(BaseListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	public final void run()
    {
    	//如果显示emptyView则隐藏
    	activity.hideEmpty();
    	// Set before page because onDataLoaded reads both to choose replace or append.
    	activity.refreshing = refresh;
    	// For example, at page 2 pull-up loads 3. The page advances before loading, even if that
    	// load fails; onDataLoaded then steps it back.
    	activity.page = activity.refreshing ? activity.firstPage : activity.page + 1;
    	activity.loadData(activity.page);
    }
}
