/*
 * Holds the server addresses the app calls, as constants and as static methods that return or
 * build them. Most REST paths are appended to one of two hosts: BASE_URL for course, order and
 * setting calls, and LOGIN_REGISTER_URL for account and third-party login calls. Live chat, media,
 * video, report and a few account addresses are written out in full. The methods with parameters
 * build request addresses by plain string concatenation, putting session and room identifiers into
 * query strings or path segments.
 */
package com.pelvavex.yidongzixishi.util;

public class UrlUtil {
    /**
     * Both host constants, and the static final fields joined from them, are compile-time
     * constants. Java copies their values into calling classes, so those classes must be
     * recompiled when a host changes.
     */
    public static final String BASE_URL = "http://api.example";
    public static final String LOGIN_REGISTER_URL = "http://auth.example";
    //首页直播回看
    public static final String livetoday = BASE_URL + "/app_index_v1/index_zhibo/";
    //登录接口
    public static final String login = LOGIN_REGISTER_URL + "/app_user/user_login/";
    //注册接口
    public static final String registers = LOGIN_REGISTER_URL + "/app_user/register/";
    //获取SID的接口
    public static final String sid = LOGIN_REGISTER_URL + "/app_user/get_session_id/";
    //忘记密码获取验证码
    public static final String getVerificationCode = LOGIN_REGISTER_URL + "/app_user/verification_sms_code/";
    //忘记密码  找回密码接口
    public static final String getFindbackPwd = LOGIN_REGISTER_URL + "/app_user/reset_password/";


    /**
     * These four fields are not final, so any code can reassign them, and every later reader then
     * sees the new address.
     */
    public static String getRoomPassword = "http://live.example/appchat/passwords/";
    //获取图片的网址
    public static String treacherImg = "http://media.example/files/";
    //退出Socket
    public static String getExitRoom = "http://live.example/appchat/outuser/";
    /**
     * Spells out the same host as LOGIN_REGISTER_URL instead of using it, so changing that
     * constant does not move this address.
     */
    public static String getExitApp = "http://auth.example/app_user/logout/";
    //获取分类列表
    public static final String getCourseCategory = BASE_URL + "/app_lesson_v1/lesson_get_course_list/";
    //获取分类课程的详情
    public static final String getCourseDetail = BASE_URL + "/app_course_v1/course_get_info/";
    //获取课程搜索列表
    public static final String search_course = BASE_URL + "/app_course_v1/course_get_list/";

    /**
     * Returns the same address as search_course.
     */
    public static final String courseInfo() {
        return BASE_URL + "/app_course_v1/course_get_list/";
    }

    /**
     * Builds the announcement query on the same path that getGonggaoUrl returns, with the session
     * id and room id as the two query values.
     */
    public static String living_room_gonggao(String php_new_123sid, String cid) {
        return "http://live.example/appchat/getannouncement/?php_new_123sid=" + php_new_123sid + "&cid=" + cid;
    }

    public static final String socketUrl(String socketUrl, String cid, String sid) {
        return "ws://" + socketUrl + "/?id=" + cid + "&sid=" + sid + "&uc=app-" + sid;
    }

    public static final String pollSocketUrl(String socketUrl, String cid, String sid) {
        return "ws://" + socketUrl + "/?id=" + cid + "&uc=app-" + sid + "&tl=l";
    }

    //    获取弹幕列表的接口
    public static String getDanMuListData(String cid) {
        // Only cid varies. The page and the other path segments are fixed, so every call asks for
        // the same first page.
        return "http://live.example/chat3/getlist/cid/" + cid + "/page/1/textid/0/teacher/0";
    }

    //    发送弹幕的接口
    public static final String sendDanMuData(String sid) {
        // sid becomes a path segment, and the trailing slash after it is part of the address.
        return "http://live.example/chat3/insert/php_new_vs/2/php_new_123sid/" + sid + "/";
    }

    public static String getChargeCourseUrl() {
        return BASE_URL + "/app_order_v1/order_add/";
    }
    public static String getChargeCourseNewUrl() {
        // Differs from getChargeCourseUrl only by the _2 order path on the same host.
        return BASE_URL + "/app_order_v1/order_add_2/";
    }
    public static String getFreeCourseUrl() {
        return BASE_URL + "/app_order_v1/add_zero_order/";
    }

    /*    支付宝支付*/
    public static String payMoney() {
        return BASE_URL + "/app_order_v1/get_pay_info/";
    }

    //微信支付生成订单
    public static String payMoneyWechart() {
        return BASE_URL + "/app_order_v1/create_wx_pay_order/";
    }


    public static String getM3uUrl() {
        return "http://video.example/app_lesson_v1/lesson_get_info/";
    }

    //*********************第三方登录*************

    //    第三方登录接口地址
    public static String getThirdLoginUrl() {
        return LOGIN_REGISTER_URL + "/app_thirdparty/login/";
    }

    //   是否需要绑定手机接口地址
    public static String getisBindUrl() {
        return LOGIN_REGISTER_URL + "/app_thirdparty/verify_phone/";
    }

    //    首次绑定带有登录功能的接口地址
    public static String getRegisterBindUrl() {
        return LOGIN_REGISTER_URL + "/app_thirdparty/register/";
    }

    //    第三方绑定地址
    public static String getBindUrl() {
        return LOGIN_REGISTER_URL + "/app_thirdparty/binding/";
    }

    public static String getGonggaoUrl() {
        return "http://live.example/appchat/getannouncement/";
    }

    /*********************直播*************************/
    public static String getCidData2() {
        return "http://live.example/appchat/indexnew/";
    }


    public static String getErrorMsgUrl() {

        // The only https address in this class, on its own host rather than either base host.
        return "https://report.example/phone_api/return_url4.php";

    }

    /*
     * 课程资料下载
     * */
    public static String getDownMaterialUrl() {
        return BASE_URL + "/app_material_v1/material_get_list/";
    }
    public static String getAdpages() {
        return BASE_URL + "/app_index_v1/start_ad/";
    }

    public static final String myCourse = BASE_URL + "/app_course_v1/course_get_users_2/";
    public static final String myVipCourse = BASE_URL + "/app_course_v1/my_svip_courses/";
    public static final String getCoursePackage = BASE_URL + "/app_course_v1/course_get_package_list/";
    //    获取省市区列表
    public static final String area = BASE_URL + "/app_setting_v1/setting_get_area/";

    //    获取考试类型列表
    public static final String exam_type = BASE_URL + "/app_setting_v1/setting_get_examtype/";

    //    我的订单、订单详情、发送验证码、修改密码
    public static final String myOrder = BASE_URL + "/app_order_v1/order_get_list/";
    public static final String myOrderDeatail = BASE_URL + "/app_order_v1/order_get_info_2/";
    public static final String getcode = LOGIN_REGISTER_URL + "/app_user/send_sms_code/";
    public static final String dealPwd = LOGIN_REGISTER_URL + "/app_user/change_password/";
    //获取优惠券列表
    public static final String myTicket = BASE_URL + "/app_coupon_v1/coupon_get_list/";
    //获取相关课程
    public static final String aboutCourse = BASE_URL + "/app_course_v1/course_get_related/";
    //退出课程
    public static final String exitCourse = BASE_URL + "/app_course_v1/course_del_user/";
    //取消订单
    public static final String cancelOrder = BASE_URL + "/app_order_v1/cancel_order/";
    /**
     * Like getExitApp, these two spell out the auth host instead of using LOGIN_REGISTER_URL, so
     * changing that constant leaves them unchanged.
     */
    public static String getMobileLogin() {
        return "http://auth.example/app_user/china_mobile_login/";
    }
    public static String getMobileRegister() {
        return "http://auth.example/app_user/china_mobile_register/";
    }
}
