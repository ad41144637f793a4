/*
 * Parses a JSON array of cinemas into list, building each element with the shared Gson instance.
 * The constructed object serves only as a holder. Its own uid, name and other fields stay unset,
 * while each list element is a separately parsed MovieCinema.
 */
package com.ralraren.mdy.entities;

import com.ralraren.mdy.NetworkManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieCinema implements Serializable {
	
	private static final long serialVersionUID = -4193304172820063426L;
	
	public String uid;
	
	public String name;
	
	public String telephone;
	
	public MovieLocation location;
	
	public String address;
	
	public String distance;
	
	public ArrayList<MovieCinema> list;
	
	public MovieCinema(String string) {
		JSONArray arrObject;
		try {
			// If the string is not a JSON array, this throws before list is created, leaving list
			// null. A failure on a later element keeps the cinemas already added.
			arrObject = new JSONArray(string);
			list = new ArrayList<MovieCinema>();
			int len = arrObject.length();
			for(int i = 0; i< len; i++) {
				JSONObject jsobject = arrObject.getJSONObject(i);
				MovieCinema mCinema = NetworkManager.getInstance().getGson().fromJson(jsobject.toString(), MovieCinema.class);
				list.add(mCinema);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return "MovieCinema [uid=" + uid + ", name=" + name + ", telephone="
				+ telephone + ", location=" + location + ", address="
				+ address + ", distance=" + distance + ", list=" + list + "]";
	}
	
}
