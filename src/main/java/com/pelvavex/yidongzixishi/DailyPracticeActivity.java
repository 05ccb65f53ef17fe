/*
 * Runs one practice paper as a row of swipeable question pages. It loads the paper from the server
 * or, for paper type 0 offline, from a local cache, builds one fragment per question and keeps
 * answers in one shared map keyed "paperid_model_questionid_currentnum". The question fragments
 * get that same map and write into it. This activity reads the map to build the "parameters"
 * string it sends on exit-save, on hand-in and to the answer sheet. A one-second handler tick
 * counts elapsed time into second. data and dataOutBean stay null until getHttpData accepts a
 * paper with flag "1", and most click handlers read them.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CollectBean;
import com.pelvavex.yidongzixishi.bean.DailyPracticeBean;
import com.pelvavex.yidongzixishi.bean.DataBean;
import com.pelvavex.yidongzixishi.bean.DataOutBean;
import com.pelvavex.yidongzixishi.bean.SubmitDataBean;
import com.pelvavex.yidongzixishi.bean.SubmitExamBean;
import com.pelvavex.yidongzixishi.bean.TableOfExampaperData;
import com.pelvavex.yidongzixishi.bean.TableOfMyAnswerBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.PaperRefreshEvent;
import com.pelvavex.yidongzixishi.event.ShortAnswerEvent;
import com.pelvavex.yidongzixishi.event.StoreExampapaerDataEvent;
import com.pelvavex.yidongzixishi.event.SubmitEvent;
import com.pelvavex.yidongzixishi.fragment.MultipleChoiceFragment;
import com.pelvavex.yidongzixishi.fragment.OpinionFragment;
import com.pelvavex.yidongzixishi.fragment.ShortAnswerFragment;
import com.pelvavex.yidongzixishi.fragment.SingleChoiceFragment;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityCollector;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ResponseIF so the activity itself receives the paper-loading replies started in
 * initData. The save, collect and hand-in requests pass their own anonymous callbacks instead.
 */
public class DailyPracticeActivity extends BaseActivity implements ResponseIF {
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;

    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;

    /**
     * Holds one page per question whose model code is "1", "2", "4" or "6", in data order. The
     * pager adapter serves these same instances, so the list must be filled before the adapter is
     * set.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private DataOutBean dataOutBean;
    /**
     * Index of the page shown now, set in onPageSelected and on resume. The collect, next and
     * error-report actions index data with it.
     */
    private int selectPosition;
    private List<DataBean> data;
    private Handler handler = new Handler();
    /**
     * Maps "paperid_model_questionid_currentnum" to the answer text. An entry with "" marks a
     * question that was visited but not answered. The fragments share this instance, the answer
     * sheet receives it through the intent, and tv_restart clears it.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();
    /**
     * Maps a question id to itself while it is collected and to "" after it is uncollected, so an
     * empty value counts as not collected.
     */
    private HashMap<String, String> hash_collects = new HashMap<>();
    /**
     * isLastPage and isFirstPage are set in onPageSelected. isDragPage is true only while the
     * pager reports a drag. Together they detect a drag past either end, because the pixel offset
     * then stays 0.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    private boolean isDragPage = false;
    /**
     * Gates the hand-in prompt that a drag past the last page raises. It starts true and nothing
     * shown here changes it.
     */
    private boolean canJumpPage = true;

    /**
     * Starts the activity with the extras initData reads. For type 0 the "answerid" value "0" is
     * later treated as no earlier attempt.
     */
    public static void actionStart(Context context, int paper_type, String answer_id, String exampaper_id, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Like the overload above, and also passes examFrom. With paper type 0, a non-empty examFrom
     * turns on the local answer record and the PaperRefreshEvent after a save or a hand-in.
     */
    public static void actionStart(Context context, int paper_type,String examFrom, String answer_id, String exampaper_id, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Sets no "answerid" extra, so with type 1 initData takes the generate branch and posts id,
     * pid, ty and num.
     */
    public static void actionStartChouti(Context context, int paper_type, String id, String pid, String ty, String num,
                                         String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("id", id);
        intent.putExtra("pid", pid);
        intent.putExtra("ty", ty);
        intent.putExtra("num", num);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Always type 3 with no "answerid", so initData posts lessonid and "exampaper_id" (this key
     * has the underscore) to the special-paper endpoint.
     */
    public static void actionStartOCC(Context context, String exampaper_id, String lessonid, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", 3);
        intent.putExtra("lessonid", lessonid);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_daily_practice;
    }

    private MyProgressDialog dialog;
    private int paper_type;
    private String exampapername = "";

    /**
     * Registers for EventBus here. onDestroy unregisters, and onEvent and onSubmitEvent depend on
     * this registration.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        if (Build.VERSION.SDK_INT >= 21) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
        exampapername = getIntent().getStringExtra("exampapername");
        tvHeadTitle.setText(exampapername);
    }

    private String examFrom;

    /**
     * Chooses how to load the paper from the "intent_papertype" extra, which is -1 when absent and
     * then falls to default. Each request names this activity as its callback, so the result
     * arrives in getHttpData or requestError, and both dismiss the dialog shown here.
     */
    @Override
    protected void initData() {

        LogUtil.e("DailyActivity=====", "loadData");
        super.initData();
        Intent intent = getIntent();
        paper_type = intent.getIntExtra("intent_papertype", -1);
        // Each instance is appended to ActivityCollector.dailyActivities. The back handlers remove
        // the entry at index 0.
        ActivityCollector.dailyActivities.add(this);
        dialog = new MyProgressDialog(this, "正在加载中...");
        dialog.showDialog();
        switch (paper_type) {
            case 0:
                examFrom = intent.getStringExtra("examFrom");
                if (OkHttputil.GetNetworkState(this)) {
                    answerid = intent.getStringExtra("answerid");
                    // An answerid of "0" is sent as an empty string, so the server sees no earlier
                    // attempt.
                    if (TextUtils.equals("0", answerid)) {
                        answerid = "";
                    }
                    paper_exampaperid = intent.getStringExtra("exampaperid");
                    final FormBody.Builder paper_builder = new FormBody.Builder();
                    paper_builder.add("exampaper_id", paper_exampaperid);
                    paper_builder.add("answer_id", answerid);
                    OkHttputil.postDataHttp(paper_builder, "http://m.tiku.example/publicApp/PaperInfo", this, this);
                } else {

                    // Offline with cached paper JSON, the text goes straight into getHttpData, the
                    // same parse path as a server reply. Without a cache the request is still
                    // posted, this time with the raw answerid.
                    TableOfExampaperData tableOfExampaperData = GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid"));
                    //本地有缓存的试卷数据时直接使用
                    if (GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid")) != null) {
                        getHttpData(tableOfExampaperData.getJsenoftheexampaperbean());
                    } else {
                        String answerid = intent.getStringExtra("answerid");
                        String exampaper_id = intent.getStringExtra("exampaperid");
                        final FormBody.Builder builder0 = new FormBody.Builder();
                        builder0.add("answer_id", answerid);
                        builder0.add("exampaper_id", exampaper_id);
                        OkHttputil.postDataHttp(builder0, "http://m.tiku.example/publicApp/PaperInfo", this, this);
                    }
                }
                break;
            case 1:

                // Type 1 resumes when the "answerid" key is present, whatever its value. Otherwise
                // it asks the server to generate a special paper.
                if (intent.getExtras().containsKey("answerid")) {//继续做
                    answerid = intent.getStringExtra("answerid");
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    if (intent.getExtras().containsKey("exampaperid")) {
                        String exampaperid = intent.getExtras().getString("exampaperid");
                        builder.add("exampaper_id", exampaperid);
                    }
                    OkHttputil.postDataHttp(builder, "http://m.tiku.example/publicApp/reanswer", this, this);
                } else {//生成专项试卷
                    String id = intent.getStringExtra("id");
                    String pid_id = intent.getStringExtra("pid");
                    String ty = intent.getStringExtra("ty");
                    String num = intent.getStringExtra("num");
                    FormBody.Builder builder1 = new FormBody.Builder();
                    builder1.add("id", id);
                    builder1.add("pid_id", pid_id);
                    builder1.add("ty", ty);
                    builder1.add("num", num);
                    OkHttputil.postDataHttp(builder1, "http://m.tiku.example/publicApp/CreateSprcialPaper", this, this);
                }
                break;
            case 2:

                // Type 2 decides by the value, not by the key: a null or empty answerid requests a
                // new daily practice with an empty form.
                answerid = intent.getStringExtra("answerid");
                if (!TextUtils.isEmpty(answerid)) {//继续做
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    String exampaperid = intent.getExtras().getString("exampaperid");
                    if (!TextUtils.isEmpty(exampaperid)) {
                        builder.add("exampaper_id", exampaperid);
                    }
                    OkHttputil.postDataHttp(builder, "http://m.tiku.example/publicApp/reanswer", this, this);
                } else {
                    FormBody.Builder builder = new FormBody.Builder();
                    OkHttputil.postDataHttp(builder, "http://m.tiku.example/publicApp/dailyPractice", this, this);
                }

                break;
            case 3:
                // Type 3 again decides by key presence. actionStartOCC never sets "answerid", so
                // its starts always reach the else branch with client_type "3" and an empty
                // course_id.
                if (intent.getExtras().containsKey("answerid")) {//继续做
                    answerid = intent.getStringExtra("answerid");
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    OkHttputil.postDataHttp(builder, "http://m.tiku.example/publicApp/reanswer", this, this);
                } else {
                    String lessonid = intent.getStringExtra("lessonid");
                    String exampaper_id = intent.getStringExtra("exampaper_id");
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("lessonid", lessonid);
                    builder.add("exampaper_id", exampaper_id);
                    builder.add("client_type", "3");
                    builder.add("course_id", "");
                    OkHttputil.postDataHttp(builder, "http://m.tiku.example/publicApp/ShowSpecialPaper", this, this);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Set in getHttpData to whole seconds since the epoch, as text, when a paper finishes loading,
     * and sent as "starttime".
     */
    private String startTimeStr;
    /**
     * True only when the loaded paper came with saved answers. It decides whether the answer sheet
     * receives the real answerid.
     */
    private boolean isContinue;
    private String answerid = "";
    /**
     * Elapsed seconds. A resumed paper restores it from "mm:ss", the tick adds one per second, and
     * tv_restart resets it to 0.
     */
    public int second;
    /**
     * These two hold the intent's ids, copied in setSubmitData for the offline report lookup.
     */
    private String exampaperid = "";
    private String answerId = "";
    private String paper_exampaperid;
    /**
     * Highest page index ever selected. The exit-save fills blank entries only below this index.
     */
    private int maxPosition;


    /**
     * Handles every clickable control. Apart from the restart, cancel and back controls, each
     * branch reads data, dataOutBean or both.
     */
    @OnClick({R.id.tv_quiet, R.id.iv_collect, R.id.tv_restart, R.id.iv_submit_exam, R.id.iv_next,
            R.id.iv_head_back, R.id.iv_head_submit_error, R.id.tv_cancle, R.id.tv_cancle_submit, R.id.tv_submit})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View view) {
        switch (view.getId()) {
            // Exit with save. It pads the map with "" below maxPosition, trims unanswered entries
            // from the end, then sends the first map-size questions of data with status "1".
            case R.id.tv_quiet: {
                final MyProgressDialog dialog = new MyProgressDialog(this, "正在退出中,请稍候...");
                dialog.showDialog();
                rlOrder.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                LogUtil.e("hash_select_answers", "====" + hash_select_answers.size());
                StringBuilder stringBuilder = new StringBuilder();
                final FormBody.Builder builder_submit = new FormBody.Builder();
                final String exampaper_id = dataOutBean.getPaperinfo().getExampaper_id();
                builder_submit.add("exampaper_id", exampaper_id);
                // Gives each question before maxPosition an entry, using "" when it has no answer.
                for (int i = 0; i < maxPosition; i++) {
                    String exampaper_paperid = data.get(i).getExampaper_paperid();
                    String exampaper_model = data.get(i).getExampaper_model();
                    String exampaper_questionid = data.get(i).getExampaper_questionid();
                    String exampaper_currentnum = data.get(i).getExampaper_currentnum();
                    String answer = hash_select_answers.get(exampaper_paperid + "_" + exampaper_model + "_"
                            + exampaper_questionid + "_" + exampaper_currentnum);
                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(exampaper_paperid + "_" + exampaper_model + "_"
                                + exampaper_questionid + "_" + exampaper_currentnum, "");
                    }
                }
                int size = hash_select_answers.size();
                // Walks back from index size-1 and removes empty entries until it meets an
                // answered one. Example: 5 questions, pages 0 to 2 visited, only 0 and 1 answered.
                // The map holds 3 entries, index 2 is empty and removed, index 1 stops the loop,
                // and 2 entries are left.
                if (size != data.size() && size > 0) {
                    for (int i = size - 1; i >= 0; i--) {
                        String exampaper_paperid = data.get(i).getExampaper_paperid();
                        String exampaper_model = data.get(i).getExampaper_model();
                        String exampaper_questionid = data.get(i).getExampaper_questionid();
                        String exampaper_currentnum = data.get(i).getExampaper_currentnum();
                        if (!TextUtils.isEmpty(hash_select_answers.get(exampaper_paperid + "_" + exampaper_model + "_"
                                + exampaper_questionid + "_" + exampaper_currentnum))) {//有答案
                            break;
                        } else {//空答案
                            hash_select_answers.remove(exampaper_paperid + "_" + exampaper_model + "_"
                                    + exampaper_questionid + "_" + exampaper_currentnum);
                        }
                    }
                }
                if (hash_select_answers.size() != 0) {
                    stringBuilder.append("{");
                }
                // Serialises questions 0 to size-1 of data in order and reads each answer from the
                // map. With the example above this gives {"k0":"a0","k1":"a1"}. An empty map sends
                // an empty string.
                for (int i = 0; i < hash_select_answers.size(); i++) {
                    String exampaper_paperid = data.get(i).getExampaper_paperid();
                    String exampaper_model = data.get(i).getExampaper_model();
                    String exampaper_questionid = data.get(i).getExampaper_questionid();
                    String exampaper_currentnum = data.get(i).getExampaper_currentnum();
                    String answer = hash_select_answers.get(exampaper_paperid + "_" + exampaper_model + "_"
                            + exampaper_questionid + "_" + exampaper_currentnum);
                    if (TextUtils.isEmpty(answer)) {//当用户没有选择
                        answer = "";
                    }
                    stringBuilder.append("\"" + exampaper_paperid + "_" + exampaper_model + "_"
                            + exampaper_questionid + "_" + exampaper_currentnum + "\":" + "\"" + answer + "\"");
                    if (i != hash_select_answers.size() - 1) {
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.append("}");
                    }
                }
                LogUtil.e("parameters", stringBuilder.toString());
                builder_submit.add("parameters", stringBuilder.toString());
                builder_submit.add("source", "11");
                builder_submit.add("paper_type", paper_type + "");
                builder_submit.add("starttime", startTimeStr);
                builder_submit.add("times", second + "");
                // Status "1" is sent on this exit path. The hand-in path sends "0" through
                // setSubmitData.
                builder_submit.add("status", "1");
                if (isContinue) {
                    builder_submit.add("answerid", answerid);
                } else {
                    builder_submit.add("answerid", answerid);
                }
                //每日一练是没有这个数据存储的
                if (hash_select_answers.size() != 0 && paper_type == 0 && !TextUtils.isEmpty(examFrom)) {
                    TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
                    myAnswerBean.setParameters(stringBuilder.toString());
                    myAnswerBean.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                    myAnswerBean.setStatus("1");
                    if (getIntent().hasExtra("answerid")) {
                        String answerid = getIntent().getStringExtra("answerid");
                        myAnswerBean.setAnswer_id(answerid);
                    } else {
                        myAnswerBean.setAnswer_id("answerid" + System.currentTimeMillis());
                    }
                    myAnswerBean.setPaper_type(paper_type + "");
                    myAnswerBean.setStarttime(startTimeStr);
                    myAnswerBean.setCommit_complete("0");
                    myAnswerBean.setUsetime(second + "");
                    GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
                }
                // Whatever the reply flag, and also on requestError, the exit dialog is dismissed
                // and the activity finishes. PaperRefreshEvent is posted only on flag "1" with a
                // non-empty examFrom.
                OkHttputil.postDataHttp(builder_submit, "http://m.tiku.example/publicApp/SubmitAnswer", this, new ResponseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        Gson gson = new Gson();
                        SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                        if (submitExamBean.getFlag().equals("1")) {//保存成功
                            new ToastUtil(DailyPracticeActivity.this, "保存成功");
                            if (!TextUtils.isEmpty(examFrom)) {
                                EventBus.getDefault().post(new PaperRefreshEvent(true));
                            }
                        } else {//提交失败
                            new ToastUtil(DailyPracticeActivity.this, "保存失败");
                        }
                        dialog.dismissDialog();
                        finish();
                    }

                    @Override
                    public void requestError() {
                        dialog.dismissDialog();
                        finish();
                    }

                    @Override
                    public void requestErrorNet() {
                    }
                });
                break;
            }
            // Toggles the collected state of the question on the current page.
            case R.id.iv_collect: {
                FormBody.Builder builder_collect = new FormBody.Builder();
                final String exampaper_questionid = data.get(selectPosition).getExampaper_questionid();
                builder_collect.add("question_id", exampaper_questionid);
                // The current answer is sent only when some answer entry exists. It is "" for this
                // question when it has no entry or an empty one.
                if (hash_select_answers != null && hash_select_answers.size() != 0) {
                    String partId = data.get(selectPosition).getExampaper_paperid();
                    String model = data.get(selectPosition).getExampaper_model();
                    String questionid = data.get(selectPosition).getExampaper_questionid();
                    String currentnum = data.get(selectPosition).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                    builder_collect.add("answer", answer == null ? "" : answer);
                }
                // The map is flipped before the request is sent. Uncollecting stores "" rather
                // than removing the key, and the lookups treat "" as not collected.
                if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {//已经收藏了    is_type:1收藏,2取消收藏
                    builder_collect.add("is_type", "2");
                    hash_collects.put(exampaper_questionid, "");
                } else {
                    builder_collect.add("is_type", "1");
                    hash_collects.put(exampaper_questionid, exampaper_questionid);
                }
                //传给后台参数 question_id  is_type answer
                dialog.setMsg("请稍候...");
                dialog.showDialog();
                // The icon is redrawn from the map only when the reply flag is "1".
                OkHttputil.postDataHttp(builder_collect, "http://m.tiku.example/publicApp/Collect", this, new ResponseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        dialog.dismissDialog();
                        Gson gson = new Gson();
                        CollectBean collectBean = gson.fromJson(responseResult, CollectBean.class);
                        if (collectBean.getFlag().equals("1")) {//操作成功
                            new ToastUtil(DailyPracticeActivity.this, collectBean.getMsg());
                            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                            } else {
                                ivCollect.setImageResource(R.drawable.shouchang_iv_slector);
                            }
                        }
                    }

                    @Override
                    public void requestError() {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void requestErrorNet() {
                    }
                });
                break;
            }
            // Opens the answer sheet under request code 1000. onActivityResult then jumps to the
            // page index it returns.
            case R.id.iv_submit_exam: {
                EventBus.getDefault().post(new ShortAnswerEvent(true));
                Intent intent1 = new Intent(this, DailyAnswerSheetActivity.class);
                intent1.putExtra("hash_select_answers", hash_select_answers);
                intent1.putExtra("size", data.size());//得到总的题的数量
                intent1.putExtra("data", (Serializable) data);
                intent1.putExtra("startTimeStr", startTimeStr);
                intent1.putExtra("examname", tvHeadTitle.getText().toString());
                intent1.putExtra("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                intent1.putExtra("examFrom", examFrom);
                // The sheet receives the real answerid only for a resumed paper; a new paper gets
                // "".
                if (isContinue) {
                    intent1.putExtra("answerid", answerid);
                } else {
                    intent1.putExtra("answerid", "");
                }
                intent1.putExtra("usetime", second + "");
                intent1.putExtra("intent_papertype", paper_type);
                startActivityForResult(intent1, 1000);
                break;
            }
            // Restart clears all answers and jumps to page 0. It does not reset hash_collects or
            // isContinue.
            case R.id.tv_restart:
                handler.removeCallbacks(remindRunnable);
                rlRemind.setVisibility(View.GONE);
                hash_select_answers.clear();
                //发送事件,通知简答题页面清空已填写的内容
                EventBus.getDefault().post(new ShortAnswerEvent(false));
                LogUtil.e("hash_select_answers", hash_select_answers.size() + "???");
                viewpager.setCurrentItem(0);
                // Only the counter is reset. The tick runnable keeps running, so the time shown
                // starts again from 00:00.
                second = 0;
                //重新计时

                break;
            case R.id.iv_next: {
                int size1 = data.size();
                LogUtil.e("iv_next", size1 + "???" + selectPosition + "???" + viewpager.getCurrentItem());

                // On the last question Next raises the hand-in prompt instead of moving on.
                if (selectPosition == size1 - 1) {//表示是最后
                    showSubmitDialog();
                } else {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                }
                break;
            }
            // Same behaviour as onBackPressed: the first press closes a visible hand-in prompt,
            // and otherwise the exit panel is shown with the darker status bar colour.
            case R.id.iv_head_back:
                if (ActivityCollector.dailyActivities.size() > 0) {//每次的退出回退键,都是在每天一练的主的activity，所以移除第一个就可以了
                    ActivityCollector.dailyActivities.remove(0);
                }
                if (rlSubmit.getVisibility() == View.VISIBLE) {//交卷提示正在显示时,返回键让其消失
                    rlSubmit.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(Color.WHITE);
                    }
                } else {
                    rlOrder.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
                    }
                }
                break;
            case R.id.iv_head_submit_error: {
                // Passes the current question's id, with its paperid sent under the key
                // "exampaper_id".
                Intent intent2 = new Intent(this, TestErrorActivity.class);
                intent2.putExtra("question_id", data.get(selectPosition).getExampaper_questionid());
                intent2.putExtra("exampaper_id", data.get(selectPosition).getExampaper_paperid());
                startActivity(intent2);
                break;
            }
            // Both cancel buttons hide their overlay and restore the white status bar that
            // showSubmitDialog and the back handlers had changed.
            case R.id.tv_cancle_submit:
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            case R.id.tv_cancle:
                rlOrder.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            // Hand-in. For type 0 with examFrom a local record is stored first, then the prompt is
            // hidden and setSubmitData sends status "0".
            case R.id.tv_submit:
                //先保存数据,之后在提交交卷操作
                if (paper_type == 0 && !TextUtils.isEmpty(examFrom)) {
                    StringBuilder sBuilder = new StringBuilder();
                    sBuilder.append("{");
                    // Builds the same map-size-prefix string as the exit path, but without
                    // trimming. An empty map gives "{" alone.
                    for (int i = 0; i < hash_select_answers.size(); i++) {
                        String exampaper_paperid = data.get(i).getExampaper_paperid();
                        String exampaper_model = data.get(i).getExampaper_model();
                        String exampaper_questionid = data.get(i).getExampaper_questionid();
                        String exampaper_currentnum = data.get(i).getExampaper_currentnum();
                        String answer = hash_select_answers.get(exampaper_paperid + "_" + exampaper_model + "_"
                                + exampaper_questionid + "_" + exampaper_currentnum);
                        if (TextUtils.isEmpty(answer)) {//当用户没有选择
                            answer = "";
                        }
                        sBuilder.append("\"" + exampaper_paperid + "_" + exampaper_model + "_"
                                + exampaper_questionid + "_" + exampaper_currentnum + "\":" + "\"" + answer + "\"");
                        if (i != hash_select_answers.size() - 1) {
                            sBuilder.append(",");
                        } else {
                            sBuilder.append("}");
                        }
                    }


                    TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
                    myAnswerBean.setParameters(sBuilder.toString());
                    myAnswerBean.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                    myAnswerBean.setStatus("1");
                    if (getIntent().hasExtra("answerid")) {
                        String answerid = getIntent().getStringExtra("answerid");
                        myAnswerBean.setAnswer_id(answerid);
                    }else{
                        myAnswerBean.setAnswer_id("answerid" + System.currentTimeMillis());
                    }
                    myAnswerBean.setPaper_type(paper_type + "");
                    myAnswerBean.setStarttime(startTimeStr);
                    myAnswerBean.setCommit_complete("0");
                    GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
                }
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                setSubmitData("0");
                break;
            default:
                break;
        }
    }

    /**
     * Only paper type 0 checks connectivity; every other type goes straight to submitViaNet.
     */
    private void setSubmitData(String status) {
        dialog.showDialog();
        if (paper_type == 0) {

            exampaperid = getIntent().getStringExtra("exampaperid");
            answerId = getIntent().getStringExtra("answerid");
            LogUtil.e(this.getClass().getSimpleName() + "  ", "exampaperid====" + exampaperid + "   answerId==" + answerId);

            if (NetMonitorUtil.isNetworkConnected(this)) {
                submitViaNet(status);
            } else {
                if (TextUtils.isEmpty(exampaperid)) {
                    dialog.dismissDialog();
                    new ToastUtil(this, "网络连接失败,请检查网络");
                } else {
                    //查找是不是已经有解析之后的报告卡面
                    String jsonReport = GreenDaoUtil.getReportResult(exampaperid, answerId);
                    if (TextUtils.isEmpty(jsonReport)) {
                        dialog.dismissDialog();
                        new ToastUtil(this, "网络连接失败,请检查网络");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("exampaper_id", exampaperid);
                        intent.putExtra("answerid", answerId);
                        intent.putExtra("examname", exampapername);
                        intent.putExtra("usetime", second + "");
                        intent.putExtra("intent_papertype", paper_type);
                        intent.setClass(this, ReportCardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } else {
            submitViaNet(status);
        }

    }

    /**
     * 上传数据到后台
     */
    private void submitViaNet(String status) {
        // Unlike the exit-save, this covers every question in data and uses "" for unanswered
        // ones. Example: 3 questions with only the second answered "A" gives
        // {"k1":"","k2":"A","k3":""}, each key being the four fields joined by "_".
        StringBuilder stringBuilder = new StringBuilder();
        final FormBody.Builder builder_submit = new FormBody.Builder();
        final String exampaper_id = dataOutBean.getPaperinfo().getExampaper_id();
        builder_submit.add("exampaper_id", exampaper_id);
        stringBuilder.append("{");
        for (int i = 0; i < data.size(); i++) {
            String exampaper_paperid = data.get(i).getExampaper_paperid();
            String exampaper_model = data.get(i).getExampaper_model();
            String exampaper_questionid = data.get(i).getExampaper_questionid();
            String exampaper_currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(exampaper_paperid + "_" + exampaper_model + "_"
                    + exampaper_questionid + "_" + exampaper_currentnum);
            if (TextUtils.isEmpty(answer)) {//当用户没有选择
                answer = "";
            }
            stringBuilder.append("\"" + exampaper_paperid + "_" + exampaper_model + "_"
                    + exampaper_questionid + "_" + exampaper_currentnum + "\":" + "\"" + answer + "\"");
            if (i != data.size() - 1) {
                stringBuilder.append(",");
            } else {
                stringBuilder.append("}");
            }
        }
        builder_submit.add("parameters", stringBuilder.toString());
        builder_submit.add("source", "11");
        builder_submit.add("paper_type", paper_type + "");
        builder_submit.add("starttime", startTimeStr);
        builder_submit.add("times", second + "");
        builder_submit.add("status", status);
        // answerid is the value initData set: empty for a new paper, the earlier attempt's id when
        // resuming.
        builder_submit.add("answerid", answerid);
        OkHttputil.postDataHttp(builder_submit, "http://m.tiku.example/publicApp/SubmitAnswer", this, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                Gson gson = new Gson();
                SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                // On flag "1" the report card opens with the exampaper_id and answerid returned in
                // the reply's data, and this activity finishes. On any other flag the user stays
                // on the paper.
                if (submitExamBean.getFlag().equals("1")) {//提交,成功,跳转页
                    new ToastUtil(DailyPracticeActivity.this, "交卷成功");
                    if (!TextUtils.isEmpty(examFrom)) {
                        EventBus.getDefault().post(new PaperRefreshEvent(true));
                    }
                    SubmitDataBean data = submitExamBean.getData();
                    Intent intent = new Intent(DailyPracticeActivity.this, ReportCardActivity.class);
                    intent.putExtra("exampaper_id", data.getExampaper_id() + "");
                    intent.putExtra("answerid", "" + data.getAnswerid());
                    intent.putExtra("examname", tvHeadTitle.getText().toString());
                    intent.putExtra("intent_papertype", paper_type);
                    startActivity(intent);
                    finish();
                } else {//提交失败
                    new ToastUtil(DailyPracticeActivity.this, "交卷失败");
                }
                dialog.dismissDialog();
            }

            @Override
            public void requestError() {
                dialog.dismissDialog();
                new ToastUtil(DailyPracticeActivity.this, "请连接网络");
            }

            @Override
            public void requestErrorNet() {
            }
        });
    }

    /**
     * Hides the "continue" reminder; getHttpData posts it 3 seconds after showing that reminder.
     */
    private Runnable remindRunnable = new Runnable() {
        @Override
        public void run() {
            rlRemind.setVisibility(View.GONE);
        }
    };

    /**
     * 显示交卷提示:所有题都有记录时提示立即交卷,否则提示还有未做的题
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showSubmitDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        }
        rlSubmit.setVisibility(View.VISIBLE);
        if (hash_select_answers.size() == data.size()) {
            tvSubmitContent.setText("立即交卷？");
        } else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }
    }

    /**
     * 将秒数格式化为 分:秒
     *
     * @param time
     * @return
     */
    private String getTimeFromInt(int time) {
        String s;
        if (time <= 0) {
            s = "00:00";
        } else {
            int secondnd = time / 60;
            int million = time % 60;
            s = (secondnd >= 10 ? String.valueOf(secondnd) : ("0" + String.valueOf(secondnd)))
                    + ":" + (million >= 10 ? String.valueOf(million) : ("0" + String.valueOf(million)));
        }
        return s;
    }


    @Override
    public void getHttpData(String responseResult) {

        dialog.dismissDialog();
        Gson gson = new Gson();
        DailyPracticeBean dailyPracticeBean = gson.fromJson(responseResult, DailyPracticeBean.class);
        if (dailyPracticeBean.getFlag().equals("1")) {
            // For type 0 the raw JSON is handed to onEvent to be cached, even when it came from
            // the cache.
            if (paper_type == 0) {
                EventBus.getDefault().post(new StoreExampapaerDataEvent(responseResult));
            }
            data = dailyPracticeBean.getData().getData();
            dataOutBean = dailyPracticeBean.getData();
            Map<String, String> answers = dailyPracticeBean.getData().getAnswer();
            if (answers != null && answers.size() > 0) {
                LogUtil.e("pre_answer", answers.toString());
                isContinue = true;
                // Saved time comes as "mm:ss", for example "03:20", which gives 3*60+20 = 200
                // seconds. Each saved answer is then copied into the shared map before any
                // fragment is built.
                String times = dailyPracticeBean.getData().getTimes();
                String[] split = times.split(":");
                int fen = Integer.parseInt(split[0]);
                int miao = Integer.parseInt(split[1]);
                second = fen * 60 + miao;
                Iterator<Map.Entry<String, String>> iter = answers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> next = iter.next();
                    String key = next.getKey();
                    String value = next.getValue();
                    LogUtil.e("key", key);
                    hash_select_answers.put(key, value);
                }
            }
            // The model code picks the page type. A question with any other code gets no page.
            for (int i = 0; i < data.size(); i++) {
                String exampaper_model = data.get(i).getExampaper_model();
                if (exampaper_model.equals("1")) {//单选
                    fragments.add(new SingleChoiceFragment(data.get(i), dataOutBean, viewpager, hash_select_answers, i));
                } else if (exampaper_model.equals("2")) {//多选
                    fragments.add(new MultipleChoiceFragment(data.get(i), dataOutBean, hash_select_answers));
                } else if (exampaper_model.equals("4")) {//判断题
                    fragments.add(new OpinionFragment(data.get(i), dataOutBean, viewpager, hash_select_answers, i));
                } else if (exampaper_model.equals("6")) {//简答题
                    fragments.add(new ShortAnswerFragment(data.get(i), dataOutBean, hash_select_answers));
                }
            }
            MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(viewPagerAdapter);
            // Resume opens page index answers.size(), for example index 4, the fifth question,
            // after 4 saved answers, and shows the reminder for 3 seconds. The page listener is
            // added further down, so this jump does not run onPageSelected, and the counter and
            // selectPosition are set right here.
            if (answers != null && answers.size() > 0) {
                viewpager.setCurrentItem(answers.size());
                rlRemind.setVisibility(View.VISIBLE);
                handler.postDelayed(remindRunnable, 3000);
            }
            int size = data.size();
            String examper;
            String exampaper_currentnum = data.get(0).getExampaper_currentnum();
            // Counter text: resuming shows saved+1 capped at the total, for example 4 of 10 gives
            // "5/10" and 10 of 10 gives "10/10". Otherwise a first currentnum of "0" numbers by
            // position, and any other value is shown as it is.
            if (answers != null && answers.size() > 0) {
                if (answers.size() < data.size()) {
                    examper = (answers.size() + 1) + "/" + size;
                } else {
                    examper = data.size() + "/" + size;
                }
                selectPosition = viewpager.getCurrentItem();
            } else if (exampaper_currentnum.equals("0")) {
                examper = (selectPosition + 1) + "/" + size;
            } else {
                examper = exampaper_currentnum + "/" + size;
            }
            int i = examper.indexOf("/");
            // Colours the part before "/" with color_f94f4f.
            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)),
                    0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvExampaperNum.setText(builder);
            // Seeds the collected map from the server's list, then sets the icon for data index 0.
            for (String collect : dataOutBean.getCollected()) {
                hash_collects.put(collect, collect);
            }
            String exampaper_questionid = data.get(0).getExampaper_questionid();
            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {//已经收藏了
                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
            } else {
                ivCollect.setImageResource(R.drawable.shouchang_iv_slector);
            }
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    /**
                     *  positionOffsetPixels;//滑动距离
                     *  在第一页或最后一页继续拖动时,滑动距离保持为0
                     */

                    if (isLastPage && isDragPage && positionOffsetPixels == 0) {
                        if (canJumpPage) {
                            showSubmitDialog();
                        }

                    } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {
                        new ToastUtil(DailyPracticeActivity.this, "这已经是第一题了");
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Moves maxPosition forward, then gives the selected question a "" entry if it
                    // has none, so visiting a page counts in the map size.
                    if (position > maxPosition) {
                        maxPosition = position;
                    }
                    selectPosition = position;
                    int size = fragments.size();
                    String exampaper_currentnum = data.get(0).getExampaper_currentnum();
                    String exampaper_questionid = data.get(position).getExampaper_questionid();
                    String partId = data.get(position).getExampaper_paperid();
                    String model = data.get(position).getExampaper_model();
                    String questionid = data.get(position).getExampaper_questionid();
                    String currentnum = data.get(position).getExampaper_currentnum();
                    if (TextUtils.isEmpty(hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum))) {
                        hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "");
                    }
                    String examper;
                    // Here the total is fragments.size(). Example: the first question's currentnum
                    // is "0" and position 2 of 8 pages gives "3/8"; otherwise the page's own
                    // currentnum is shown.
                    if (exampaper_currentnum.equals("0")) {
                        examper = (selectPosition + 1) + "/" + size;
                    } else {
                        examper = data.get(position).getExampaper_currentnum() + "/" + size;
                    }
                    int i = examper.indexOf("/");
                    SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvExampaperNum.setText(builder);
                    // The icon is refreshed only when at least one question id has ever been put
                    // into the collected map.
                    if (hash_collects.size() > 0) {
                        if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {//已经收藏了
                            ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                        } else {
                            ivCollect.setImageResource(R.drawable.shouchang_iv_slector);
                        }
                    }
                    isLastPage = position == data.size() - 1;
                    isFirstPage = position == 0;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 1 is ViewPager.SCROLL_STATE_DRAGGING; idle and settling both clear the
                    // flag.
                    if (state == 1) {
                        isDragPage = true;
                    } else {
                        isDragPage = false;
                    }
                }
            });
            // Timing starts only once a paper has loaded. The first tick runs one second later.
            startTimeStr = String.valueOf(System.currentTimeMillis() / 1000);
            handler.postDelayed(runnable, 1000);

        } else {
            new ToastUtil(this, "暂无试题");
            finish();
        }
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请先连接网络");
        finish();
    }

    @Override
    public void requestErrorNet() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1000, the answer sheet, is handled. A missing "clickPosition" reads as -1 and
        // leaves the page unchanged.
        if (data != null) {
            if (requestCode == 1000) {
                int clickPosition = data.getIntExtra("clickPosition", -1);
                if (clickPosition != -1) {
                    viewpager.setCurrentItem(clickPosition);
                }
            }
        }
    }

    /**
     * Adds one second, redraws the clock and reposts itself, so it runs until onDestroy removes
     * it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second++;
            tvTime.setText(getTimeFromInt(second));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Serves the prebuilt fragments by index. FragmentStatePagerAdapter may drop a page's state
     * and ask for it again, and it then gets the same instance back.
     */
    class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Keeps no state, so the system never re-creates the question pages on their own: they take the
     * paper's objects through their constructors, and initData builds them anew from the paper.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Stops the tick before handler is nulled. Unregistering here ends the EventBus registration
     * made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        handler = null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        // Does not call super, so the back key never closes the activity itself; leaving goes
        // through the exit panel.
        if (ActivityCollector.dailyActivities.size() > 0) {//每次的退出回退键,都是在每天一练的主的activity，所以移除第一个就可以了
            ActivityCollector.dailyActivities.remove(0);
        }
        if (rlSubmit.getVisibility() == View.VISIBLE) {//交卷提示正在显示时,返回键让其消失
            rlSubmit.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.WHITE);
            }
        } else {
            rlOrder.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
            }
        }
    }

    /**
     * BACKGROUND mode moves the database write off the main thread when the event is posted from
     * it. getHttpData posts from the reply callback.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(StoreExampapaerDataEvent storeExampapaerDataEvent) {
        String dailyPracticeBean = storeExampapaerDataEvent.getDailyPracticeBean();
        GreenDaoUtil.insertExampaperData(dailyPracticeBean);
    }

    /**
     * POSTING runs on the poster's thread, and showSubmitDialog changes views, so SubmitEvent must
     * be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onSubmitEvent(SubmitEvent submitEvent) {
        if (submitEvent.isSubmit())
            showSubmitDialog();
    }
}
