package com.pelvavex.yidongzixishi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.yidongzixishi.control.GreenDaoManager;
import com.pelvavex.yidongzixishi.fragment.MineFragment;
import com.pelvavex.yidongzixishi.fragment.TestFragment;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The question-bank jobs (J11, J30-J40) as a user walks them from the screens that open them,
 * against the backend stand-in, then the rules they rest on: grading of each question model, save
 * and resume, the wrong book, the offline report and the error report.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest extends JobTest {
    private static final String PAPER = "2023年国家公务员考试行测真题";

    /** J30: the 题库 tab shows the user's rank, accuracy and total and the exam's categories with their columns. */
    @Test
    public void dashboardShowsTheExamsCategoriesAndTheUsersScore() throws Exception {
        MainActivity main = tiku("13900001530", "2", "事业单位");
        assertEquals("总排名:0", text(main, R.id.ti_ku_rank));
        assertEquals("累计答题0道", text(main, R.id.ti_ku_total));
        assertNotNull(withText(main, "公共基础知识"));
        assertNull(withText(main, "行测"));
        assertNotNull(withText(main, "专项练习"));
        assertNotNull(withText(main, "历年真题"));
    }

    /** J31: 专项练习 shows the knowledge tree and the answered and total counts; 抽题 draws ten questions of the subject. */
    @Test
    public void topicPracticeShowsTheTreeAndDrawsQuestions() throws Exception {
        MainActivity main = tiku("13900001531", "1", "国家公务员");
        tap(main, "专项练习");
        SpecialPracticeActivity special = follow(SpecialPracticeActivity.class);
        await(() -> withText(special, "言语理解与表达"));
        assertEquals("已答0题/共20题", text(special, R.id.tv_questionNum));
        assertEquals("行测", text(special, R.id.tv_titleName));
        assertNotNull(withText(special, "判断推理"));
        click(special, R.id.llSelectQuestion);
        DailyPracticeActivity practice = loaded(follow(DailyPracticeActivity.class));
        assertEquals("1/10", text(practice, R.id.tv_exampaper_num));
    }

    /** J32: the paper list pages three at a time; an untouched paper opens its description. */
    @Test
    public void paperListPagesAndOpensAnUntouchedPaper() throws Exception {
        MainActivity main = tiku("13900001532", "1", "国家公务员");
        tap(main, "历年真题");
        PaperDataListActivity list = follow(PaperDataListActivity.class);
        await(() -> withText(list, PAPER));
        assertNull(withText(list, "2020年国家公务员考试行测真题"));
        ((TwinklingRefreshLayout) list.findViewById(R.id.refresh)).startLoadMore();
        await(() -> withText(list, "2020年国家公务员考试行测真题"));
        ((TwinklingRefreshLayout) list.findViewById(R.id.refresh)).startLoadMore();
        assertEquals("暂无更多的试卷数据", toast());

        tap(list, PAPER);
        ExamPaperInfoActivity info = follow(ExamPaperInfoActivity.class);
        assertEquals("本套试题共6题", text(info, R.id.quetionNum));
        assertEquals("分为3个部分:一、单项选择题、二、多项选择题、三、判断题", text(info, R.id.paperDesc));
    }

    /** J33: a short-answer paper: favourite a question, keep time, see the answer sheet, submit; the report opens. */
    @Test
    public void answerAPaperFavouriteAndSubmit() throws Exception {
        tiku("13900001533", "1", "国家公务员");
        DailyPracticeActivity practice = start(column("12", "49"), "2023年国家公务员考试申论真题");
        // the system re-creates the paper's screen (the phone turned): its pages are built anew
        ActivityController<DailyPracticeActivity> shown = screen(DailyPracticeActivity.class, practice.getIntent());
        loaded(shown.get());
        page(loaded(shown.recreate().get()), "社区治理");
        shown.destroy();
        type(page(practice, "社区治理"), R.id.et_describe, "居民参与不足,管理力量分散");
        click(practice, R.id.iv_collect);
        await(() -> "收藏成功".equals(toast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        String used = text(practice, R.id.tv_time); // a tick a second, each posted a frame or so late
        assertTrue(used, used.equals("01:04") || used.equals("01:05"));
        click(practice, R.id.iv_submit_exam);
        DailyAnswerSheetActivity sheet = follow(DailyAnswerSheetActivity.class);
        assertEquals("2023年国家公务员考试申论真题", text(sheet, R.id.headTitle));
        sheet.finish();

        click(practice, R.id.iv_next);
        click(practice, R.id.iv_next);
        assertEquals("立即交卷？", text(practice, R.id.tv_submit_content));
        click(practice, R.id.tv_submit);
        Intent report = next(ReportCardActivity.class);
        assertEquals("2023年国家公务员考试申论真题", report.getStringExtra("examname"));
        ReportCardActivity card = open(ReportCardActivity.class, report);
        await(() -> text(card, R.id.questionNum).equals("总题量2题，答对1题"));
        assertEquals(used, text(card, R.id.answerTime));
    }

    /** J34: a submitted paper's row opens its report: counts, time and one grid cell per question. */
    @Test
    public void submittedPaperRowOpensItsReport() throws Exception {
        MainActivity main = tiku("13900001534", "1", "国家公务员");
        tap(main, "历年真题");
        PaperDataListActivity list = follow(PaperDataListActivity.class);
        DailyPracticeActivity practice = start(list, PAPER);
        choose(practice, "千里之堤", "小问题可能酿成大祸");
        submit(practice);
        next(ReportCardActivity.class);
        settle(); // the list reloads on PaperRefreshEvent
        tap(list, PAPER);
        ReportCardActivity card = follow(ReportCardActivity.class);
        await(() -> text(card, R.id.questionNum).equals("总题量6题，答对1题"));
        assertEquals(PAPER, text(card, R.id.tv_report_name));
        assertNotNull(withText(card, "一、单项选择题"));
        assertNotNull(withText(card, "6"));
    }

    /** J35: the report's 错题解析 shows the wrong and unanswered questions with the user's answers; 全部解析 shows all. */
    @Test
    public void reportOpensTheAnalysisOfWrongOrAllQuestions() throws Exception {
        ReportCardActivity card = gradedPaper("13900001535");
        click(card, R.id.error_pars_ti);
        ExamParsingActivity wrong = follow(ExamParsingActivity.class);
        await(() -> text(wrong, R.id.tv_exampaper_num).equals("1/4"));
        assertNotNull(containing(wrong.getWindow().getDecorView(), "某数的3倍加上5等于20"));
        // re-created by the system, the analysis builds its pages anew
        ActivityController<ExamParsingActivity> shown = screen(ExamParsingActivity.class, wrong.getIntent());
        await(() -> text(shown.get(), R.id.tv_exampaper_num).equals("1/4"));
        ExamParsingActivity again = shown.recreate().get();
        await(() -> containing(again.getWindow().getDecorView(), "某数的3倍加上5等于20"));
        shown.destroy();
        click(card, R.id.all_pars_ti);
        ExamParsingActivity all = follow(ExamParsingActivity.class);
        await(() -> text(all, R.id.tv_exampaper_num).equals("1/6"));
    }

    /** J36: 纠错 on a question sends the ticked problem and shows the server's thanks. */
    @Test
    public void reportAnErrorInAQuestion() throws Exception {
        DailyPracticeActivity practice = firstPaper("13900001536");
        click(practice, R.id.iv_head_submit_error);
        Intent intent = next(TestErrorActivity.class);
        assertEquals("1001", intent.getStringExtra("question_id"));
        TestErrorActivity report = open(TestErrorActivity.class, intent);
        click(report, R.id.ll_error0);
        click(report, R.id.tv_head_submit);
        await(() -> "提交成功,感谢您的反馈".equals(toast()));
        assertTrue(report.isFinishing());
    }

    /** J37: 我的记录 lists a saved and a submitted attempt; they resume the paper and open the report. */
    @Test
    public void recordsResumeASavedPaperAndReportASubmittedOne() throws Exception {
        MainActivity main = tiku("13900001537", "1", "国家公务员");
        tap(main, "历年真题");
        PaperDataListActivity list = follow(PaperDataListActivity.class);
        DailyPracticeActivity first = start(list, PAPER);
        choose(first, "千里之堤", "小问题可能酿成大祸");
        saveAndQuit(first);
        DailyPracticeActivity second = start(list, "2022年国家公务员考试行测真题");
        submit(second);
        next(ReportCardActivity.class);

        mine(main, "我的记录");
        MyRecordActivity records = follow(MyRecordActivity.class);
        tap(records, "继续做题");
        DailyPracticeActivity resumed = loaded(follow(DailyPracticeActivity.class));
        assertEquals(PAPER, text(resumed, R.id.tv_head_title));
        assertEquals("2/6", text(resumed, R.id.tv_exampaper_num));
        tap(records, "查看报告");
        ReportCardActivity card = follow(ReportCardActivity.class);
        await(() -> text(card, R.id.questionNum).equals("总题量4题，答对0题"));
    }

    /** J38: 我的错题 counts the subject's wrong questions; 查看 shows them and 重做 draws them again. */
    @Test
    public void wrongBookShowsAndRedoesTheWrongQuestions() throws Exception {
        gradedPaper("13900001538");
        MyWrongSubjectActivity book = wrongBook();
        await(() -> withText(book, "共4道"));
        tap(book, "查看");
        ExamParsingActivity look = follow(ExamParsingActivity.class);
        await(() -> text(look, R.id.tv_exampaper_num).equals("1/4"));
        tap(book, "重做");
        Intent redo = next(DailyPracticeActivity.class);
        assertEquals("error", redo.getStringExtra("ty"));
        DailyPracticeActivity practice = loaded(open(DailyPracticeActivity.class, redo));
        assertEquals("1/4", text(practice, R.id.tv_exampaper_num));
    }

    /** J39: a favourite question is listed under 试题收藏; un-favouriting the last one closes the analysis. */
    @Test
    public void favouritesListAndUnfavourite() throws Exception {
        MyCollectionSubjectActivity favourites = firstQuestionFavourited("13900001539");
        tap(favourites, "查看");
        ExamParsingActivity look = follow(ExamParsingActivity.class);
        await(() -> containing(look.getWindow().getDecorView(), "千里之堤"));
        click(look, R.id.iv_collect);
        await(() -> "当前科目没有试题".equals(toast()));
        assertTrue(look.isFinishing());
    }

    /** J40 (joined from a wrong-book subject row): the knowledge points count the wrong questions; a point draws them. */
    @Test
    public void wrongBookSubjectOpensItsKnowledgePoints() throws Exception {
        gradedPaper("13900001540");
        MyWrongSubjectActivity book = wrongBook();
        tap(book, "行测");
        ErrorKnowledgeActivity points = follow(ErrorKnowledgeActivity.class);
        await(() -> withText(points, "数量关系"));
        assertEquals("行测", text(points, R.id.tv_head_title));
        tap(points, "判断推理");
        Intent draw = next(DailyPracticeActivity.class);
        assertEquals("1013", draw.getStringExtra("id"));
        assertEquals("1", draw.getStringExtra("num"));
    }

    /** Un-favouriting a knowledge point's last question closes the analysis and zeroes the point's count; 我的收藏 reloads without it. */
    @Test
    public void unfavouritingFromAKnowledgePointUpdatesItsCount() throws Exception {
        MyCollectionSubjectActivity favourites = firstQuestionFavourited("13900001547");
        tap(favourites, "行测");
        ErrorKnowledgeActivity points = follow(ErrorKnowledgeActivity.class);
        tap(points, "言语理解与表达");
        ActivityController<ExamParsingActivity> look = Robolectric.buildActivity(ExamParsingActivity.class, next(ExamParsingActivity.class)).setup();
        await(() -> containing(look.get().getWindow().getDecorView(), "千里之堤"));
        assertNotNull(withText(points, "1题"));
        click(look.get(), R.id.iv_collect);
        await(() -> "当前科目没有试题".equals(toast()));
        assertNull(withText(points, "1题"));
        assertNotNull(withText(points, "0题"));
        look.pause().stop().destroy();
        await(() -> withText(favourites, "共1道") == null); // reloaded
    }

    /**
     * J11 (joined from the 题库 tab's subject label): the picker lists the bank's subjects; picking one
     * reloads the tab. A new exam replaces the checked one; an exam among 我的考试 becomes the checked row.
     */
    @Test
    public void subjectLabelOpensThePickerAndThePickReloadsTheTab() throws Exception {
        String phone = "13900001511";
        logIn(phone, "1", "国家公务员", "", "");
        addExam(phone, "2", "事业单位");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        MainActivity main = home.get();
        click(main, R.id.rl_test);
        TextView label = main.getSupportFragmentManager().findFragmentByTag(TestFragment.class.getName()).getView().findViewById(R.id.tv_type);
        assertEquals("国家公务员", label.getText().toString());
        pickSubject(home, label, "国家公务员", "公务员");
        assertEquals("1000", GreenDaoUtil.getUserData(phone).getExamId());
        assertNull(GreenDaoUtil.getAddExam(phone, "1"));
        pickSubject(home, label, "公务员", "事业单位");
        await(() -> withText(main, "公共基础知识"));
        assertEquals("事业单位", label.getText().toString());
        assertEquals(2, GreenDaoUtil.getAddExams(phone).list().size());
        assertEquals("1", GreenDaoUtil.getAddExam(phone, "2").getIsChecked());
        assertEquals("0", GreenDaoUtil.getAddExam(phone, "1000").getIsChecked());
    }

    /** Taps the 题库 tab's subject label, sees the current subject on the picker, taps the subject and comes back to the tab. */
    private static void pickSubject(ActivityController<MainActivity> home, TextView label, String current, String subject) throws Exception {
        tap(label);
        home.pause();
        TikuSubjectActivity picker = follow(TikuSubjectActivity.class);
        assertEquals(current, text(picker, R.id.tv_current_name));
        tap(picker, subject);
        assertTrue(picker.isFinishing());
        home.resume();
    }

    /** Each model is graded against its key: a partly right multiple choice is wrong, an unanswered question is neither; the 题库 tab counts the answered ones. */
    @Test
    public void gradesEachQuestionModel() throws Exception {
        ReportCardActivity card = gradedPaper("13900001541");
        assertEquals("总题量6题，答对2题", text(card, R.id.questionNum));
        int right = card.getResources().getColor(R.color.color_f);
        int wrong = card.getResources().getColor(R.color.color_f94f4f);
        int none = card.getResources().getColor(R.color.color_666);
        int[] expected = {right, wrong, none, wrong, right, wrong};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("question " + (i + 1), expected[i], ((TextView) withText(card, String.valueOf(i + 1))).getCurrentTextColor());
        }
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.rl_test);
        await(() -> text(main, R.id.ti_ku_total).equals("累计答题5道"));
        assertEquals("总排名:1", text(main, R.id.ti_ku_rank));
    }

    /** Save and quit keeps the answers: the row resumes the paper after them, and submitting grades them. */
    @Test
    public void savedAnswersAreResumed() throws Exception {
        MainActivity main = tiku("13900001542", "1", "国家公务员");
        tap(main, "历年真题");
        PaperDataListActivity list = follow(PaperDataListActivity.class);
        DailyPracticeActivity practice = start(list, PAPER);
        choose(practice, "千里之堤", "小问题可能酿成大祸");
        choose(practice, "3倍加上5", "5");
        saveAndQuit(practice);
        settle(); // the list reloads on PaperRefreshEvent
        tap(list, PAPER);
        DailyPracticeActivity resumed = loaded(follow(DailyPracticeActivity.class));
        assertEquals("3/6", text(resumed, R.id.tv_exampaper_num));
        click(resumed, R.id.iv_collect); // favourites the question shown, the third
        await(() -> "收藏成功".equals(toast()));
        ((ViewPager) resumed.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(R.drawable.shouchang_iv_slector, shadowOf(((ImageView) resumed.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        submit(resumed);
        ReportCardActivity card = follow(ReportCardActivity.class);
        await(() -> text(card, R.id.questionNum).equals("总题量6题，答对2题"));
    }

    /** A wrong answer enters the wrong book; removing it in the analysis takes it out. */
    @Test
    public void wrongAnswerEntersTheWrongBookAndRemovalTakesItOut() throws Exception {
        DailyPracticeActivity practice = firstPaper("13900001543");
        choose(practice, "千里之堤", "大事不必拘小节");
        submit(practice);
        next(ReportCardActivity.class);
        MyWrongSubjectActivity book = wrongBook();
        await(() -> withText(book, "共6道"));
        tap(book, "查看");
        ExamParsingActivity look = follow(ExamParsingActivity.class);
        await(() -> containing(look.getWindow().getDecorView(), "千里之堤"));
        click(look, R.id.iv_remove);
        await(() -> "删除成功".equals(toast()));
        assertNotNull(withText(book, "共5道"));
        look.finish();
        MyWrongSubjectActivity again = wrongBook();
        await(() -> withText(again, "共5道"));
    }

    /** 重做 draws at most 15 of the subject's wrong questions. */
    @Test
    public void redoingTheWrongBookDrawsAtMostFifteen() throws Exception {
        MainActivity main = tiku("13900001544", "1", "国家公务员");
        for (int i = 0; i < 2; i++) {
            tap(main, "专项练习");
            SpecialPracticeActivity special = follow(SpecialPracticeActivity.class);
            await(() -> withText(special, "言语理解与表达"));
            click(special, R.id.llSelectQuestion);
            submit(loaded(follow(DailyPracticeActivity.class)));
            next(ReportCardActivity.class);
            special.finish();
        }
        MyWrongSubjectActivity book = wrongBook();
        await(() -> withText(book, "共20道"));
        tap(book, "重做");
        DailyPracticeActivity redo = loaded(follow(DailyPracticeActivity.class));
        assertEquals("1/15", text(redo, R.id.tv_exampaper_num));
    }

    /** Offline, the cached paper answers and its report is graded on the phone from the stored answers and shows their counts and time. */
    @Test
    public void offlinePaperIsAnsweredFromTheCacheAndGradedLocally() throws Exception {
        GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao().deleteAll(); // a phone with no answers stored yet
        MainActivity main = tiku("13900001545", "1", "国家公务员");
        tap(main, "历年真题");
        PaperDataListActivity list = follow(PaperDataListActivity.class);
        tap(list, PAPER);
        Intent description = next(ExamPaperInfoActivity.class);
        click(open(ExamPaperInfoActivity.class, description), R.id.startAnswer);
        loaded(follow(DailyPracticeActivity.class)).finish();
        await(() -> GreenDaoUtil.getExampaperdata("501"));

        offline();
        click(open(ExamPaperInfoActivity.class, description), R.id.startAnswer);
        DailyPracticeActivity practice = loaded(follow(DailyPracticeActivity.class));
        choose(practice, "千里之堤", "小问题可能酿成大祸");
        submit(practice);
        ReportCardActivity card = follow(ReportCardActivity.class);
        assertEquals("总题量6题，答对1题", text(card, R.id.questionNum)); // the cached report's own counts and time
        assertEquals("提交时间：" + GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao().loadAll().get(0).getStarttime(), text(card, R.id.commitTime));
        assertNull(withText(card, "交卷时间：")); // the code writes its own label
        int right = card.getResources().getColor(R.color.color_f);
        assertEquals(right, ((TextView) await(() -> withText(card, "1"))).getCurrentTextColor());
        assertEquals(card.getResources().getColor(R.color.color_666), ((TextView) withText(card, "2")).getCurrentTextColor());
    }

    /** An error report with no problem ticked is not sent: the screen asks for one. */
    @Test
    public void errorReportWithNothingTickedAsksForAProblem() throws Exception {
        DailyPracticeActivity practice = firstPaper("13900001546");
        click(practice, R.id.iv_head_submit_error);
        TestErrorActivity report = follow(TestErrorActivity.class);
        click(report, R.id.tv_head_submit);
        assertEquals("请先选择遇到的问题", toast());
        assertFalse(report.isFinishing());
    }

    /** Paper 501 answered: 1 right, 2 wrong, 3 unanswered, 4 partly right (AB of ABD), 5 right, 6 wrong; its report. */
    private ReportCardActivity gradedPaper(String phone) throws Exception {
        DailyPracticeActivity practice = firstPaper(phone);
        choose(practice, "千里之堤", "小问题可能酿成大祸");
        choose(practice, "3倍加上5", "6");
        ((ViewPager) practice.findViewById(R.id.viewpager)).setCurrentItem(3);
        shadowOf(getMainLooper()).idle();
        choose(practice, "形容“认真”", "一丝不苟");
        choose(practice, "形容“认真”", "兢兢业业");
        click(practice, R.id.iv_next);
        click(page(practice, "铜是金属"), R.id.ll_choice_right);
        click(page(practice, "有些鸟不会飞"), R.id.ll_choice_right);
        click(practice, R.id.tv_submit);
        ReportCardActivity card = follow(ReportCardActivity.class);
        await(() -> text(card, R.id.questionNum).startsWith("总题量"));
        return card;
    }

    /** Logs in and opens the first 历年真题 paper from its row. */
    private DailyPracticeActivity firstPaper(String phone) throws Exception {
        MainActivity main = tiku(phone, "1", "国家公务员");
        tap(main, "历年真题");
        return start(follow(PaperDataListActivity.class), PAPER);
    }

    /** The first paper's first question favourited, then 我 -> 试题收藏, which counts it. */
    private MyCollectionSubjectActivity firstQuestionFavourited(String phone) throws Exception {
        DailyPracticeActivity practice = firstPaper(phone);
        click(practice, R.id.iv_collect);
        await(() -> "收藏成功".equals(toast()));
        mine(open(MainActivity.class, new Intent(app(), MainActivity.class)), "试题收藏");
        MyCollectionSubjectActivity favourites = follow(MyCollectionSubjectActivity.class);
        await(() -> withText(favourites, "共1道"));
        return favourites;
    }

    private MyWrongSubjectActivity wrongBook() throws Exception {
        mine(open(MainActivity.class, new Intent(app(), MainActivity.class)), "我的错题");
        return follow(MyWrongSubjectActivity.class);
    }

    /** The 我的 tab, its list swiped up, and a tap on one of its rows. */
    private static void mine(MainActivity main, String row) throws Exception {
        click(main, R.id.rl_mine);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView()
                .findViewById(R.id.recycleView);
        list.scrollBy(0, list.getHeight());
        tap(main, row);
    }

    /** Back shows the quit panel; 保存并退出 saves the answers. */
    private static void saveAndQuit(DailyPracticeActivity practice) throws Exception {
        click(practice, R.id.iv_head_back);
        click(practice, R.id.tv_quiet);
        await(() -> "保存成功".equals(toast()));
    }

    /** Opens the 题库 tab for a user who logged in with the exam. */
    private MainActivity tiku(String phone, String examId, String examName) throws Exception {
        logIn(phone, examId, examName, "", "");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.rl_test);
        await(() -> text(main, R.id.ti_ku_total).startsWith("累计答题"));
        return main;
    }

    /** A column's paper list, opened as its grid cell on the 题库 tab opens it. */
    private static PaperDataListActivity column(String category, String column) throws Exception {
        Intent intent = new Intent(app(), PaperDataListActivity.class);
        intent.putExtra("name", "历年真题");
        intent.putExtra("id_id", category);
        intent.putExtra("id", column);
        return open(PaperDataListActivity.class, intent);
    }

    /** The paper's row -> 开始答题: the answering screen with the paper loaded. */
    private static DailyPracticeActivity start(PaperDataListActivity list, String paper) throws Exception {
        tap(list, paper);
        ExamPaperInfoActivity info = follow(ExamPaperInfoActivity.class);
        click(info, R.id.startAnswer);
        return loaded(follow(DailyPracticeActivity.class));
    }

    private static DailyPracticeActivity loaded(DailyPracticeActivity practice) throws Exception {
        await(() -> text(practice, R.id.tv_exampaper_num).contains("/"));
        return practice;
    }

    /** The page of the pager whose question title holds the words. */
    private static View page(Activity a, String words) throws Exception {
        View title = await(() -> containing(a.getWindow().getDecorView(), words));
        while (!(title.getParent() instanceof ViewPager)) {
            title = (View) title.getParent();
        }
        return title;
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Taps an option of the question whose title holds the words. */
    private static void choose(Activity a, String question, String option) throws Exception {
        tap(withText(page(a, question), option));
    }

    /** Shows the submit prompt from the last question and submits. */
    private static void submit(DailyPracticeActivity practice) throws Exception {
        ViewPager pager = practice.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        click(practice, R.id.iv_next);
        click(practice, R.id.tv_submit);
    }

    private static View containing(View v, String words) {
        return find(v, x -> x instanceof TextView && ((TextView) x).getText().toString().contains(words));
    }

    private static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
