/*
 * Result base for the news endpoints. It adds a msg field and named status checks, and isOK simply
 * delegates to Base.success.
 */
package com.ralraren.mdy.entities;

/**
 * 资讯接口结果基类. 状态同 Base (1 成功, 404 未登录), 提示信息为 msg.
 */
public class InfoBaseResult extends Base {
	private static final long serialVersionUID = 4190336215307405262L;

	/**
	 * 提示信息
	 */
	public String msg;

	public boolean isUnLogin() {
		return 404 == statusCode;
	}

	public boolean isOK() {
		return success();
	}
}
