/*
 * Wraps SpUtil with static setters and getters that store the user's login state, session id,
 * profile fields and saved credentials under fixed string keys. Each setter writes one key. Each
 * getter reads it back, passing "" or false as the default and casting the result to String or
 * boolean. Two bulk methods, saveUserPartData and SaveUserInfos, first remove their own set of
 * keys and then write new values, so values set through single setters before them may be erased.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;

/*
* 这个工具类是对sharedpreference的工具类的一次封装,目的是更方便的拿到用户数据的封装工具类 全部都是静态方法
*
* */
public class UserDataUtil {
    /*
    * 登陆状体
    * */
    public static void setIsLogin(Context context, boolean isLogin) {

        SpUtil.put(context, "isLogin", isLogin);
    }

    /**
     * Maps the login flag to a number: 1 when getIsLogin returns true, 0 otherwise.
     */
    public static int getTourists(Context context) {
        return UserDataUtil.getIsLogin(context) ? 1 : 0;
    }

    public static boolean getIsLogin(Context context) {
        // The cast unboxes the stored value, so this key must hold a Boolean, as setIsLogin and
        // both bulk methods write it.
        boolean isLogin = (boolean) SpUtil.get(context, "isLogin", false);
        return isLogin;
    }

    /*
    * sid安全校验
    * */
    public static void setSid(Context context, String sid) {
        SpUtil.put(context, "sid", sid);
    }

    /*
    * 获取用户唯一表示
    * */
    public static void setUcuid(Context context, String ucuid) {
        SpUtil.put(context, "ucuid", ucuid);
    }

    /**
     * The String casts in these getters rely on the setters having written Strings under the same
     * keys.
     */
    public static String getSid(Context context) {
        String sid = (String) SpUtil.get(context, "sid", "");
        return sid;
    }

    public static String getUcuid(Context context) {
        String ucuid = (String) SpUtil.get(context, "ucuid", "");
        return ucuid;
    }


    /*
    * 用户昵称
    * */
    public static void setNickName(Context context, String nickname) {
        SpUtil.put(context, "nickname", nickname);
    }

    public static String getNickName(Context context) {
        String nickname = (String) SpUtil.get(context, "nickname", "");
        return nickname;
    }


    /*
    * 用户手机号
    * */
    public static void setPhone(Context context, String phone) {
        SpUtil.put(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        String phone = (String) SpUtil.get(context, "phone", "");
        return phone;
    }

    /*
    * 用户邮箱
    * */
    public static void setEmail(Context context, String email) {
        SpUtil.put(context, "email", email);
    }

    public static String getEmail(Context context) {
        String email = (String) SpUtil.get(context, "email", "");
        return email;
    }


    /*
    * 用户头像
    * */

    public static void setUserImg(Context context, String img) {
        SpUtil.put(context, "userImg", img);
    }

    public static String getUserImg(Context context) {
        String userImg = (String) SpUtil.get(context, "userImg", "");
        return userImg;
    }


    public static void setIsRemember(Context context, boolean isRemember) {
        SpUtil.put(context, "isRemember", isRemember);
    }

    public static boolean getIsRemember(Context context) {
        boolean isRemember = (boolean) SpUtil.get(context, "isRemember", false);
        return isRemember;
    }

    /*
    * 取得是否点击Guideactivity的状态
    * */
    public static boolean getIsGuideEnter(Context context) {
        boolean isGuideEnter = (boolean) SpUtil.get(context, "isGuideEnter", false);
        return isGuideEnter;
    }

    public static void setIsGuideEnter(Context context, boolean isGuideEnter) {
        SpUtil.put(context, "isGuideEnter", isGuideEnter);
    }

    /*
  * 保存部分用户数据的静态方法
  * */
    public static void saveUserPartData(Context context, String email, String userImg, String nickname, String phone, boolean isLogin) {
        //     首先要做的是保存前先清空数据
        clearUserPartData(context);
//        保存用户的数据
        SpUtil.put(context, "email", email);
        // The clear step before this also removes ucuid and uid, and neither is written back.
        // getUcuid therefore returns its default until setUcuid is called again after this method.
        SpUtil.put(context, "userImg", userImg);
        SpUtil.put(context, "nickname", nickname);
        SpUtil.put(context, "phone", phone);
        SpUtil.put(context, "isLogin", isLogin);
    }

    /*
    * 清空部分用户数据
    * */
    public static void clearUserPartData(Context context) {
        //   清空登录状态
        SpUtil.removeValueByKey(context, "isLogin");
//        清空uid
        SpUtil.removeValueByKey(context, "uid");
        //        清空nickName
        SpUtil.removeValueByKey(context, "nickname");
        //        清空手机号
        SpUtil.removeValueByKey(context, "phone");
        //        清空email
        SpUtil.removeValueByKey(context, "email");
        //        清空用户头像
        SpUtil.removeValueByKey(context, "userImg");
//        清空用户唯一id
        SpUtil.removeValueByKey(context, "ucuid");
    }


    // 用户名
    public static void setUserName(Context context, String username) {
        // username is removed by clearData but not by clearUserPartData.
        SpUtil.put(context, "username", username);
    }

    public static String getUserName(Context context) {
        String username = (String) SpUtil.get(context, "username", "");
        return username;
    }


    // 用户密码
    public static void setPassword(Context context, String password) {
        SpUtil.put(context, "password", password);
    }

    public static String getPassword(Context context) {
        String password = (String) SpUtil.get(context, "password", "");
        return password;
    }


    // 用户id
    public static void setUserId(Context context, String user_id) {
        // Stored under user_id, a key that neither clear method removes.
        SpUtil.put(context, "user_id", user_id);
    }

    public static String getUserID(Context context) {
        String user_id = (String) SpUtil.get(context, "user_id", "");
        return user_id;
    }


    /**
     * Clears through clearData, then always marks the user as logged in. The picture goes under
     * is_img, not the userImg key that getUserImg reads. phone, sid, ucuid and user_id are left as
     * they were.
     */
    public static void SaveUserInfos(Context context, String email, String is_img, String nickname, String username) {
        //     首先要做的是保存前先清空数据
        clearData(context);
        SpUtil.put(context, "isLogin", true);
        SpUtil.put(context, "nickname", nickname);
        SpUtil.put(context, "username", username);
        SpUtil.put(context, "email", email);
        SpUtil.put(context, "is_img", is_img);
    }

    /**
     * Removes exactly the five keys SaveUserInfos writes, through SpUtil.remove rather than the
     * removeValueByKey used by clearUserPartData.
     */
    public static void clearData(Context context) {
        //     清空用户数据
        SpUtil.remove(context, "isLogin");
        SpUtil.remove(context, "nickname");
        SpUtil.remove(context, "username");
        SpUtil.remove(context, "email");
        SpUtil.remove(context, "is_img");
    }
}
