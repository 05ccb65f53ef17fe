package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.event.StudyEvent;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LocationDataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The study tab's jobs (J10, J12-J18: the study home, web pages, exam news, prep plans, open and
 * quality courses, the coach tab, the province picker) from the screens that start them, against
 * the backend stand-in's catalogue, news and plans; then the rules that they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest extends JobTest {

    /** The logged-in user's main screen, on the study tab. */
    private Activity home(String phone, String examId, String examName, String cityId, String cityName) throws Exception {
        logIn(phone, examId, examName, cityId, cityName);
        return open(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** Waits until the screen, laid out frame by frame as the phone draws it, shows the text. */
    private static View shows(Activity a, String text) throws Exception {
        return await(() -> {
            shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return withText(a, text);
        });
    }

    /** Scrolls a province list to the province, as a finger would, and taps it. */
    private static void pickProvince(Activity a, int list, String name) throws Exception {
        for (int i = 0; i < LocationDataUtil.mDatas.size(); i++) {
            if (name.equals(LocationDataUtil.mDatas.get(i).getRegion_name())) {
                ((RecyclerView) a.findViewById(list)).scrollToPosition(i);
            }
        }
        tap(shows(a, name));
    }

    /** How many shown views have the text. */
    private static int count(View v, String text) {
        int n = v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += count(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }

    /** The course titles that a course grid shows, in order. */
    private static String titles(Activity a) throws Exception {
        settle();
        shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        RecyclerView grid = a.findViewById(R.id.recycleView);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            s.append(s.length() == 0 ? "" : ",").append(((TextView) grid.getChildAt(i).findViewById(R.id.courseTitle)).getText());
        }
        return s.toString();
    }

    /** J12: the study home of the chosen exam fills every section; a StudyEvent reloads it for the new exam. */
    @Test
    public void studyHomeFillsForTheExamAndReloadsWhenItIsSwitched() throws Exception {
        String phone = "13900001112";
        Activity home = home(phone, "1", "国家公务员", "", "");
        shows(home, "国考三个月备考方案");
        shows(home, "2027年国考报名时间公布");
        shows(home, "国考考前资料包");
        shows(home, "国考行测公开课");
        shows(home, "国考行测系统班");
        assertEquals("1/2", ((TextView) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(1)).getText().toString());
        assertNull(withText(home, "国考面授集训营")); // free open classes and the four most sold paid courses only

        addExam(phone, "2", "事业单位");
        GreenDaoUtil.updataUserExam(phone, "2", null);
        EventBus.getDefault().post(new StudyEvent("2", "事业单位", null, null));
        shows(home, "事业单位联考时间汇总");
        shows(home, "事业单位资料包");
        shows(home, "事业单位公基公开课");
        assertEquals("事业单位备考方案", text(home, R.id.tv_beikao_title));
        assertEquals("事业单位", text(home, R.id.tv_type));
        assertNull(withText(home, "国考考前资料包"));

        // the system recreates the main screen (the phone turned): it comes back on the study tab
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().recreate().get();
        shows(again, "事业单位联考时间汇总");
    }

    /** J13: a banner tap opens the in-app web page with the banner's address, which the WebView loads. */
    @Test
    public void bannerOpensItsWebPage() throws Exception {
        Activity home = home("13900001113", "2", "事业单位", "", "");
        View banner = ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        await(() -> ((ImageView) banner).getDrawable());
        tap(banner);
        Activity web = follow(WebViewActivity.class);
        assertEquals("http://www.course-site.example/shiye-2027", shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    /** J14: the news ticker opens the news of the exam in category tabs; an article shows its text, table and image. */
    @Test
    public void examNewsByCategoryThenAnArticleAndItsImage() throws Exception {
        Activity home = home("13900001114", "1", "国家公务员", "", "");
        tap(home, "国考报名照片要求");
        Intent list = next(ZiXunActivity.class);
        assertEquals("1", list.getStringExtra("examTypeId"));
        Activity news = open(ZiXunActivity.class, list);
        shows(news, "报考指南");
        shows(news, "备考技巧");
        shows(news, "行测资料分析提速技巧");
        assertEquals(1, count(news.getWindow().getDecorView(), "国考报名照片要求")); // each tab lists its own category
        assertEquals(1, count(news.getWindow().getDecorView(), "行测资料分析提速技巧"));
        ActivityController<ZiXunActivity> shown = screen(ZiXunActivity.class, list);
        shows(shown.get(), "行测资料分析提速技巧");
        shows(shown.recreate().get(), "行测资料分析提速技巧"); // re-created by the system
        shown.destroy();

        tap(shows(news, "2027年国考报名时间公布"));
        Activity article = follow(ZiXunDetailActivity.class);
        shows(article, "2026-10-15 09:00");
        shows(article, "行政执法");
        shows(article, "        请考生按时报名。");
        ImageView image = await(() -> {
            shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            View v = article.findViewById(R.id.iv_spannable);
            return v != null && ((ImageView) v).getDrawable() != null ? (ImageView) v : null;
        });
        tap(image);
        Intent zoom = next(ImageViewSmoothActivity.class);
        assertEquals("http://media-assets.example/m/files/news-742.png", zoom.getStringExtra("src"));
        open(ImageViewSmoothActivity.class, zoom);
    }

    /** J15: 备考 opens the exam's prep plans; a plan shows its text and table. */
    @Test
    public void prepPlansThenAPlansDetail() throws Exception {
        Activity home = home("13900001115", "1", "国家公务员", "", "");
        shows(home, "国考三个月备考方案");
        click(home, R.id.ll_beixuan);
        Activity plans = follow(BeiKaoActivity.class);
        shows(plans, "国考申论冲刺方案");
        tap(shows(plans, "国考三个月备考方案"));
        Activity plan = follow(ZiXunDetailActivity.class);
        shows(plan, "2026-09-01");
        shows(plan, "专项突破");
        shows(plan, "        最后一个月以真题模考为主。");
    }

    /** J16: 公开课 lists the exam's free live classes; the sort drop-down asks again, a pull-up loads the next page, the area drop-down asks again. */
    @Test
    public void freeOpenClassesSortedPagedAndByArea() throws Exception {
        Activity home = home("13900001116", "2", "事业单位", "", "");
        click(home, R.id.llOPenClass);
        Activity open = follow(CoachActivity.class);
        assertEquals("事业单位公基公开课,事业单位职测公开课,事业单位面试公开课,事业单位综合应用公开课", titles(open));

        click(open, R.id.rlSort);
        tap(shows(open, "最新排序"));
        String newest = "事业单位时政公开课,事业单位综合应用公开课,事业单位面试公开课,事业单位职测公开课";
        assertEquals(newest, titles(open));
        ((TwinklingRefreshLayout) open.findViewById(R.id.refresh)).startLoadMore();
        await(() -> ((RecyclerView) open.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 5);
        ((TwinklingRefreshLayout) open.findViewById(R.id.refresh)).startLoadMore();
        settle();
        assertEquals("没有更多数据了", toast());
        click(open, R.id.rlArea);
        pickProvince(open, R.id.areaListView, "上海");
        assertEquals("上海", text(open, R.id.tvArea));
        assertEquals(newest, titles(open)); // these classes are for every region
    }

    /** J17: 精品课 with the filter panel: paid, 100-499 yuan, recorded, then 重置; a course opens its details. */
    @Test
    public void qualityCoursesFilteredThenACourseOpens() throws Exception {
        Activity home = home("13900001117", "1", "国家公务员", "", "");
        click(home, R.id.llQualityClass);
        Activity quality = follow(QualityCourseActivity.class);
        assertEquals("国考行测公开课,国考申论公开课,国考行测系统班,国考申论精讲班", titles(quality));

        click(quality, R.id.rlArea);
        click(quality, R.id.tv_payCourse);
        click(quality, R.id.tv_price_second);
        click(quality, R.id.tv_lubo);
        click(quality, R.id.btn_yes);
        assertEquals("国考申论精讲班", titles(quality));
        click(quality, R.id.rlArea);
        click(quality, R.id.btn_cancel); // 重置 clears every filter
        click(quality, R.id.btn_yes);
        assertEquals("国考行测公开课,国考申论公开课,国考行测系统班,国考申论精讲班", titles(quality));
        tap(shows(quality, "国考申论精讲班"));
        assertEquals("104", next(CourseDetailsActivity.class).getStringExtra("courseid"));
    }

    /** J18: the coach tab lists the exam's catalogue; free and trial-listen leave one course. */
    @Test
    public void coachTabFilteredByFreeAndTrialListen() throws Exception {
        Activity home = home("13900001118", "1000", "公务员", "110000", "北京");
        click(home, R.id.rl_coach);
        assertEquals("北京公务员行测公开课,北京公务员申论班,北京公务员备考资料", titles(home));

        click(home, R.id.rlArea);
        click(home, R.id.tv_freeCourse);
        click(home, R.id.tv_zhibo);
        click(home, R.id.btn_yes);
        assertEquals("北京公务员行测公开课", titles(home));
        tap(shows(home, "北京公务员行测公开课"));
        assertEquals("1001", next(CourseDetailsActivity.class).getStringExtra("courseid"));
    }

    /** J10: the study title shows the civil-service exam's province; a tap picks another (for the checked one of the user's two exams), and the home reloads for it. */
    @Test
    public void provinceFromTheStudyTitle() throws Exception {
        String phone = "13900001110";
        Activity home = home(phone, "1000", "公务员", "110000", "北京");
        addExam(phone, "2", "事业单位");
        shows(home, "北京公务员备考资料");
        click(home, R.id.tv_type);
        Intent pick = next(CityActivity.class);
        assertEquals("1000", pick.getStringExtra("exam_subject_type_id"));
        Activity city = open(CityActivity.class, pick);
        assertEquals("北京", text(city, R.id.tv_current_city));
        pickProvince(city, R.id.rv_city, "上海");

        assertTrue(city.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals("310000", GreenDaoUtil.getUserData(phone).getCityId());
        assertNull(GreenDaoUtil.getAddExam(phone, "2").getCityId()); // the other exam keeps its own
        assertEquals("上海-公务员", text(home, R.id.tv_type));
        shows(home, "上海市考招录公告");
        await(() -> home.findViewById(R.id.book_no_data).isShown()); // no exclusive package for Shanghai
    }

    /** Without a chosen exam the title says so and the sections stay empty. */
    @Test
    public void noExamChosenShowsItInTheTitle() throws Exception {
        String phone = "13900001120";
        logIn(phone, "1", "国家公务员", "", "");
        GreenDaoUtil.deleteUserData(phone, "1", "");
        Activity home = open(MainActivity.class, new Intent(app(), MainActivity.class));
        settle();
        assertEquals("未选择考试科目", text(home, R.id.tv_type));
        assertEquals("暂无内容", text(home, R.id.tv_beikao_title));
        assertTrue(home.findViewById(R.id.book_no_data).isShown());
        assertTrue(home.findViewById(R.id.tvToday).isShown());
    }

    /** An exam whose news has no categories gets the flat list. */
    @Test
    public void newsWithoutCategoriesIsOneFlatList() throws Exception {
        logIn("13900001121", "2", "事业单位", "", "");
        Intent intent = new Intent(app(), ZiXunActivity.class).putExtra("activity_title", "考试资讯")
                .putExtra("examTypeId", "2").putExtra("cityId", "");
        Activity news = open(ZiXunActivity.class, intent);
        shows(news, "公基常识高频考点");
        shows(news, "事业单位联考时间汇总");
        assertFalse(news.findViewById(R.id.llHasChild).isShown());
    }

    /** A filter that leaves no course shows the no-data view; the drop-downs still open over it. */
    @Test
    public void filterMatchingNothingShowsTheEmptyView() throws Exception {
        logIn("13900001122", "1000", "公务员", "110000", "北京");
        Intent intent = new Intent(app(), CoachActivity.class).putExtra("examId", "1000").putExtra("cityId", "110000");
        Activity open = open(CoachActivity.class, intent);
        assertEquals("北京公务员行测公开课", titles(open));
        click(open, R.id.rlArea);
        pickProvince(open, R.id.areaListView, "上海");
        settle();
        assertTrue(open.findViewById(R.id.llNoData).isShown());
        assertFalse(open.findViewById(R.id.llData).isShown());
        click(open, R.id.rlSort);
        assertTrue(open.findViewById(R.id.llSort).isShown());
    }

    /** Pulling up loads the next page; after the last one it loads no more and the list stays. */
    @Test
    public void lastPageStopsLoadingMore() throws Exception {
        logIn("13900001123", "1", "国家公务员", "", "");
        Intent intent = new Intent(app(), QualityCourseActivity.class).putExtra("examId", "1").putExtra("cityId", "");
        Activity quality = open(QualityCourseActivity.class, intent);
        assertEquals("国考行测公开课,国考申论公开课,国考行测系统班,国考申论精讲班", titles(quality));
        TwinklingRefreshLayout refresh = quality.findViewById(R.id.refresh);
        refresh.startLoadMore();
        settle();
        assertEquals(8, ((RecyclerView) quality.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        refresh.startLoadMore();
        settle();
        assertEquals("没有更多数据了", toast());
        assertEquals(8, ((RecyclerView) quality.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        assertTrue(quality.findViewById(R.id.llData).isShown());
    }
}
