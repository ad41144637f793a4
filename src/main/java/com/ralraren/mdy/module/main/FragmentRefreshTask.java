package com.ralraren.mdy.module.main;

final class FragmentRefreshTask implements Runnable {
	
	final BaseListFragment fragment;
	private final boolean refresh;
	FragmentRefreshTask(BaseListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}
	
	public final void run()
    {
    	//如果显示emptyView则隐藏
    	fragment.hideEmpty();
    	fragment.refreshing = refresh;
    	// Literal 0 must match firstPage in BaseListFragment. The page advances even if the load
    	// later fails; onDataLoaded then steps it back.
    	fragment.page = fragment.refreshing ? 0 : fragment.page + 1;
    	fragment.loadData(fragment.page);
    }
}
