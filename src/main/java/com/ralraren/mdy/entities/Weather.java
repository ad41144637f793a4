package com.ralraren.mdy.entities;

/**
 * 城市当天的天气
 */
public class Weather extends BaseListResult<Weather> {
	
	private static final long serialVersionUID = 8012426753532645819L;
	
	/**
	 * 示例：星期四 2014-09-18实时：29℃
	 */
	public String date;
	
	public String dayPictureUrl;
	
	public String nightPictureUrl;
	
	/**
	 * 示例：晴
	 */
	public String weather;
	
	/**
	 * 示例：无持续风向微风
	 */
	public String wind;
	
	/**
	 * 示例：40 ~ 25℃
	 */
	public String temperature;
	
	/**
	 * 获取日期，示例：2014-09-18
	 */
	public String getDate() {
		// Returns the text after the first space up to the next space or 实时, so "A B C" and
		// "A B实时C" give "B". The method throws if date is null.
		return date.substring(date.indexOf(" ") + 1).split(" |实时")[0];
	}
	
	/**
	 * 获取周日期，示例：星期二
	 */
	public String getDayOfWeek() {
		// Text before the first space. It throws if date has no space.
		return date.substring(0, date.indexOf(" "));
	}
	
	/**
	 * 获取实时温度，示例：29°
	 */
	public String getCurrentTem() {
		// Text between the last full-width colon and the last ℃. For "...实时：29℃" this gives "29",
		// returned as "29°".
		return date.substring(date.lastIndexOf("：") + 1, date.lastIndexOf("℃")) + "°";
	}
	
	/**
	 * 获取最高温度，示例：40°
	 */
	public String getMaxTem() {
		// For "40 ~ 25℃" this takes the text before the first space, "40", and returns "40°". It
		// throws if temperature has no space.
		return temperature.substring(0, temperature.indexOf(" ")) + "°";
	}
	
	/**
	 * 获取最低温度，示例：25°
	 */
	public String getMinTem() {
		// For "40 ~ 25℃" this takes the text from the last space to the last ℃, "25", and returns
		// "25°". Both the space and ℃ must be present.
		return temperature.substring(temperature.lastIndexOf(" ") + 1, temperature.lastIndexOf("℃")) + "°";
	}

	@Override
	public String toString() {
		return "Weather [date=" + date + ", dayPictureUrl=" + dayPictureUrl
				+ ", nightPictureUrl=" + nightPictureUrl + ", weather="
				+ weather + ", wind=" + wind + ", temperature=" + temperature
				+ ", d=" + items + ", s=" + statusCode
				+ ", i=" + i + "]";
	}
	
}
