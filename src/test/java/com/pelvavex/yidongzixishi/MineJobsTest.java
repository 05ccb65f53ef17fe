package com.pelvavex.yidongzixishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.downloadvideo.bean.DownEntityGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.yidongzixishi.fragment.MineFragment;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab's jobs (J41-J51: counts, my courses, favourites, orders, coupons, bind and redeem,
 * settings, feedback, about, update check) as a user walks them from the Mine tab, against the
 * backend stand-in. What the course screens do (enrol, favourite, order) is posted to their
 * endpoints with the app's session.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends JobTest {

    /** A user of 国家公务员 logs in and opens the Mine tab of Main. */
    private MainActivity mine(String phone) throws Exception {
        logIn(phone, "1", "国家公务员", "", "");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.rl_mine);
        return main;
    }

    /** The Mine menu row with that name, scrolled into view. */
    private static View row(MainActivity main, String name) throws Exception {
        View mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
        RecyclerView menu = mine.findViewById(R.id.recycleView);
        while (withText(mine, name) == null) {
            menu.scrollBy(0, menu.getHeight() / 2);
            settle();
        }
        return withText(mine, name);
    }

    /** Opens a Mine menu row's screen. */
    private static <T extends Activity> T openRow(MainActivity main, String name, Class<T> cls) throws Exception {
        tap(row(main, name));
        return follow(cls);
    }

    /** What the user did on another screen, posted to that screen's endpoint with the app's session; returns the answer. */
    private static String post(String path, String... params) throws Exception {
        StringBuilder body = new StringBuilder("php_new_123sid=" + UserDataUtil.getSid(app()));
        for (int i = 0; i < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.courses-api.example" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        byte[] answer = new byte[c.getContentLength()];
        new DataInputStream(c.getInputStream()).readFully(answer);
        return new String(answer, StandardCharsets.UTF_8);
    }

    /** The captcha that the screen shows, as the user reads it. */
    private String captcha(String phone) throws Exception {
        return await(() -> backend.captchaCode(phone));
    }

    /** J41: 我的 shows the user's recorded and live course counts and the count of finished downloads. */
    @Test
    public void mineTabShowsCourseLiveAndDownloadCounts() throws Exception {
        logInAndRunDownloads("13900004101", "1", "国家公务员");
        post("/app_order_v1/add_zero_order/", "course_id", "108");
        post("/app_order_v1/add_zero_order/", "course_id", "101");
        post("/app_order_v1/add_zero_order/", "course_id", "102");
        DownEntityGen finished = new DownEntityGen();
        finished.setCid_id("108_1");
        finished.setDownload_status("complete");
        GreenDaoManager.getInstance().getDownEntityGenDao().insert(finished);
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.rl_mine);
        assertEquals("13900004101", text(main, R.id.userName));
        await(() -> "1".equals(count(main, "我的微课")));
        assertEquals("2", count(main, "直播课程"));
        assertEquals("1", count(main, "我的缓存"));
    }

    private static String count(MainActivity main, String name) throws Exception {
        return ((TextView) ((View) row(main, name).getParent()).findViewById(R.id.courseNum)).getText().toString();
    }

    /** J42: 我的微课 and 直播课程 list the user's courses; a row opens the course, the live bar enters the room, a free course is removed. */
    @Test
    public void myRecordedAndLiveCoursesOpenEnterLiveAndRemoveAFreeOne() throws Exception {
        MainActivity main = mine("13900004201");
        post("/app_order_v1/add_zero_order/", "course_id", "108");
        post("/app_order_v1/add_zero_order/", "course_id", "101");

        Activity recorded = openRow(main, "我的微课", MyMicroClassActivity.class);
        tap(recorded, "国考考前资料包");
        assertNotNull(withText(recorded, "免费"));
        assertNotNull(withText(recorded, "有效期截止至2027-12-31"));
        assertEquals("108", next(CourseDetailsActivity.class).getStringExtra("courseid"));

        Activity live = openRow(main, "直播课程", MyMicroClassActivity.class);
        assertEquals("直播课程", text(live, R.id.headTitle));
        assertTrue(text(live, R.id.courseName).endsWith(" 国考行测公开课 直播课（2）")); // the lesson on now, after its start time
        tap(live, "直播中: ");
        Intent room = next(com.pelvavex.yidongzixishi.livingroom.LivingRoomUpdateActivity.class);
        assertEquals("10102", room.getStringExtra("roomId"));
        assertEquals("0", room.getStringExtra("startTime"));

        click(live, R.id.delete);
        click(live, R.id.textSure);
        await(() -> "删除成功".equals(toast()));
        RecyclerView list = live.findViewById(R.id.recycleView);
        assertEquals(0, list.getAdapter().getItemCount());
        Activity again = open(MyMicroClassActivity.class, new Intent(app(), MyMicroClassActivity.class).putExtra("startTpye", "2"));
        await(() -> again.findViewById(R.id.llNoData).isShown()); // read back
    }

    /** J43: 课程收藏 lists the favourites; a row opens the course, 取消收藏 removes it. */
    @Test
    public void favouriteCoursesOpenAndUnfavourite() throws Exception {
        MainActivity main = mine("13900004301");
        post("/app_course_v1/course_favorite/", "course_id", "103");
        post("/app_course_v1/course_favorite/", "course_id", "101");

        Activity favourites = openRow(main, "课程收藏", MyCollectedClassActivity.class);
        tap(favourites, "国考行测系统班");
        assertEquals("103", next(CourseDetailsActivity.class).getStringExtra("courseid"));
        assertNotNull(withText(favourites, "国考行测公开课"));

        click(favourites, R.id.delete); // the first row's 取消收藏
        click(favourites, R.id.textSure);
        await(() -> "取消收藏成功".equals(toast()));
        Activity again = open(MyCollectedClassActivity.class, new Intent(app(), MyCollectedClassActivity.class).putExtra("startTpye", "3"));
        await(() -> withText(again, "国考行测公开课"));
        assertNull(withText(again, "国考行测系统班"));
    }

    /** J44: 我的订单 lists the orders by tab; a row opens its detail, 去支付 the pay screen, 取消订单 moves it to 已取消. */
    @Test
    public void ordersByTabDetailPayAndCancel() throws Exception {
        MainActivity main = mine("13900004401");
        post("/app_order_v1/add_zero_order/", "course_id", "108");
        order("105", "");
        MyOrderActivity orders = openRow(main, "我的订单", MyOrderActivity.class);
        await(() -> withText(orders, "国考面试直播班"));
        assertNotNull(withText(orders, "待付款"));
        assertNotNull(withText(orders, "实付：¥680.00"));
        assertNull(withText(orders, "国考考前资料包"));
        tap(orders, "已付款");
        await(() -> withText(orders, "国考考前资料包"));
        assertNull(withText(orders, "国考面试直播班"));

        tap(orders, "待付款");
        tap(orders, "国考面试直播班");
        Intent opened = next(OrderDetailActivity.class);
        assertEquals("105", opened.getStringExtra("course_id"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, opened);
        await(() -> withText(detail, "支付状态：未支付"));
        assertEquals("订单金额：￥680.00", text(detail, R.id.tv_price));
        assertNotNull(withText(detail, "国考面试直播班"));
        click(detail, R.id.btn_convert_course);
        Activity pay = follow(OrderPayActivity.class);
        assertEquals("680.00", text(pay, R.id.tvOrderPrice));
        click(pay, R.id.confirmPay);
        await(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast())); // billing answers unpaid

        click(detail, R.id.btn_bind_coupon);
        tap(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "确定取消"));
        await(detail::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        tap(orders, "已取消");
        await(() -> withText(orders, "国考面试直播班")); // a cancelled order moves to its tab
        tap(orders, "待付款");
        await(() -> withText(orders, "国考面试直播班") == null);
    }

    /** The user orders a course on the order screen, with a coupon code or none. */
    /** A cancel reloads the tab from its first page: its rows are not doubled and the later page still loads; the screen recreated by the system comes back. */
    @Test
    public void cancelAfterLoadingMoreReloadsTheFirstPage() throws Exception {
        MainActivity main = mine("13900004402");
        for (int i = 0; i < 12; i++) {
            order("105", "");
        }
        MyOrderActivity orders = openRow(main, "我的订单", MyOrderActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv);
        TwinklingRefreshLayout refresh = orders.findViewById(R.id.refresh);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        refresh.startLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 12);

        tap(orders, "国考面试直播班");
        OrderDetailActivity detail = open(OrderDetailActivity.class, next(OrderDetailActivity.class));
        await(() -> withText(detail, "支付状态：未支付"));
        click(detail, R.id.btn_bind_coupon);
        tap(withText(shadowOf(app()).getLatestPopupWindow().getContentView(), "确定取消"));
        await(detail::isFinishing);
        await(() -> rows.getAdapter().getItemCount() == 10);
        refresh.startLoadMore();
        await(() -> rows.getAdapter().getItemCount() == 11);

        ActivityController<MyOrderActivity> shown = screen(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class));
        await(() -> withText(shown.get(), "国考面试直播班"));
        MyOrderActivity again = shown.recreate().get();
        await(() -> withText(again, "国考面试直播班"));
    }

    private static void order(String courseId, String coupon) throws Exception {
        assertTrue(post("/app_order_v1/order_add_2/", "course_id", courseId, "coupon_code", coupon, "client_type", "3",
                "consignee", "", "delivery_address", "", "consignee_phone", "").contains("订单提交成功"));
    }

    /** J45: 我的优惠券 shows the user's coupons under 未使用, 已使用 and 已过期. */
    @Test
    public void couponTabsShowUnusedUsedAndExpired() throws Exception {
        String phone = "13900004501";
        MainActivity main = mine(phone);
        bindCoupon(phone, "YHQ50OFF");
        bindCoupon(phone, "YHQ10OFF");
        bindCoupon(phone, "YHQOLD20");
        order("103", "YHQ10OFF");

        TicketActivity tickets = openRow(main, "我的优惠券", TicketActivity.class);
        await(() -> withText(tickets, "未使用(1)"));
        assertNotNull(withText(tickets, "50.00"));
        assertEquals("已使用(1)", text(tickets, R.id.payed));
        assertEquals("已过期(1)", text(tickets, R.id.cancel));
        click(tickets, R.id.payed);
        assertNotNull(withText(tickets, "10.00"));
        assertNull(withText(tickets, "50.00"));
        click(tickets, R.id.cancel);
        assertNotNull(withText(tickets, "20.00"));
        assertNull(withText(tickets, "10.00"));
    }

    /** The user binds a coupon on 绑定优惠券, reading its captcha. */
    private void bindCoupon(String phone, String code) throws Exception {
        post("/app_setting_v1/generate_image_verification_code/");
        assertTrue(post("/app_coupon_v1/coupon_add_user/", "code", code, "verification_code", captcha(phone)).contains("领取成功"));
    }

    /** J46: 绑定优惠券 binds a coupon code with the captcha; the coupon list counts it. */
    @Test
    public void bindCouponWithTheCaptchaAddsItToTheUnusedTab() throws Exception {
        String phone = "13900004601";
        MainActivity main = mine(phone);
        TicketActivity tickets = openRow(main, "我的优惠券", TicketActivity.class);
        await(() -> withText(tickets, "未使用(0)"));
        click(tickets, R.id.btn_bind_coupon);
        Activity bind = follow(BindCouponActivity.class);
        type(bind, R.id.et_coupon, "YHQ50OFF");
        type(bind, R.id.et_ver, captcha(phone));
        click(bind, R.id.tv_receive);
        await(bind::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未使用(1)", text(tickets, R.id.nopay));
        assertNotNull(withText(tickets, "50.00"));
        assertNotNull(withText(tickets, "满200.00元使用"));
    }

    /** J46's rules: an empty code, an empty or short captcha, a wrong captcha and a coupon bound twice are refused with their message. */
    @Test
    public void bindCouponRefusesEmptyCodeBadCaptchaAndASecondBind() throws Exception {
        String phone = "13900004602";
        mine(phone);
        Activity bind = open(BindCouponActivity.class, new Intent(app(), BindCouponActivity.class));
        String shown = captcha(phone);
        click(bind, R.id.tv_receive);
        assertEquals("优惠码不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_coupon, "YHQ10OFF");
        click(bind, R.id.tv_receive);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_ver, "123");
        click(bind, R.id.tv_receive);
        assertEquals("请输入四位验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_ver, shown.equals("0000") ? "1111" : "0000");
        click(bind, R.id.tv_receive);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(bind, R.id.et_ver, captcha(phone)); // a code is checked once: the screen shows a new image
        await(() -> ((ImageView) bind.findViewById(R.id.iv_ver)).getDrawable()); // shown before the next screen asks for one
        click(bind, R.id.tv_receive);
        await(bind::isFinishing);
        Activity second = open(BindCouponActivity.class, new Intent(app(), BindCouponActivity.class));
        type(second, R.id.et_coupon, "YHQ10OFF");
        type(second, R.id.et_ver, captcha(phone));
        click(second, R.id.tv_receive);
        await(() -> "该优惠券已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    /** J47: 兑换课程 redeems a code with the captcha; the next screen lists its courses, which are the user's, and opens one. */
    @Test
    public void redeemCodeListsItsCoursesAndOpensOne() throws Exception {
        String phone = "13900004701";
        MainActivity main = mine(phone);
        TicketActivity tickets = openRow(main, "我的优惠券", TicketActivity.class);
        click(tickets, R.id.btn_convert_course);
        Activity convert = follow(ConvertCourseActivity.class);
        type(convert, R.id.et_coupon, "DHGK2026");
        type(convert, R.id.et_ver, captcha(phone));
        click(convert, R.id.tv_convert);
        Activity redeemed = follow(ConvertCourseActivity2.class);
        assertTrue(convert.isFinishing());
        assertNotNull(withText(redeemed, "国考申论精讲班"));
        assertNotNull(withText(redeemed, "20课时"));
        tap(redeemed, "国考行测系统班");
        assertEquals("103", next(CourseDetailsActivity.class).getStringExtra("courseid"));
        assertTrue(post("/app_course_v1/coursetotal_get_users/").contains("\"course_number\":2"));
    }

    /** J48: 清除缓存 empties the cache folder and shows the new size. */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        MainActivity main = mine("13900004801");
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "page.html"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        Activity setting = openRow(main, "设置", SettingActivity.class);
        assertEquals("2.00MB", text(setting, R.id.cacheSize));
        click(setting, R.id.rlCleanCahce);
        assertEquals("0MB", text(setting, R.id.cacheSize));
        assertFalse(new File(app().getCacheDir(), "page.html").exists());
    }

    /** J49: 意见反馈 refuses empty feedback, then sends it and closes on the server's result. */
    @Test
    public void feedbackRefusesEmptyTextThenIsSent() throws Exception {
        MainActivity main = mine("13900004901");
        Activity setting = openRow(main, "设置", SettingActivity.class);
        click(setting, R.id.rl_feed_back);
        Activity feedback = follow(FeedBackActivity.class);
        click(feedback, R.id.sbumitContent);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.feedContent, "希望视频可以倍速播放");
        assertEquals("10", text(feedback, R.id.textNum));
        click(feedback, R.id.sbumitContent);
        await(feedback::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** J50: 关于 shows the version and opens the site in the app's web page. */
    @Test
    public void aboutShowsTheVersionAndOpensTheSite() throws Exception {
        MainActivity main = mine("13900005001");
        Activity setting = openRow(main, "设置", SettingActivity.class);
        click(setting, R.id.rl_about);
        Activity about = follow(AboutYTActivity.class);
        assertEquals("V1.0", text(about, R.id.versionName));
        click(about, R.id.tv_net_url);
        assertEquals("http://www.app-site.example/", next(WebViewActivity.class).getStringExtra("web_view_url"));
    }

    /** J51: Main checks the version when it opens: the same version shows nothing, a newer one a dialog whose 更新 opens the browser. */
    @Test
    public void updateCheckOffersANewerVersionAndOpensTheBrowser() throws Exception {
        mine("13900005101");
        settle();
        assertNull(updateDialog()); // the data file's version is the app's own

        Dialog dialog = mainWithVersion("1.2", "1");
        assertEquals("V1.2", ((TextView) dialog.findViewById(R.id.tv_dialog_version)).getText().toString());
        assertEquals("修复已知问题。", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        tap(dialog.findViewById(R.id.update));
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.app-site.example/download/app-1.2.apk", browser.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** J51's rule: a forced update (updateapp 2) has no cancel and can't be dismissed. */
    @Test
    public void forcedUpdateHasNoCancel() throws Exception {
        logIn("13900005102", "1", "国家公务员", "", "");
        Dialog dialog = mainWithVersion("2.0", "2");
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    private static Dialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.findViewById(R.id.update) != null ? d : null;
    }

    /** Opens Main while the server offers that version; returns the update dialog that it shows. */
    private static Dialog mainWithVersion(String version, String updateapp) throws Exception {
        File file = File.createTempFile("version", ".json");
        Files.write(file.toPath(), ("{\"info\":{\"version\":\"" + version + "\",\"url\":\"http://www.app-site.example/download/app-" + version
                + ".apk\",\"explainapp\":\"修复已知问题。\",\"updateapp\":\"" + updateapp + "\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.version", file.getPath());
        try {
            open(MainActivity.class, new Intent(app(), MainActivity.class));
            return await(MineJobsTest::updateDialog);
        } finally {
            System.clearProperty("backend.version");
            file.delete();
        }
    }

}
