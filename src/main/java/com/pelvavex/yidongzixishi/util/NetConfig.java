/*
 * Holds the server addresses the app uses as string constants and a few small builder methods,
 * grouped by feature: courses, live rooms, login, question bank, orders and payment. Most
 * constants join one of four base hosts to a path, so changing a base host moves every endpoint
 * built from it. The live-room methods splice a room id or session id into the path or query
 * without encoding it, so they expect values that are already valid inside a URL.
 */
package com.pelvavex.yidongzixishi.util;

/**
 * 网络地址配置
 */

public class NetConfig {
    /**
     * BASE_URL and the constants built from it are static final Strings with constant
     * initialisers, so Java inlines them into each class that reads them. Changing one therefore
     * also means recompiling those classes.
     */
    public static final String BASE_URL = "http://www.selfstudy.example";                                //网课的 基础域名
    /**
     * Only ZHIBO_COURSE_URL, ZHIBO_CLASS_URL and DELETE_ZHIBOCLASS_URL use this host. Each repeats
     * the path of a BASE_URL endpoint, so the host alone decides which server answers.
     */
    public static final String BASE_ZHIBO_URL = "http://19.edu.example";                                //直播的 基础域名
    /**
     * Besides the question-bank endpoints, MY_ORDER_LIST_URL, MY_ORDER_DELETE_URL, MY_ORDER_URL
     * and FEEDBACK_URL are also built on this host, so changing it moves them as well.
     */
    public static final String BASE_TI_URL = "http://m.tiku.edu.example";                                //题库的 基础域名
    /**
     * Every constant in the login section is built on this host, including the app_user_test
     * variants.
     */
    public static final String BASE_LOGIN_URL = "http://login.edu.example";                                //登录的 基础域名
    /**文章课件详情数据*/
    public static final String WENZHANG_KEJIAN_XIANGQING = BASE_URL + "/app_lesson_v1/article_info/"; //文章数据
    //录音数据
    public static final String LESSON_GET_INFO = BASE_URL + "/app_lesson_v1/lesson_get_info/"; //录音的MP3数据
    /**讲义*/
    public static final String JIANGYI_XIANGQING = BASE_URL + "/app_handout/get_handout/";

    /**获取m3u*/
    public static String getM3uUrl(){
        // Builds, on each call, the same string that LESSON_GET_INFO already holds; editing the
        // path in one place does not update the other.
        String result = NetConfig.BASE_URL +"/app_lesson_v1/lesson_get_info/";
        return  result;
    }

    // 直播间 ========================================================================================
    public static String treacherImg = "http://ws.statics.edu.example/files/";
    /**
     * This field and the two beside it are not final, so they hold whatever value was last
     * assigned at run time, and the compiler does not inline them the way it inlines the
     * constants.
     */
    public static String getRoomPassword = "http://zhibo.edu.example/appchat/passwords/";
    public static String getExitRoom = "http://zhibo.edu.example/appchat/outuser/";

    /**
     * Returns a fixed address with nothing appended, unlike getDanMuListData, which puts the room
     * id into the path.
     */
    public static String getCidData2() {
        return "http://zhibo.edu.example/appchat/indexnew/";
    }

    //弹幕列表
    public static String getDanMuListData(String cid) {
        // Only cid varies, while page, textid and teacher are fixed, so this always asks for the
        // first page. Example: cid "12" gives a path ending in /cid/12/page/1/textid/0/teacher/0,
        // and a null cid becomes the text null.
        return "http://zhibo.edu.example/chat3/getlist/cid/" + cid + "/page/1/textid/0/teacher/0";
    }

    //公告
    public static String getGonggaoUrl() {
        return "http://zhibo.edu.example/appchat/getannouncement/";
    }

    //发送弹幕
    public static final String sendDanMuData(String sid) {
        // The session id becomes a path segment followed by a slash, so sid "ab" yields an address
        // ending in /php_new_123sid/ab/. A sid containing a slash would add extra segments.
        return "http://zhibo.edu.example/chat3/insert/php_new_vs/2/php_new_123sid/" + sid + "/";
    }

    public static final String socketUrl(String socketUrl, String cid, String sid) {
        return "ws://" + socketUrl + "/?id=" + cid + "&sid=" + sid + "&uc=app-" + sid;
    }

    public static final String pollSocketUrl(String socketUrl, String cid, String sid) {
        // Differs from socketUrl by dropping the separate sid parameter and adding tl=l. With cid
        // "7" and sid "ab" the query is ?id=7&uc=app-ab&tl=l.
        return "ws://" + socketUrl + "/?id=" + cid + "&uc=app-" + sid + "&tl=l";
    }

    // 登录注册 ========================================================================================
    public static final String LOGIN_URL = BASE_LOGIN_URL + "/app_user/user_login/";
    public static final String LOGIN_OUT_URL = BASE_LOGIN_URL + "/app_user/logout/";
    public static final String SIDURL = BASE_LOGIN_URL + "/app_user/get_session_id/";
    public static final String REGISTER_URL = BASE_LOGIN_URL + "/app_user/register/";
    /**
     * These match REGISTER_URL, SMS_URL and VERTICY_SMS_CODE except for the app_user_test path
     * segment, so the constant a caller picks decides which server path handles the request.
     */
    public static final String REGISTER_TEST_URL = BASE_LOGIN_URL + "/app_user_test/register/";
    public static final String SMS_URL = BASE_LOGIN_URL + "/app_user/send_sms_code/";
    public static final String SMS_TEST_URL = BASE_LOGIN_URL + "/app_user_test/send_sms_code/";
    public static final String VERTICY_SMS_CODE = BASE_LOGIN_URL + "/app_user/verification_sms_code/";
    public static final String VERTICY_TEST_SMS_CODE = BASE_LOGIN_URL + "/app_user_test/verification_sms_code/";
    public static final String FIND_PWD_URL = BASE_LOGIN_URL + "/app_user/reset_password/";
    public static final String MODIFY_PWD_URL = BASE_LOGIN_URL + "/app_user/change_password/";

    // 我的课程 ========================================================================================
    public static final String MATERIAL_GET_LIST = BASE_URL + "/app_material_v1/material_get_list/";
    //首页
    public static final String BANNER_URL = BASE_URL + "/app_index_v1/banner_list/";
    public static final String BEIKAOFANGAN_URL = BASE_URL + "/app_information_v1/list/";
    public static final String BEIKAO_DETAIL_URL = BASE_URL + "/app_information_v1/get_info/";
    public static final String BOOK_USER_SHARE_DATA = BASE_URL + "/app_selfstudy_v1/service_package/";
    public static final String CITY_URL = BASE_URL + "/app_setting_v1/setting_get_area/";
    public static final String EXAM_TYPE_URL = BASE_URL + "/app_setting_v1/setting_get_examtype/";
    public static final String EXAM_TYPE_SECONDARYY_URL = BASE_URL + "/app_setting_v1/get_secondary_exam_types/";
    /**
     * Unlike its neighbours this is a full https address that already carries a query string, so
     * any further parameters must be joined with & rather than ?.
     */
    public static final String ZIXUN_BASE_URL = "https://app.edu.example/api.php?op=zixiapp";
    //首页 和 课程分类 的课程列表 接口
    public static final String COACH_COURSE_URL = BASE_URL + "/app_course_v1/course_get_list_2/";//所有课程列表数据接口
    public static final String ZHIBO_COURSE_URL = BASE_ZHIBO_URL + "/app_course_v1/course_get_list_2/";//直播课程列表数据接口
    public static final String EXACHANGE_COURSE_URL = BASE_URL + "/app_course_v1/exchange_course/"; //兑换课程
    public static final String COUPON_URL = BASE_URL + "/app_coupon_v1/coupon_add_user/"; //优惠券是否可用接口
    public static final String COUPON_VERIFICATION_URL = BASE_URL + "/app_setting_v1/generate_image_verification_code/"; //图片验证码
    public static final String MY_TICKET_URL = BASE_URL + "/app_coupon_v1/coupon_get_list/";
    public static final String COURSE_GET_PACKAGE_LIST = BASE_URL + "/app_course_v1/course_get_package_list/";
    public static final String COURSE_GET_RELATED = BASE_URL + "/app_course_v1/course_get_related/";
    //公开课收藏
    public static final String COURSE_COLLECT = BASE_URL+"/app_course_v1/course_favorite/";
    //我的收藏 课程列表
    public static final String MY_COLLECTION_COUSERS = BASE_URL +"/app_course_v1/course_get_favorite_list/";
    //我的微课
    public static final String MY_MICROCLASS_URL = BASE_URL + "/app_course_v1/course_get_users_2/";
    public static final String DELETE_MICROCLASS_URL = BASE_URL + "/app_course_v1/course_del_user/";
    public static final String MINE_COURSE_NUM = BASE_URL + "/app_course_v1/coursetotal_get_users/";
    //题库的 真题列表
    public static final String PAPER_DATA_LIST = BASE_TI_URL + "/publicApp/PaperList";
    public static final String QUESTION_MODULE_HOME = BASE_TI_URL + "/move_studyApp/Move_Index"; //首页题库数据
    public static final String SPECIAL_LIST_DATA = BASE_TI_URL + "/publicApp/SpecialList"; //专项练习数据
    //直播课
    public static final String MY_ORDER_LIST_URL = BASE_TI_URL + "/problemsApp/OrderList"; //删除后的订单列表数据;
    public static final String MY_ORDER_DELETE_URL = BASE_TI_URL + "/problemsApp/delOrder"; //订单删除接口;
    public static final String ZHIBO_CLASS_URL = BASE_ZHIBO_URL + "/app_course_v1/course_get_users_2/";  //直播课程列表
    public static final String DELETE_ZHIBOCLASS_URL = BASE_ZHIBO_URL + "/app_course_v1/course_del_user/";  //直播课程删除接口

    public static final String COURSE_MULU_LIST2 = BASE_URL + "/app_lesson_v1/lesson_get_course_list_2/";//课程目录列表接口
    public static final String COURSE_INFO_URL = BASE_URL + "/app_course_v1/course_get_info_2/";  //课程目录列表 上面数据接口

    // 练题 ========================================================================================

    public static final String TIKU_URL = BASE_TI_URL + "/move_studyApp/Move_Type";
    public static final String REPORT_CARD_URL = BASE_TI_URL + "/publicApp/Report";
    public static final String EXAM_PARSING_URL = BASE_TI_URL + "/publicApp/ShowAnalysis";
    public static final String OCC_SPECIAL_URL = BASE_TI_URL + "/publicApp/ShowSpecialPaper";
    public static final String OPEN_VIP_URL = BASE_TI_URL + "/problemsApp/ProductList";
    public static final String DAILY_PRACTICE = BASE_TI_URL + "/publicApp/dailyPractice"; //每日一练
    public static final String DAILY_ANSWER_RECORD_URL = BASE_TI_URL + "/problemsApp/Dailyanswer";
    public static final String DO_DATA_COLLECTION = BASE_TI_URL + "/publicApp/Collect"; //收藏试题

    /**
     * WRONG_SUBJECT_URL and ERROR_EXPAND_URL hold identical strings, as do COLLECTION_SUBJECT_URL
     * and COLLECTION_KNOWLEDGE_URL. Changing the path in only one of a pair makes the two diverge.
     */
    public static final String WRONG_SUBJECT_URL = BASE_TI_URL + "/problemsApp/showError"; //题库我的错题
    public static final String COLLECTION_SUBJECT_URL = BASE_TI_URL + "/problemsApp/showCollect"; //题库我的收藏题目
    /**
     * Same string as SPECIAL_DATA_EXTRACT further down.
     */
    public static final String RANDOM_SELECT_QUESTION = BASE_TI_URL + "/publicApp/CreateSprcialPaper"; //题库我的随机练习
    public static final String RESET_OR_CONTINUE_URL = BASE_TI_URL + "/publicApp/reanswer"; //继续做题 或 重新做题
    public static final String REFRESH_SUBJECT_URL = BASE_TI_URL + "/problemsApp/userIndex";
    public static final String ERROR_EXPAND_URL = BASE_TI_URL + "/problemsApp/showError"; //试题--错误记录--扩展使用
    public static final String COLLECTION_KNOWLEDGE_URL = BASE_TI_URL + "/problemsApp/showCollect"; //知识点收藏 ---知识点列表数据
    public static final String COLLECTION_LIST_URL = BASE_TI_URL + "/publicApp/showcollectkm"; //高频考点列表数据
    public static final String ERROR_KNOWLEDGE_LIST = BASE_TI_URL + "/publicApp/ShowErrorkm";  //知识点错题 ---知识点列表
    public static final String ERROR_KNOWLEDGE_LOOK_URL = BASE_TI_URL + "/publicApp/BrowseError"; //考点预览界面
    public static final String COLLECT_KNOWLEDGE_LOOK_URL = BASE_TI_URL + "/publicApp/BrowseCollect"; //考点预览界面
    public static final String ERROR_DELETE_URL = BASE_TI_URL + "/publicApp/DelError"; //多选删除的接口
    /**
     * Built on BASE_URL rather than BASE_TI_URL, unlike the other entries in this section.
     */
    public static final String STUDY_RECOMMEND_URL = BASE_URL + "/app_index_v1/advertisement/"; //答题报告 下面推荐课程的列表数据接口
    public static final String ANSWER_RECORD_URL = BASE_TI_URL + "/publicApp/practiceRecords"; //答题的记录界面

    // 我的 ========================================================================================
    public static final String USER_EXAMID = BASE_URL + "/publicApp/User_log"; // 用户日志数据上传
    public static final String MY_ORDER_URL = BASE_TI_URL + "/problemsApp/addOrder"; //提货码类型点击的接口
    public static final String FEEDBACK_URL = BASE_TI_URL + "/publicApp/FeedBack"; //反馈提交的接口

    public static final String ORDER_DETAIL_URL = BASE_URL + "/app_order_v1/order_get_info_2/";  //订单信息
    public static final String ORDER_LIST = BASE_URL + "/app_order_v1/order_get_list/";
    public static final String ORDER_ADD = BASE_URL + "/app_order_v1/order_add_2/";
    public static final String FREE_COUSER_BUY = BASE_URL + "/app_order_v1/add_zero_order/"; //免费课程下单


    // ========================================================================================
    public static final String SPECIAL_DATA_EXTRACT = BASE_TI_URL + "/publicApp/CreateSprcialPaper"; //专项练习抽取数据
    public static final String CANCEL_ORDER_URL = BASE_URL + "/app_order_v1/cancel_order/"; //取消订单数据请求
    public static final String ALIPAY_URL = BASE_URL + "/app_order_v1/get_pay_info/"; //获取alipay的支付宝的支付数据
    public static final String WEI_CHAT_URL = BASE_URL + "/app_order_v1/create_wx_pay_order/"; //微信支付的接口
    public static final String PAGER_DETAILS_DATA = BASE_TI_URL + "/publicApp/PaperInfo"; //试卷详情数据
    public static final String SUBIMT_PAPER = BASE_TI_URL + "/publicApp/SubmitAnswer"; //提交试卷
}
