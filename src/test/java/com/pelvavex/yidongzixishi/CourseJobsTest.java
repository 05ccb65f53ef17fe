package com.pelvavex.yidongzixishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.pelvavex.yidongzixishi.util.Constants;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The course jobs (J19-J21: a course's details, free enrolment, buying a course with a coupon) as a
 * user walks them from the course screen that a course tile opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest extends JobTest {

    @After
    public void billingUnpaid() {
        PayTask.setPaidForTest(null);
    }

    /** A user of 国家公务员 logs in; the download service that the login starts runs, as on the phone. */
    private void logIn(String phone) throws Exception {
        logInAndRunDownloads(phone, "1", "国家公务员");
    }

    /**
     * The payment service takes the order's payment (the test's own call): the Alipay stand-in
     * answers paid once the service's notice has marked the order paid at the app's server.
     */
    private void paymentSucceeds(String orderCode) {
        PayTask.setPaidForTest(() -> backend.paymentNotice(orderCode));
    }

    /** The order confirmation that 立即报名 and 去购买 open on a paid course. */
    private static Activity confirmOrder(String courseId) throws Exception {
        CourseDetailsActivity d = details(courseId);
        click(d, R.id.couserdetial_lijibaoming);
        // 去购买 is in the popup that 立即报名 opens on a paid course.
        tapInPopup("去购买");
        return follow(OrderConfirmActivity.class);
    }

    /** What the WeChat app hands back after a payment: its result, sent to the app's WXPayEntryActivity. */
    private static Intent wechatReply(int errCode) throws Exception {
        // Only errCode varies; the reply reaches WXPayEntryActivity the way the WeChat app sends
        // it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = app().getPackageName();
        reply.targetClassName = WXPayEntryActivity.class.getName();
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        reply.content = "weixin://sendresp";
        MMessageActV2.send(app(), reply);
        // The started intent is returned for the caller to open.
        return next(WXPayEntryActivity.class);
    }

    /** Taps a text of the popup window shown last. */
    private static void tapInPopup(String text) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        tap(withText(popup.getContentView(), text));
    }

    /** J19: a course tile opens the course: its intro, its package, related courses; favourite, share, consult. */
    @Test
    public void courseDetailsWithFavouriteShareAndConsult() throws Exception {
        logIn("13900001901");
        CourseDetailsActivity d = details("103");
        assertNotNull(withText(d, "国考行测系统班"));
        assertNotNull(withText(d, "课程有效期至：2027-12-31"));
        assertEquals("¥ 49.00", text(d, R.id.textViewjiage));
        assertTrue(d.findViewById(R.id.couserdetial_lijibaoming).isShown());

        click(d, R.id.toolbar_collect);
        ImageView collect = d.findViewById(R.id.toolbar_collect);
        // The icon changes only after the server answers, so this waits for it.
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.nav_collect_white_sel);
        // A fresh details screen must show the favourite as selected.
        assertTrue(details("103").findViewById(R.id.toolbar_collect).isSelected()); // read back

        click(d, R.id.toolbar_share);
        // The share link is checked through the OnekeyShare log.
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").toString().contains("http://www.course-site.example/class-103"));
        click(d, R.id.couserdetial_zixun);
        tapInPopup("QQ咨询");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", shadowOf(app()).getNextStartedActivity().getDataString());
        tapInPopup("电话咨询");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        tap(d, "相关");
        tap(d, "国考申论精讲班"); // a related course of the same exam
        // A related course opens its own details screen with that course id.
        assertEquals("104", next(CourseDetailsActivity.class).getStringExtra("courseid"));

        tap(d, "介绍");
        tap(d, "查看全部1个套餐");
        Activity packages = follow(PackageContentActivity.class);
        assertNotNull(await(() -> withText(packages, "套餐1")));
        assertNotNull(await(() -> withText(packages, "国考全程套餐"))); // the package that holds the course
        RecyclerView rows = packages.findViewById(R.id.couserdetial_taocanneirong);
        assertEquals(1 + 3, rows.getAdapter().getItemCount()); // its header and its three courses
        click(packages, R.id.chakanxiangqing_btn);
        CourseDetailsActivity pack = open(CourseDetailsActivity.class, next(CourseDetailsActivity.class));
        tap(await(() -> withText(pack, "套餐内容（3）")));
        RecyclerView courses = pack.findViewById(R.id.couserdetial_taocanneirong);
        // The adapter is set asynchronously, so this waits for it and for all three rows.
        await(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
    }

    /** J20: 立即报名 on a free course enrols the user; the screen reloads as bought. */
    @Test
    public void freeCourseEnrolsAndReloadsAsBought() throws Exception {
        logIn("13900002001");
        CourseDetailsActivity d = details("101");
        assertEquals("¥ 0.00", text(d, R.id.textViewjiage));
        click(d, R.id.couserdetial_lijibaoming);
        // The button hides when the reload arrives.
        await(() -> !d.findViewById(R.id.couserdetial_lijibaoming).isShown());
        assertTrue(d.findViewById(R.id.couserdetial_xiazai).isShown());
        // isbuy is static, so it reflects the screen loaded last.
        assertTrue(CourseDetailsActivity.isbuy);
        assertFalse(details("101").findViewById(R.id.couserdetial_lijibaoming).isShown()); // read back
    }

    /** J21: 立即报名 on a paid course, 去购买, a coupon lowers the price, 提交订单, pay; 去学习 opens the course, bought. */
    @Test
    public void buyCourseWithCouponAndPay() throws Exception {
        logIn("13900002101");
        backend.addCoupon("13900002101", "YHQ10OFF");
        Activity confirm = confirmOrder("103");
        assertEquals("国考行测系统班", text(confirm, R.id.courseName));
        // The coupon count arrives asynchronously.
        await(() -> "1张可用".equals(text(confirm, R.id.useState)));
        click(confirm, R.id.llCompoun);
        Activity tickets = follow(OrderConfirmTicketActivity.class);
        // The coupon's rule of 40.00 fits the 49.00 price.
        tap(tickets, "满40.00元使用");
        // 49.00 minus the coupon's 10.00 gives 39.00.
        assertEquals("￥39.00", text(confirm, R.id.moneySymbol));

        click(confirm, R.id.submitOrder);
        Intent payIntent = next(OrderPayActivity.class);
        // The order code from the intent is what the backend marks paid.
        String orderCode = payIntent.getStringExtra("order_code");
        Activity pay = open(OrderPayActivity.class, payIntent);
        assertEquals("39.00", text(pay, R.id.tvOrderPrice));
        paymentSucceeds(orderCode);
        click(pay, R.id.confirmPay);
        Activity success = follow(PaySuccessActivity.class);
        assertEquals("支付金额：￥39.00", text(success, R.id.tv_price));
        click(success, R.id.tv_study);
        CourseDetailsActivity bought = open(CourseDetailsActivity.class, next(CourseDetailsActivity.class));
        await(() -> bought.couserDetailBean);
        assertFalse(bought.findViewById(R.id.couserdetial_lijibaoming).isShown());
        Activity another = confirmOrder("104");
        await(() -> "无可用优惠券".equals(text(another, R.id.useState))); // the coupon was used
    }

    /** Alipay cancelled, then a WeChat result that says cancelled: the code's failure message; the order stays unpaid. */
    @Test
    public void cancelledPaymentLeavesTheCourseUnbought() throws Exception {
        logIn("13900002102");
        Activity confirm = confirmOrder("103");
        await(() -> "无可用优惠券".equals(text(confirm, R.id.useState)));
        click(confirm, R.id.submitOrder);
        Intent payIntent = next(OrderPayActivity.class);
        Activity pay = open(OrderPayActivity.class, payIntent);
        click(pay, R.id.confirmPay); // Alipay, the default
        await(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The reset means the next await sees a new toast, not the Alipay one.
        ShadowToast.reset();
        click(pay, R.id.wxPay);
        click(pay, R.id.confirmPay);
        await(() -> !"".equals(SpUtil.get(app(), Constants.WECAHRTAPPID, ""))); // the WeChat order was made
        // ERR_USER_CANCEL is reported as a failure, which shows the same toast.
        open(WXPayEntryActivity.class, wechatReply(BaseResp.ErrCode.ERR_USER_CANCEL));
        await(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("¥ 49.00", text(details("103"), R.id.textViewjiage)); // not bought
        assertTrue(details("103").findViewById(R.id.couserdetial_lijibaoming).isShown());
    }

    /** A course that mails a book asks for the consignee, field by field, before the order is made. */
    @Test
    public void consigneeIsAskedForWhenABookIsMailed() throws Exception {
        logIn("13900002103");
        Activity confirm = confirmOrder("104");
        // The consignee area shows only for a course with mailed material.
        assertTrue(confirm.findViewById(R.id.orderArea).isShown());
        // Fields are checked one per submit: name, then address, then phone.
        click(confirm, R.id.submitOrder);
        assertEquals("有实体材料邮寄，请填写姓名", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.userName, "张三");
        click(confirm, R.id.submitOrder);
        assertEquals("有实体材料邮寄，请填写地址", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.userArea, "北京市海淀区1号");
        click(confirm, R.id.submitOrder);
        assertEquals("有实体材料邮寄，请填写电话号码", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.userPhoneNum, "13900002103");
        click(confirm, R.id.submitOrder);
        assertEquals("104", next(OrderPayActivity.class).getStringExtra("course_id"));
    }

    /** A coupon whose rule asks for more than the course's price is listed as not available. */
    @Test
    public void couponAboveTheCoursePriceIsNotAvailable() throws Exception {
        logIn("13900002104");
        backend.addCoupon("13900002104", "YHQ50OFF"); // 满200.00元使用
        Activity confirm = confirmOrder("103"); // ¥49.00
        await(() -> "无可用优惠券".equals(text(confirm, R.id.useState)));
        click(confirm, R.id.llCompoun);
        Activity tickets = follow(OrderConfirmTicketActivity.class);
        // The coupon shows up after this tab is tapped.
        click(tickets, R.id.payed);
        assertNotNull(withText(tickets, "满200.00元使用"));
        // 299.00 reaches the 200.00 rule, so the same coupon counts here.
        Activity dearer = confirmOrder("104"); // ¥299.00
        await(() -> "1张可用".equals(text(dearer, R.id.useState)));
    }
}
