/*
 * Builds a two-level list of phone entries from a JSON array string. Each top-level element
 * becomes a group with a title and its own list of entries, each holding a title and a tel.
 */
package com.ralraren.mdy.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelEntity {
	
	public String title;
	public String tel;
	public ArrayList<TelEntity> list;
	
	public TelEntity(){}
	
	public TelEntity(String title, String tel){
		this.title = title;
		this.tel = tel;
	}
	
	
	public TelEntity(String telEntityJson){
		setData(telEntityJson);
	}
	
	/**
	 * True only when tel is exactly "0". Top-level groups built by setData never get a tel, so
	 * this is false for them.
	 */
	public boolean isTitle(){
		return "0".equals(tel);
	}
	
	private void setData(String telEntityJson){
		JSONArray telEntityArray;
		try {
			telEntityArray = new JSONArray(telEntityJson);
		
			int telEntityArrayLength = telEntityArray.length();
			this.list = new ArrayList<TelEntity>();
			for(int i = 0 ; i < telEntityArrayLength ; ++i){
				TelEntity te = new TelEntity();
				JSONObject telEntityObj = telEntityArray.getJSONObject(i);
				// isNull is true for a missing key as well as for a JSON null, so absent fields
				// stay null instead of failing the parse.
				if(!telEntityObj.isNull("title")){
					te.title = telEntityObj.getString("title");
				}
				if(!telEntityObj.isNull("list")){
					te.list = new ArrayList<TelEntity>();
					JSONArray teArray = telEntityObj.getJSONArray("list");
					int teArrayLength = teArray.length();
					for(int d = 0 ; d < teArrayLength ; ++d){
						TelEntity teSub = new TelEntity();
						JSONObject teObj = teArray.getJSONObject(d);
						if(!teObj.isNull("title")){
							teSub.title = teObj.getString("title");
						}
						if(!teObj.isNull("tel")){
							teSub.tel = teObj.getString("tel");
						}
						te.list.add(teSub);
					}
				}
				this.list.add(te);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
