/*
 * List item for a group deal, with text fields for its image, title, required and current counts,
 * end date and description.
 */
package com.ralraren.mdy.entities;

public class TgCheFang extends BaseListResult<TgCheFang>{

	private static final long serialVersionUID = 7825389314164403382L;

					
	public String id;
	public String img;
	public String title;
	public String neednum;	 
	public String nownum;	 
	public String enddate;	 
	public String des;
	
	@Override
	public String toString() {
		return "TgCheFang [id=" + id + ", img=" + img + ", title=" + title
				+ ", neednum=" + neednum + ", nownum=" + nownum + ", enddate="
				+ enddate + ", des=" + des + "]";
	}

	
}
