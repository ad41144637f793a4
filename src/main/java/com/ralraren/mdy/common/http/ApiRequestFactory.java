/*
 * Builds the RestEntity objects that RestClient sends, one static method per backend action. Each
 * method makes a path ending in an .r action name and passes it to buildUrl. It then either
 * appends more query parameters with '&' or supplies a parameter map for a POST. buildUrl is the
 * shared step: an unsigned URL is just the host plus the path, and a signed URL also carries a
 * secretkey and a timestamp built from the action name, the current time and the saved user's uid.
 */
package com.ralraren.mdy.common.http;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.ralraren.mdy.SessionManager;
import com.ralraren.mdy.entities.RestEntity;
import com.ralraren.mdy.entities.User;
import com.ralraren.mdy.module.tg.TgDisplayOptions;
import com.ralraren.mdy.module.tg.util.Encryptor;

import java.util.HashMap;

public final class ApiRequestFactory {

    private static ApiRequestFactory instance;

    /**
     * Created on the first call and reused after that; every builder here is static, so the
     * instance holds no state.
     */
    public static ApiRequestFactory getInstance() {
        if (instance == null) {
            instance = new ApiRequestFactory();
        }

        return instance;
    }

    /**
     * 
     * @param td
     *            团购分类选项
     */
    public static RestEntity buildTuanListRequest(TgDisplayOptions td) {
        // Unsigned, so the slug may carry its own query string; each field of td is joined by
        // string concatenation, and a null field becomes the text null.
        String leadingStr = "/mtuan/list_tuan.r?" + "cid=" + td.categoryId + "&fid=" + td.subCategoryId + "&p=" + td.page + "&px="
                + td.sort + "&lat=" + td.latitude + "&lng=" + td.longitude + "&area_id=" + td.areaId;
        String url = buildUrl(leadingStr, false);
        return new RestEntity(Method.GET, url);
    }

    /**
     * 新建一个设置邀请人手机号的请求
     * 
     * @return 请求实体
     */
    public static RestEntity buildInviteRequest(String invitePhone) {
        String leadingStr = "/user/set_invite.r";
        String url = buildUrl(leadingStr, true);
        // A signed URL already ends in ?secretkey=…&timestamp=…, so extra parameters must start
        // with '&'; the phone passes through Uri.encode first.
        String nextStr = "&inv_phone=" + Uri.encode(invitePhone);
        url = url + nextStr;
        return new RestEntity(Method.GET, url);
    }

    /**
     * 创建一个登录的请求
     * 
     * @param phone
     *            手机号
     * @param password
     *            密码
     * @return 请求实体
     */
    public static RestEntity buildLoginRequest(String phone, String password) {
        String leadingStr = "/main/login.r";
        String urlPath = buildUrl(leadingStr, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // Only the password is passed through Encryptor.encrypt, and the phone is sent as given;
        // the login URL is unsigned.
        params.put("password", Encryptor.encrypt(password));
        return new RestEntity(Method.POST, urlPath, params);
    }

    /**
     * 创建一个请求保存用户资料
     * 
     * @param realName
     *            用户名，即真实姓名
     * @param nickName
     *            昵称
     * @param sex
     *            性别
     * @return 请求实体
     */
    public static RestEntity buildProfileRequest(String realName, String nickName, String sex) {
        String leadingSlug = "/user/profile.r";
        // Signed URL plus a POST form body; a null argument is stored in the map as a null value.
        String urlPath = buildUrl(leadingSlug, true);
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("realname", realName);
        params.put("nickname", nickName);
        params.put("sex", sex);
        return new RestEntity(Method.POST, urlPath, params);
    }

    /**
     * 通过资源路径相对于host的部分字符串生成一个完整的URL
     * 
     * @param leadingSlug
     *            资源路径（即URL中相对于host的部分字符串）
     * @param needUrlSign
     *            是否需要签名（主要用于需要登陆操作的请求，如收藏等）
     * @return 完整的URL
     */
    public static String buildUrl(String leadingSlug, boolean needUrlSign) {
        String urlPath;
        if (needUrlSign) {
            String host = "http://api.backend.example";

            // 获取已登录用户
            SessionManager sm = SessionManager.getInstance();
            User user = sm.getSavedUser();

            // 生成UNIX时间戳
            long timestamp = System.currentTimeMillis() / 1000L;

            // 生成urlSigner
            String uid = "";
            // With no saved user the uid stays empty, so a signature is still made, just without a
            // user part.
            if (user != null) {
                uid = user.uid;
            }
            // The action name is the text between the last '/' and the last '.r'. For
            // /user/set_invite.r, start = 5 + 1 = 6 and end = 16, giving set_invite. A slug
            // without .r gives end = -1, and substring then throws
            // StringIndexOutOfBoundsException. Signed slugs must therefore end in .r and carry no
            // query of their own.
            int start = leadingSlug.lastIndexOf("/") + 1;
            int end = leadingSlug.lastIndexOf(".r");
            String operator = leadingSlug.substring(start, end);
            // Seconds timestamp, a fixed literal, the action name and the uid are joined in that
            // order; the same timestamp value is also sent as the timestamp parameter.
            String signStr = String.valueOf(timestamp) + "SIGN_SALT" + operator + uid;
            String urlSign = "?" + "secretkey=" + Encryptor.encrypt(signStr) + "&timestamp=" + timestamp;
            urlPath = host + leadingSlug + urlSign;
        } else {
            urlPath = "http://api.backend.example" + leadingSlug;
        }

        return urlPath;
    }

    /**
     * 删除一个收藏
     * 
     * @param shopId 商家ID
     * @return 请求实体
     */
    public static RestEntity buildDelShopFavRequest(String shopId) {
        String leadingSlug = "/user/del_fav.r";
        String urlPath = buildUrl(leadingSlug, true);

        // Shares /user/del_fav.r with buildDelTuanFavRequest; only the shopid or tuanid parameter
        // tells the two apart.
        urlPath += "&shopid=" + shopId;

        return new RestEntity(Method.GET, urlPath);
    }

    /**
     * 获取商家图片
     * 
     * @param grouponType
     *            商家类型
     * @param grouponId
     *            商家ID
     * @return 请求实体
     */
    public static RestEntity buildPicsRequest(String grouponType, String grouponId) {
        String path = "/groupon/get_pics.r?type=" + grouponType + "&id=" + grouponId;
        String url = buildUrl(path, false);
        return new RestEntity(Method.GET, url);
    }

    /* 提交团购购买的请求 */
    public static RestEntity buildGrouponSubRequest(String type, String tuanId, String price) {
        String path = "/groupon/groupon_sub.r";
        String urlPath = ApiRequestFactory.buildUrl(path, true);
        urlPath += ("&type=" + type + "&tuanid=" + tuanId + "&price=" + price);
        return new RestEntity(Method.GET, urlPath);
    }

    /**
     * 收藏一则笑话
     * 
     * @param jokeId 笑话ID
     * @param isFav 收藏还是取消收藏
     * @return 请求实体
     */
    public static RestEntity buildJokeFavRequest(String jokeId, boolean isFav) {
        // Adding and deleting yield different action names, so the two produce different
        // signatures.
        String leadingSlug = isFav ? "/joke/joke_add_fav.r" : "/joke/joke_del_fav.r";
        String urlPath = buildUrl(leadingSlug, true);

        urlPath += ("&jid=" + jokeId);

        return new RestEntity(Method.GET, urlPath);
    }

    /**
     * 删除一个收藏
     * 
     * @param tuanId 团购ID
     * @return 请求实体
     */
    public static RestEntity buildDelTuanFavRequest(String tuanId) {
        String leadingSlug = "/user/del_fav.r";
        String urlPath = buildUrl(leadingSlug, true);

        urlPath += "&tuanid=" + tuanId;

        return new RestEntity(Method.GET, urlPath);
    }

    /**
     * 新建一个彩票相关的请求
     * 
     * @param type
     *            彩票的类型
     * @return 请求实体
     */
    public static RestEntity buildLotteryRequest(String type) {
        String urlPath = "/serv/lottery.r";

        // TextUtils.isEmpty is true for both null and "", so a missing type requests
        // /serv/lottery.r with no query.
        if (!TextUtils.isEmpty(type)) {
            urlPath += ("?type=" + type);
        }

        return new RestEntity(Method.GET, buildUrl(urlPath, false));
    }
}
