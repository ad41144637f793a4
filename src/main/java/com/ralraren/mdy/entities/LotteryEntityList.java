/*
 * One result of a single game, held as a BaseListResult item.
 */
package com.ralraren.mdy.entities;

public class LotteryEntityList extends BaseListResult<LotteryEntityList> {
	
	private static final long serialVersionUID = 4268197989400349390L;
	
	public String expect;
	
	public String opencode;
	
	public String opentime;
	
	public String getDateString() {
		// Wraps the issue number for display, e.g. expect "123" gives "第123期". A null expect shows
		// as "第null期".
		return "第" + expect + "期";
	}

	@Override
	public String toString() {
		return "LotteryEntityList [expect=" + expect + ", opencode="
				+ opencode + ", opentime=" + opentime + ", d=" + items + ", s="
				+ statusCode + ", i=" + i + "]";
	}
	
}
