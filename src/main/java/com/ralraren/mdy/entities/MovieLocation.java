/*
 * Pairs lng and lat as strings, used as the location of a MovieCinema.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;

public class MovieLocation implements Serializable {
	
	private static final long serialVersionUID = 2861783283380645864L;
	
	public String lng;
	
	public String lat;

	@Override
	public String toString() {
		return "MovieLocation [lng=" + lng + ", lat=" + lat + "]";
	}
	
}
