/*
 * Shows answer analysis for a set of questions in a ViewPager, with one fragment per question
 * chosen by the question's model code. Two static starters fill the intent with mode flags.
 * parse_from 0 loads a whole answered paper, from the network or, when offline with paperType 0,
 * from the local store. Values 1 to 4 load one page of wrong or collected questions and fetch more
 * pages when needed. Every request reply goes through getHttpData, which builds the first page or
 * appends a later one. A pending delete or collect, marked by isMoreDeleteClick or
 * isMoreCollectClick, is then resumed, so selectPosition, size, dataWrongBeanList and fragments
 * must change together.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.CollectBean;
import com.pelvavex.yidongzixishi.bean.DataBeanX;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;
import com.pelvavex.yidongzixishi.bean.MyOrderDeleteBean;
import com.pelvavex.yidongzixishi.bean.WrongTopicBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.DeleteCollectEvent;
import com.pelvavex.yidongzixishi.event.DeleteErrorEvent;
import com.pelvavex.yidongzixishi.event.DeleteErrorKnowledgeEvent;
import com.pelvavex.yidongzixishi.fragment.MultipleChoiceParsingFragment;
import com.pelvavex.yidongzixishi.fragment.OpinionParsingFragment;
import com.pelvavex.yidongzixishi.fragment.ShortAnswerParsingFragment;
import com.pelvavex.yidongzixishi.fragment.SingleParsingFragment;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own ResponseIF, so the initial load and every page load reply in
 * getHttpData; delete and collect use their own anonymous callbacks instead.
 */
public class ExamParsingActivity extends BaseActivity implements ResponseIF{
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_submit_exam)
    ImageView ivSubmitExam;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Maps a question id to itself while it is collected and to an empty string once uncollected,
     * so every lookup tests isEmpty rather than containsKey.
     */
    private HashMap<String, String> hash_collects = new HashMap<>();
    /**
     * Stays -1 unless the intent sets it; 0 is the answered paper, 1 wrong questions, 2 collected,
     * 3 knowledge-point wrong, 4 knowledge-point collected, per the starters' docs.
     */
    private int parse_from = -1;
    /**
     * Total question count shown after the slash in the counter; for lists it is the server total,
     * and each successful delete or uncollect lowers it by one.
     */
    private int size = 0;
    private DataBeanX data;
    /**
     * isLastPage and isFirstPage are set in onPageSelected and isDragPage in
     * onPageScrollStateChanged; onPageScrolled combines them to detect a swipe past either end.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;
    private String pid_id;
    /**
     * Marks the next getHttpData reply as a page to append rather than the first load, and stops
     * onPageScrolled from starting a second load while one is out.
     */
    private boolean isLoadMore = false;
    private MyProgressDialog dialog;
    private String mExampaper_id;
    private String mExampaper_type;
    private String mAnswerid;
    private String times;
    /**
     * -1 when the intent has no value (always so from actionECParse); with -1 the last question
     * shows a toast, any other value opens the right-hand drawer.
     */
    private int paperType = -1;
    /**
     * Set when a delete or collect must wait for the next page to arrive; getHttpData clears the
     * flag and runs the action after appending.
     */
    private boolean isMoreDeleteClick = false;
    private boolean isMoreCollectClick = false;
    private String mTitle_name;
    /**
     * Indexed by selectPosition together with fragments; the two line up one-to-one as long as
     * every item's model is 1, 2, 4 or 6, since only those get a fragment.
     */
    private List<DataWrongBean> dataWrongBeanList;
    /**
     * Key is partId_model_questionid_currentnum and value the user's answer or an empty string;
     * handed whole to the answer sheet screen.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();

    /**
     * 每日答题
     *
     * @param paperType -1：每日练习不重做
     * @param parse_from 0：秒杀考场（用来区分解析界面的功能）
     */
    public static void actionReportParse(Context context,
                                         int paperType,
                                         int parse_from,
                                         String answerid,
                                         String exampaper_id,
                                         String exampaper_type,
                                         String times,
                                         String title_name) {
        // The extra keys written here are the ones initData reads back; parse_from 0 sends
        // initData down the paper branch, which posts exampaper_id, answerid and exampaper_type.
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("intent_parse_from", parse_from);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("exampaper_type", exampaper_type);
        intent.putExtra("times", times);
        intent.putExtra("title_name", title_name);
        context.startActivity(intent);
    }

    /**
     * 错题和我收藏和（考试科目）知识点
     *
     * @param parse_from 1：错题进来 2：收藏进来 3：知识点错题来的 4: 知识点收藏
     */
    public static void actionECParse(Context context, int parse_from, String pid_id, String questionStartId, String title_name) {
        // questionStartId travels under the key "p" and is posted as question_start_id; no paper
        // type is put in, so initData reads paperType as -1.
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("intent_parse_from", parse_from);
        intent.putExtra("pid_id", pid_id);
        intent.putExtra("p", questionStartId);
        intent.putExtra("title_name", title_name);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_exam_parsing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The light status bar flag draws dark status icons on a light bar and takes effect from
        // API 23.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(option);
        mDrawerLayout.setScrimColor(0x00FFFFFF);//设置阴影部分为透明
        // The drawer can only be opened from code, when the last question is passed;
        // onPageSelected locks it closed again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手动打开DrawerLayout
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before any branch because each branch shows it and every reply path is expected
        // to dismiss it.
        dialog = new MyProgressDialog(this, "正在加载中...");
        //接收intent带过来的数据
        Intent intent = getIntent();
        // Both read -1 when the extra is missing, which selects the list branch and the
        // toast-at-end behaviour.
        paperType = intent.getIntExtra("intent_papertype", -1);
        parse_from = intent.getIntExtra("intent_parse_from", -1);
        mTitle_name = intent.getStringExtra("title_name");
        tvHeadTitle.setText(mTitle_name);
        if (parse_from == 0) {
            /**
             * 每日答题 和秒杀考场 共有
             */
            mExampaper_id = intent.getStringExtra("exampaper_id");
            mAnswerid = intent.getStringExtra("answerid");
            mExampaper_type = intent.getStringExtra("exampaper_type");
            times = intent.getStringExtra("times");
            tvTime.setText(times);
            // Shown before the request and closed in getHttpData or requestError.
            dialog.showDialog();
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("exampaper_id", mExampaper_id);
            builder.add("answerid", mAnswerid);
            builder.add("exampaper_type", mExampaper_type);
            // Only paperType 0 hides the continue button and has an offline path; other types
            // always go to the network.
            if (paperType == 0) {
                mTvContinue.setVisibility(View.GONE);
                if (NetMonitorUtil.isNetworkConnected(this)) {
                    //每日答题-新
                    OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/ShowAnalysis", ExamParsingActivity.this, ExamParsingActivity.this);
                } else {
                    //离线解析-不走网络
                    String result = null;
                    // exampaper_type "1" reads local store "1" and any other value, null included,
                    // reads store "2"; TextUtils.equals accepts null.
                    if (TextUtils.equals("1", mExampaper_type)) {
                        result = GreenDaoUtil.getWrongParseResult("1", mExampaper_id, mAnswerid);
                    } else {
                        result = GreenDaoUtil.getWrongParseResult("2", mExampaper_id, mAnswerid);
                    }
                    // A cached result is passed to getHttpData exactly like a network reply, so
                    // offline and online share one parsing path; with nothing cached the dialog
                    // closes and the pager stays empty.
                    if (!TextUtils.isEmpty(result)) {
                        getHttpData(result);
                    } else {
                        dialog.dismissDialog();
                    }
                }
            } else {
                // paperType 1 shows the continue button; other values leave its visibility as the
                // layout sets it.
                if (paperType == 1) {
                    mTvContinue.setVisibility(View.VISIBLE);
                }
                //每日答题--继续答题
                OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/ShowAnalysis", ExamParsingActivity.this, ExamParsingActivity.this);

            }
        } else {
            // List modes have no timer and no answer sheet, so both views are hidden.
            dialog.showDialog();
            tvTime.setVisibility(View.GONE);
            ivSubmitExam.setVisibility(View.GONE);
            pid_id = intent.getStringExtra("pid_id");
            String questionStartId = intent.getStringExtra("p");
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            builder.add("question_start_id", questionStartId);
            // Modes 1 and 3 browse the error list and show the remove button; 2 and 4 browse the
            // collect list; no request is posted for other values.
            if (parse_from == 1 || parse_from == 3) {
                OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseError", ExamParsingActivity.this, ExamParsingActivity.this);
                ivRemove.setVisibility(View.VISIBLE);
            } else if (parse_from == 2 || parse_from == 4) {
                OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseCollect", ExamParsingActivity.this, ExamParsingActivity.this);
            }
        }

    }

    /**
     * 删除错题
     */
    public void deleteWrongTopic(List<DataWrongBean> dataWrongBeanList) {
        // Sends the id of the question at selectPosition; the argument is read only for that id,
        // while the removal below works on the field list.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", dataWrongBeanList.get(selectPosition).getWrongtopic_questionid());
        OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/DelError", ExamParsingActivity.this, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                Gson gson = new Gson();
                MyOrderDeleteBean deleteBean = gson.fromJson(responseResult, MyOrderDeleteBean.class);
                // Flag "1" is success; any other value only shows the failure toast.
                if (deleteBean.getFlag().equals("1")) {
                    //发送保证当前页面清空后不再加载已删除的题目
                    if (parse_from == 1) {
                        // size drops before posting, so the event carries the new count with
                        // pid_id; a size already at 0 posts nothing.
                        if (size > 0) {
                            EventBus.getDefault().post(new DeleteErrorEvent(String.valueOf(--size), pid_id));
                        }
                    } else if (parse_from == 3) {
                        if (size > 0) {
                            EventBus.getDefault().post(new DeleteErrorKnowledgeEvent(String.valueOf(--size), pid_id));
                        }
                    }
                    // Zero after the decrement means the last question was removed: the screen
                    // closes and a toast says so. Example: size 1, delete, event "0", finish.
                    if (size == 0) {
                        finish();
                        if (parse_from == 1 || parse_from == 3) {
                            new ToastUtil(ExamParsingActivity.this, "当前科目已无错题");
                        } else if (parse_from == 2 || parse_from == 4) {
                            new ToastUtil(ExamParsingActivity.this, "当前科目没有试题");
                        }
                    } else {
                        if (ExamParsingActivity.this.dataWrongBeanList.size() == 0) {
                            new ToastUtil(ExamParsingActivity.this, "???");

                        } else {
                            new ToastUtil(ExamParsingActivity.this, "删除成功");
                            String examper;
                            // If the removed item was the last one, selectPosition now passes the
                            // new end, so the counter shows size/size. Example: size 5, delete
                            // index 4, size 4, 4 > 3 gives "4/4"; delete index 1 gives "2/4".
                            if (selectPosition > size - 1) {
                                examper = size + "/" + size;
                            } else {
                                examper = (selectPosition + 1) + "/" + size;
                            }
                            int i = examper.indexOf("/");
                            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                            // The span colours only the part before the slash, the current index.
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvExampaperNum.setText(builder);
                            // Both lists lose the same index before notifying; POSITION_NONE in
                            // the adapter makes the pager drop the removed page.
                            ExamParsingActivity.this.dataWrongBeanList.remove(selectPosition);
                            fragments.remove(selectPosition);
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    new ToastUtil(ExamParsingActivity.this, "删除失败");
                }
                // Closed after success and failure alike.
                dialog.dismissDialog();
            }

            @Override
            public void requestError() {
                // requestError closes the dialog; requestErrorNet leaves it as it is.
                dialog.dismissDialog();

            }

            @Override
            public void requestErrorNet() {

            }
        });

    }


    /**
     * 收藏
     *
     * @param dataWrongBeanList
     */
    public void commonCollect(List<DataWrongBean> dataWrongBeanList) {
        // Adds or removes the collect mark on the question at selectPosition; an empty or null
        // list returns before any request.
        FormBody.Builder builder = new FormBody.Builder();
        if (dataWrongBeanList == null || dataWrongBeanList.size() == 0) {
            return;
        }
        String exampaper_questionid = dataWrongBeanList.get(selectPosition).getWrongtopic_questionid();
        builder.add("question_id", exampaper_questionid);
        /**
         * 是否收藏：1=收藏 2=取消收藏
         */
        if (dataWrongBeanList != null && dataWrongBeanList.size() != 0){
            builder.add("answer",dataWrongBeanList.get(selectPosition).getUser_correctanswer());}
        // Modes 0, 1 and 3 toggle from hash_collects and update the map before the reply, so the
        // reply sets the icon from the new state.
        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                builder.add("is_type", "2");//取消收藏
                hash_collects.put(exampaper_questionid, "");
            } else {
                builder.add("is_type", "1");//加入收藏
                hash_collects.put(exampaper_questionid, exampaper_questionid);
            }
            dialog.setMsg("请稍候...");
            dialog.showDialog();
        } else {
            // In the collect lists every item is already collected, so the request always
            // uncollects, and on success the item leaves the list.
            builder.add("is_type", "2");//取消收藏
        }
        OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/Collect", ExamParsingActivity.this, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                dialog.dismissDialog();
                Gson gson = new Gson();
                CollectBean collectBean = gson.fromJson(responseResult, CollectBean.class);
                if (collectBean.getFlag().equals("1")) {
                    if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
                        new ToastUtil(ExamParsingActivity.this, collectBean.getMsg());
                        // An empty entry now means it was just uncollected, so the plain icon is
                        // shown; otherwise the selected icon.
                        if (TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                            ivCollect.setImageResource(R.drawable.shouchang_iv_slector);
                        } else {
                            ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                        }
                    } else {
                        // Mode 2 posts DeleteCollectEvent and mode 4 DeleteErrorKnowledgeEvent,
                        // each with the decremented count and pid_id.
                        if (parse_from == 2) {
                            if (size > 0) {
                                EventBus.getDefault().post(new DeleteCollectEvent(String.valueOf(--size), pid_id));
                            }
                        } else if (parse_from == 4) {
                            if (size > 0) {
                                EventBus.getDefault().post(new DeleteErrorKnowledgeEvent(String.valueOf(--size), pid_id));
                            }
                        }
                        if (size == 0) {
                            finish();
                            if (parse_from == 1 || parse_from == 3) {
                                new ToastUtil(ExamParsingActivity.this, "当前科目已无错题");
                            } else if (parse_from == 2 || parse_from == 4) {
                                new ToastUtil(ExamParsingActivity.this, "当前科目没有试题");
                            }
                        } else {
                            // Unlike the delete path, the lists shrink before the counter is
                            // built; callers pass the field list, so both lists stay the same
                            // length.
                            dataWrongBeanList.remove(selectPosition);
                            fragments.remove(selectPosition);
                            viewPagerAdapter.notifyDataSetChanged();
                            String examper;
                            // Example: size 4 after the decrement with selectPosition 3 gives 4 >=
                            // 4 and "4/4"; selectPosition 0 gives "1/4".
                            if (selectPosition + 1 >= size) {
                                examper = size + "/" + size;
                            } else {
                                examper = (selectPosition + 1) + "/" + size;
                            }
                            int i = examper.indexOf("/");
                            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            tvExampaperNum.setText(builder);
                        }
                    }

                } else {
                    // Any flag other than "1" shows this toast.
                    new ToastUtil(ExamParsingActivity.this, "取消收藏失败");
                }

            }

            @Override
            public void requestError() {
                dialog.dismissDialog();
                // A failed request closes the dialog and asks the user to check the network.
                new ToastUtil(ExamParsingActivity.this, "请检查网络");
            }

            @Override
            public void requestErrorNet() {

            }
        });

    }


    /**
     * Current page index, set only in onPageSelected; it starts at 0, matching the first page.
     */
    private int selectPosition;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.tv_submit_exam, R.id.iv_submit_exam, R.id.iv_head_back, R.id.iv_next, R.id.iv_remove, R.id.iv_collect, R.id.iv_head_submit_error, R.id.tv_reset, R.id.tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads pid_id, id and name from preferences and starts practice in mode 1.
            case R.id.tv_continue: {
                String pid_id = (String) SpUtil.get(this, "pid_id", "");
                String id = (String) SpUtil.get(this, "id", "");
                String name = (String) SpUtil.get(this, "name", "");
                DailyPracticeActivity.actionStartChouti(this, 1, id, pid_id, "", "", name);
                ActivityUtils.finishActivity(2);
                break;
            }
            // paperType 0 restarts the paper by exampaper_id with the "examadapter" tag; other
            // types restart by mAnswerid.
            case R.id.tv_reset:
                if (paperType == 0) {
                    DailyPracticeActivity.actionStart(this, paperType, "examadapter", "", mExampaper_id, mTitle_name);
                } else {
                    DailyPracticeActivity.actionStart(this, paperType, mAnswerid, "", mTitle_name);
                }
                ActivityUtils.finishActivity(2);
                break;
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_head_submit_error:
                Intent intent = new Intent(this, TestErrorActivity.class);
                // Both extras carry the question id of the current question.
                intent.putExtra("question_id", dataWrongBeanList.get(selectPosition).getWrongtopic_questionid());
                intent.putExtra("exampaper_id", dataWrongBeanList.get(selectPosition).getWrongtopic_questionid());
                startActivity(intent);
                break;
            case R.id.iv_remove:
                // On the last loaded item, a delete first fetches the next page when the server
                // has more (selectPosition < size - 1), then deletes through isMoreDeleteClick, so
                // a page remains to move to. Example: 10 loaded, total 25, index 9: 9 < 24, load
                // from 10, then delete.
                if (size == 0 || selectPosition >= dataWrongBeanList.size() - 1) {
                    dialog.showDialog();
                    // In paper mode the remove action only closes the screen.
                    if (parse_from == 0) {
                        finish();
                        dialog.dismissDialog();
                    } else {//错题或者知识点来的错题、收藏进来的请求
                        if (selectPosition < size - 1) {
                            FormBody.Builder builder = new FormBody.Builder();
                            builder.add("pid_id", pid_id);
                            // The next page starts after selectPosition + 1 items, which on the
                            // last loaded item equals the number already loaded.
                            builder.add("question_start_id", "" + (selectPosition + 1));
                            if (parse_from == 1 || parse_from == 3) {
                                OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseError", ExamParsingActivity.this, this);
                                ivRemove.setVisibility(View.VISIBLE);
                                isLoadMore = true;
                                isMoreDeleteClick = true;
                            } else if (parse_from == 2 || parse_from == 4) {
                                OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseCollect", ExamParsingActivity.this, this);
                                isLoadMore = true;
                                isMoreDeleteClick = true;
                            }
                        } else {
                            deleteWrongTopic(dataWrongBeanList);
                        }
                    }
                } else {
                    dialog.showDialog();
                    deleteWrongTopic(dataWrongBeanList);
                }
                break;
            case R.id.iv_collect:
                // Modes 0, 1 and 3 toggle directly because nothing leaves the list; 2 and 4 first
                // fetch the next page when on the last loaded item, as the remove action does.
                if (parse_from == 1 || parse_from == 3 || parse_from == 2 || parse_from == 4 || parse_from == 0) {
                    if (size == 0 || selectPosition >= dataWrongBeanList.size() - 1) {
                        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
                            commonCollect(dataWrongBeanList);
                        } else {
                            if (selectPosition < size - 1) {
                                dialog.showDialog();
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("pid_id", pid_id);
                                builder.add("question_start_id", "" + (selectPosition + 1));
                                if (parse_from == 1 || parse_from == 3) {
                                    OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseError", ExamParsingActivity.this, this);
                                    ivRemove.setVisibility(View.VISIBLE);
                                    isLoadMore = true;
                                    isMoreCollectClick = true;
                                } else if (parse_from == 2 || parse_from == 4) {
                                    OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseCollect", ExamParsingActivity.this, this);
                                    isLoadMore = true;
                                    isMoreCollectClick = true;
                                }
                            } else {
                                commonCollect(dataWrongBeanList);
                            }
                        }
                    } else {
                        commonCollect(dataWrongBeanList);
                    }
                }
                break;
            case R.id.iv_next:
                // Compares against loaded fragments rather than size: inside the loaded range it
                // just moves the pager; at its end it loads more or handles the true end. Example:
                // 10 fragments, index 9, size 25 loads from 10.
                int currentDataSize = fragments.size();
                LogUtil.e("selectPosition", selectPosition + "????" + size + "????" + fragments.size());
                if (selectPosition != currentDataSize - 1) {
                    viewpager.setCurrentItem(selectPosition + 1);
                } else {
                    if (selectPosition < size - 1) {
                        dialog.showDialog();
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("pid_id", pid_id);
                        builder.add("question_start_id", "" + (selectPosition + 1));
                        if (parse_from == 1 || parse_from == 3) {
                            OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseError", ExamParsingActivity.this, this);
                            ivRemove.setVisibility(View.VISIBLE);
                            isLoadMore = true;
                        } else if (parse_from == 2 || parse_from == 4) {
                            OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseCollect", ExamParsingActivity.this, this);
                            isLoadMore = true;
                        }
                    } else {
                        // The drawer is locked closed, so it is unlocked first; a later page
                        // change locks it again.
                        if (paperType != -1) {
                            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                            mDrawerLayout.openDrawer(Gravity.RIGHT);
                        } else {
                            new ToastUtil(ExamParsingActivity.this, "这已经是最后一题了");
                        }

                    }
                }
                break;
            case R.id.iv_submit_exam:
                Intent intent1 = new Intent(ExamParsingActivity.this, DailyAnswerSheetActivity.class);
                // Answers map, title, item count, type -2 and the list go to the answer sheet; the
                // cast to Serializable needs the list object to be serializable.
                intent1.putExtra("hash_select_answers", hash_select_answers);
                intent1.putExtra("examname", tvHeadTitle.getText().toString());
                intent1.putExtra("size", dataWrongBeanList.size());
                intent1.putExtra("intent_papertype", -2);
                intent1.putExtra("data", (Serializable) dataWrongBeanList);
                // Request code 1500 is matched in onActivityResult to jump to the chosen question.
                startActivityForResult(intent1, 1500);
                break;
        }
    }


    /**
     * Single reply path for the paper load, the first list page and every appended page;
     * isLoadMore decides which.
     */
    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        WrongTopicBean wrongTopicBean = gson.fromJson(responseResult, WrongTopicBean.class);
        if (wrongTopicBean.getFlag().equals("1")) {
            // The flag is cleared first so a later reply is not taken as a page. data is replaced
            // by the newest page, and only the two lists grow here; the answer and collect maps
            // keep what the first load put in them.
            if (isLoadMore) {
                isLoadMore = false;
                data = wrongTopicBean.getData();
                List<DataWrongBean> dataWrongBeanListMore = data.getData();
                dataWrongBeanList.addAll(dataWrongBeanListMore);
                LogUtil.e("isLoadMore", isLoadMore + "????");
                for (int i = 0; i < dataWrongBeanListMore.size(); i++) {
                    DataWrongBean dataWrongBean = dataWrongBeanListMore.get(i);
                    String wrongtopic_model = dataWrongBeanListMore.get(i).getWrongtopic_model();
                    // Model "1" single choice, "2" multiple choice, "4" OpinionParsingFragment,
                    // "6" short answer; any other code gets no page.
                    if (wrongtopic_model.equals("1")) {
                        fragments.add(new SingleParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("2")) {
                        fragments.add(new MultipleChoiceParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("4")) {
                        fragments.add(new OpinionParsingFragment(dataWrongBean, data, viewpager));
                    } else if (wrongtopic_model.equals("6")) {
                        fragments.add(new ShortAnswerParsingFragment(dataWrongBean, data));
                    }
                }
                LogUtil.e("dataWrongBeanList", dataWrongBeanListMore.size() + "???????" + dataWrongBeanList.size() + "???" + fragments.size());
                viewPagerAdapter.notifyDataSetChanged();
                // The deferred delete or collect closes the dialog itself, so it is dismissed here
                // only when nothing is pending.
                if (isMoreDeleteClick) {
                    isMoreDeleteClick = false;
                    deleteWrongTopic(dataWrongBeanList);
                } else if (isMoreCollectClick) {
                    isMoreCollectClick = false;
                    commonCollect(dataWrongBeanList);
                } else {
                    dialog.dismissDialog();
                }
            } else {
                data = wrongTopicBean.getData();
                /*********************************
                 * 解析试卷的基本信息
                 */
                data.getPart();
                // The first page replaces the list, so the counter and collect icon below refer to
                // it.
                dataWrongBeanList = data.getData();
                for (int i = 0; i < dataWrongBeanList.size(); i++) {
                    DataWrongBean dataWrongBean = dataWrongBeanList.get(i);
                    /*
                        提交所有答案
                     */
                    String user_correctanswer = dataWrongBean.getUser_correctanswer();
                    String partId = dataWrongBean.getWrongtopic_paperid();
                    String wrongtopic_model = dataWrongBean.getWrongtopic_model();
                    String questionid = dataWrongBean.getWrongtopic_questionid();
                    String currentnum = dataWrongBean.getWrongtopic_currentnum();
                    LogUtil.e("answer", user_correctanswer + "???");
                    // Unanswered questions are stored with an empty string so each question has a
                    // key. Example: paper 7, model 2, question 90, number 3 gives key "7_2_90_3".
                    if (TextUtils.isEmpty(user_correctanswer)) {
                        hash_select_answers.put(partId + "_" + wrongtopic_model + "_" + questionid + "_" + currentnum, "");
                    } else {
                        hash_select_answers.put(partId + "_" + wrongtopic_model + "_" + questionid + "_" + currentnum, user_correctanswer);
                    }

                    if (wrongtopic_model.equals("1")) {
                        fragments.add(new SingleParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("2")) {
                        fragments.add(new MultipleChoiceParsingFragment(dataWrongBean, data));
                    } else if (wrongtopic_model.equals("4")) {
                        fragments.add(new OpinionParsingFragment(dataWrongBean, data, viewpager));
                    } else if (wrongtopic_model.equals("6")) {
                        fragments.add(new ShortAnswerParsingFragment(dataWrongBean, data));
                    }
                }
                // The adapter is built once here; later pages and removals only notify it.
                viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                viewpager.setAdapter(viewPagerAdapter);

                // A paper arrives whole, so its count is the list size; lists take the server
                // total, which can exceed what is loaded and drives paging. parseInt throws on a
                // non-numeric total.
                if (parse_from == 0) {
                    size = dataWrongBeanList.size();
                } else {
                    size = Integer.parseInt(data.getTotal());//记录全部题目
                }
                // Starts at "1/N"; for "1/25" the slash is at 1, so only "1" is coloured.
                String examper = "1/" + size;
                int i = examper.indexOf("/");
                SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvExampaperNum.setText(builder);


                // Every item in a collect list is collected, so the selected icon is set outright;
                // other modes seed hash_collects from the server's collected ids and check the
                // first question, which needs a non-empty list.
                if (parse_from == 2 || parse_from == 4) {
                    ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                } else {
                    List<String> collectList = data.getCollected();
                    for (String collect : collectList) {
                        hash_collects.put(collect, collect);
                    }
                    String exampaper_questionid = dataWrongBeanList.get(0).getWrongtopic_questionid();
                    if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                        ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);

                    } else {
                        ivCollect.setImageResource(R.drawable.shouchang_iv_slector);
                    }
                }

                // Registered once, on the first load only, so appended pages reuse it.
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LogUtil.e("count", viewPagerAdapter.getCount() + "????" + size + "?????" + data.getTotal());
                        // A drag that leaves the offset at 0 on the last loaded page is a pull
                        // past the end; it loads the next page, or at the true end opens the
                        // drawer or shows a toast.
                        if (isLastPage && isDragPage && positionOffsetPixels == 0 && !isLoadMore) {
                            if (canJumpPage) {
                                if (selectPosition < size - 1) {
                                    FormBody.Builder builder = new FormBody.Builder();
                                    builder.add("pid_id", pid_id);
                                    builder.add("question_start_id", "" + (selectPosition + 1));
                                    dialog.showDialog();
                                    if (parse_from == 1 || parse_from == 3) {
                                        OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseError", ExamParsingActivity.this, ExamParsingActivity.this);
                                        ivRemove.setVisibility(View.VISIBLE);
                                        isLoadMore = true;
                                    } else if (parse_from == 2 || parse_from == 4) {
                                        OkHttputil.postDataHttp(builder, "http://m.quizbank.example/publicApp/BrowseCollect", ExamParsingActivity.this, ExamParsingActivity.this);
                                        isLoadMore = true;
                                    }
                                } else {
                                    if (paperType != -1) {
                                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                                        mDrawerLayout.openDrawer(Gravity.RIGHT);
                                    } else {
                                        new ToastUtil(ExamParsingActivity.this, "已经是最后一题了");
                                    }
                                }
                            }
                        } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {
                            new ToastUtil(ExamParsingActivity.this, "这已经是第一题了");
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Any page change locks the drawer that the end of the list may have
                        // opened.
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        selectPosition = position;
                        String examper = (position + 1) + "/" + size;
                        int i = examper.indexOf("/");
                        SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f)), 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvExampaperNum.setText(builder);
                        if (parse_from == 0 || parse_from == 1 || parse_from == 3) {
                            // With an empty map the icon is left as it was.
                            if (hash_collects.size() > 0) {
                                String exampaper_questionid = dataWrongBeanList.get(position).getWrongtopic_questionid();
                                if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                                    ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                                } else {
                                    ivCollect.setImageResource(R.drawable.shouchang_iv_slector);
                                }
                            }
                        }
                        // Both flags are measured against loaded fragments, not size, so the end
                        // test fires at the end of each loaded page.
                        isLastPage = position == fragments.size() - 1;
                        isFirstPage = position == 0;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so only user drags count,
                        // not settling after a programmatic move.
                        isDragPage = state == 1;
                    }
                });
                dialog.dismissDialog();
            }
        } else {
            // A flag other than "1" only closes the dialog; the pager is not built.
            dialog.dismissDialog();
        }
    }

    @Override
    public void requestError() {
        // Closes the dialog on a failed request; requestErrorNet below does nothing.
        dialog.dismissDialog();
    }

    @Override
    public void requestErrorNet() {

    }

    /**
     * Reads the outer fragments list on each call, so adding or removing items and then notifying
     * is enough to refresh it.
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

        //返回POSITION_NONE，刷新时重建所有页面
        @Override
        public int getItemPosition(Object object) {
            // With FragmentStatePagerAdapter this makes every notify re-place all pages, so after
            // a removal the index shows the next question instead of the removed one.
            return POSITION_NONE;
        }
    }

    /**
     * Keeps no state, so the system never re-creates the analysis pages on their own: they take the
     * paper's objects through their constructors, and initData builds them anew from the paper.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mode 3 posts the String "true" and mode 4 the Boolean true; EventBus routes by event
        // class, so each reaches subscribers of its own type.
        if (parse_from == 3) {
            //知识点错题
            EventBus.getDefault().post("true");
        }else if (parse_from == 4) {
            //知识点收藏
            EventBus.getDefault().post(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer sheet returns clickPosition, with -1 meaning no choice; the jump uses it as a
        // pager index.
        if (data != null) {
            if (requestCode == 1500) {
                int clickPosition = data.getIntExtra("clickPosition", -1);
                if (clickPosition != -1) {
                    viewpager.setCurrentItem(clickPosition);
                }
            }
        }
    }
}
