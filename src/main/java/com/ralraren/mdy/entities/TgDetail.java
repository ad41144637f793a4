package com.ralraren.mdy.entities;

import java.util.ArrayList;

/**
 * Detail of one group-buy deal. It holds text fields, a favourite flag stored as an int, and the
 * shop, its comments and other deals. Helpers turn the "1"-valued flags into booleans.
 */
public class TgDetail extends BaseSingleResult<TgDetail> {

	private static final long serialVersionUID = 6500970481560283365L;

	public String id;// 团购编号
	public String picurl;// 列表图片地址
	public String title;// 标题
	public String sid;// 活动发起商家编号
	public String area_id;// 活动发起城市编号
	public String amount;// 团购卖出去的数量
	public String lamount;// 团购初始人数
	public String enddate;// 预定结束时间
	public String price;// 现价
	public String oldprice;// 原价
	public String detail;// 团购详细内容地址
	public String notice;// 团购须知内容地址
	public String views;// 浏览量
	public String sstuikuan;// 随时退款
	public String gqtuikuan;// 过期退款
	public String noyuyue;// 免预约
	public String max;// 每人最大限购数量
	/**
	 * 1 means favourite. setFav writes only 1 or 0, and isFav checks for 1.
	 */
	public int is_fav;
	public String rating;
	public String comment_num;

	public ShopDetailSingle shop_info;
	public ArrayList<Comment> comments;// tuan 评论
	public ArrayList<TgListEntity> other_tuan;

	/**
	 * Sets only title and price, so every other field stays null or 0. Because this is the only
	 * declared constructor, the class has no implicit no-argument constructor.
	 */
	public TgDetail(String title, String price) {
		this.title = title;
		this.price = price;
	}

	public boolean isFav() {
		return is_fav == 1;
	}

	public void setFav(boolean isFav) {
		is_fav = isFav ? 1 : 0;
	}

	/**
	 * This check and the two refund checks below are true only for the exact string "1". Null, "0"
	 * or any other text gives false.
	 */
	public boolean showMianyuyue() {
		return "1".equals(noyuyue);
	}

	public boolean supportGQ() {
		return "1".equals(gqtuikuan);
	}

	public boolean supportSS() {
		return "1".equals(sstuikuan);
	}

	@Override
	public String toString() {
		return "TgDetail [id=" + id + ", picurl=" + picurl + ", title=" + title
				+ ", sid=" + sid + ", area_id=" + area_id + ", amount="
				+ amount + ", lamount=" + lamount + ", enddate=" + enddate
				+ ", price=" + price + ", oldprice=" + oldprice + ", detail="
				+ detail + ", notice=" + notice + ", views=" + views
				+ ", sstuikuan=" + sstuikuan + ", gqtuikuan=" + gqtuikuan
				+ ", noyuyue=" + noyuyue + ", max=" + max + ", is_fav="
				+ is_fav + ", rating=" + rating + ", comment_num="
				+ comment_num + ", shop_info=" + shop_info + ", comments="
				+ comments + ", other_tuan=" + other_tuan + "]";
	}

}
