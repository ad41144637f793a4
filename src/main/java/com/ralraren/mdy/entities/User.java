/*
 * Account and profile of a user. Helpers reset the profile, build an avatar address from a uid,
 * and copy profile fields from another User.
 */
package com.ralraren.mdy.entities;

import com.ralraren.mdy.url.UrlHelper;

public class User extends BaseSingleResult<User>{

	private static final long serialVersionUID = -7747026563326375001L;

	public String username;// 账号
	public String password;// 密码
	public String uid;//用户信息 uid	
	public String realname;//用户信息 realname	
	public String nickname;//用户信息 昵称	
	public String sex;//性别 1男
	public String age;//年龄	
	public String address;//地址	
	/**
	 * Starts as "0", but clear sets it to "", so a cleared user does not match a fresh one.
	 */
	public String time_lastupdate = "0";//修改资料时间
	
	public void setUserNameAndPsd(String userName,String password){
		this.username = userName;
		this.password = password;
	}
	
	/**
	 * 清空数据
	 */
	public void clear(){
		// Empties uid and the profile fields; username and password are kept.
		uid = "";//用户信息 uid	
		realname = "";//用户信息 realname	
		nickname = "";//用户信息 昵称	
		sex = "";//性别
		age = "";//年龄	
		address = "";//地址	
		time_lastupdate = "";//修改资料时间
	}
	
	/**
	 * @return 返回头像地址
	 */
	public String getAvatarPath(){
		// For uid "42", the path passed to UrlHelper.buildUrl is "files/avatar/42.png".
		return UrlHelper.buildUrl("files/avatar/" + uid + ".png");
	}
	
	/**
	 * @return 返回头像地址
	 */
	public static String getAvatarPath(String uid){
		return UrlHelper.buildUrl("files/avatar/" + uid + ".png");
	}
	
	/**
	 * @return 是否为男性
	 */
	public boolean isMale(){		
		return "1".equals(sex);
	}
	
	public void updateUser(User user){
		// Copies profile fields only; uid, username and password stay as they were. A null
		// argument throws NullPointerException.
		realname = user.realname;
		nickname = user.nickname;
		sex = user.sex;
		age = user.age;
		address = user.address;
		time_lastupdate = user.time_lastupdate;
	}

	@Override
	public String toString() {
		return "User [username=" + username + ", password=" + password
				+ ", uid=" + uid + ", realname=" + realname + ", nickname="
				+ nickname + ", sex=" + sex + ", age=" + age + ", address="
				+ address + ", time_lastupdate=" + time_lastupdate + "]";
	}

}
