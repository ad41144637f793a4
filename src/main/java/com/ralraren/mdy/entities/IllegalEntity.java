/*
 * Parses a response into status fields and a list of per-car records. The constructor hands the
 * raw JSON to setJsonData. That method reads "s" and "i" first. Only when success() sees "s" equal
 * to "1" does it walk object "d" for numbered records. Each record is a JSON array that
 * ViolationCar reads by position. Parse errors are printed and leave whatever fields were already
 * set.
 */
package com.ralraren.mdy.entities;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IllegalEntity extends Base {

	private static final long serialVersionUID = -5917193135008817679L;
	
	public String i;
	
	public String s;
	
	public ArrayList<ViolationCar> list;

	public IllegalEntity(String json) {
		setJsonData(json);
		toString();
	}

	public void setJsonData(String json) {
		try {
			JSONObject root = new JSONObject(json);
			if(!root.isNull("s")){
				s = root.getString("s");
			}
			
			if(!root.isNull("i")){
				i = root.getString("i");
			}
			
			// If "d" is absent here, getJSONObject throws before list is created, so list stays
			// null rather than empty.
			if(success()){
				JSONObject data = root.getJSONObject("d");
				list = new ArrayList<ViolationCar>();
				// records are keyed weizhang0, weizhang1, ... until the first missing one
				int j=0;
				// isNull is also true for an explicit JSON null. So keys weizhang0, weizhang1 and
				// weizhang3 yield two records, and weizhang3 is never reached.
				while(!data.isNull("weizhang" + j)){
					list.add(new ViolationCar(data.getJSONArray("weizhang"+j)));
					j++;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean success() {
		return "1".equals(s);
	}

	@Override
	public String toString() {
		return "IllegalEntity [s=" + s + ", i=" + i + ", infos="
				+ list + "]";
	}

	public class ViolationCar implements Serializable{

		private static final long serialVersionUID = 1527794419069573580L;
		
		public String car_number;
		
		public String date;
		
		public String time;
		
		public String status; 
		
		public String content;
		
		public String description;
		
		public String address;

		public String integral;
		
		/**
		 * Fields map to array positions 0 to 7 in the order assigned. A shorter array throws at
		 * the first missing index, leaving that field and every later one null.
		 */
		public ViolationCar(JSONArray array){
			try {
				car_number = array.getString(0);
				date = array.getString(1);
				time = array.getString(2);
				status = array.getString(3);
				content = array.getString(4);
				description = array.getString(5);
				address = array.getString(6);
				integral = array.getString(7);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public String toString() {
			return "ViolationCar [car_number=" + car_number + ", date=" + date
					+ ", time=" + time + ", status=" + status + ", content="
					+ content + ", description=" + description + ", address="
					+ address + ", integral=" + integral + "]";
		}
		
	}

}
