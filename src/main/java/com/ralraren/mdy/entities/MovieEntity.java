/*
 * One movie held as a BaseListResult item, with its name, picture, type and a time_table of
 * MovieTime showings.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

public class MovieEntity extends BaseListResult<MovieEntity> {
	
	private static final long serialVersionUID = 4112286091047330659L;
	
	public String movie_name;
	
	public String movie_picture;
	
	public String movie_type;
	
	public ArrayList<MovieTime> time_table;

	@Override
	public String toString() {
		return "MovieEntity [movie_name=" + movie_name + ", movie_picture="
				+ movie_picture + ", movie_type=" + movie_type
				+ ", time_table=" + time_table + "]";
	}

	
}
