/*
 * Shows the report for one answered exam paper. initView reads the paper id and answer id from the
 * intent and shows the progress dialog. It then either posts the ids to the report endpoint or,
 * for paper_type 0 with no network connection, reads a report string stored on the device. Both
 * paths end in getHttpData, which parses the JSON with Gson, adds a heading and a seven-column
 * grid for each question body to llAdd, appends an action panel that leads back to
 * DailyPracticeActivity, and fills the summary views. requestError falls back to the stored report
 * only for paper_type 0. The header back arrow posts a PaperRefreshEvent before finishing, and the
 * two parsing buttons open ExamParsingActivity with mode "1" or "2".
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.DailyReportAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.BodysBean;
import com.pelvavex.yidongzixishi.bean.InfoBean;
import com.pelvavex.yidongzixishi.bean.ReportCardBean;
import com.pelvavex.yidongzixishi.bean.ReportDataBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.PaperRefreshEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.mview.CustomCircleProgress;
import com.pelvavex.yidongzixishi.util.DensityUtil;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试报告
 */
public class ReportCardActivity extends BaseActivity implements ResponseIF {
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.questionNum)
    TextView questionNum;
    @BindView(R.id.answerTime)
    TextView answerTime;
    @BindView(R.id.commitTime)
    TextView commitTime;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.error_pars_ti)
    TextView error_pars_ti;
    @BindView(R.id.all_pars_ti)
    TextView all_pars_ti;
    @BindView(R.id.progress_my)
    CustomCircleProgress progress_my;
    private MyProgressDialog dialog;
    /**
     * Copied from the report's info section in getHttpData. The question count and right count
     * stay strings and are compared as text to decide whether the wrong-answer button can be
     * clicked.
     */
    private String totalQuestonNum;
    private String totalRightNum;
    private String mCommitTime;
    /**
     * Taken from the intent and sent as form fields in the report request. They are also the key
     * into the local report store, and both are passed on to DailyPracticeActivity and
     * ExamParsingActivity.
     */
    private String exampaper_id;
    private String answerid;
    /**
     * Answer duration text from the report info, shown in answerTime and forwarded to
     * ExamParsingActivity.
     */
    private String times;
    /**
     * Read from the intent_papertype extra, and -1 when that extra is absent. Only 0 allows the
     * offline and error fallback to the stored report. In getHttpData, 1 selects the two-button
     * selector panel and any other value selects the single restart panel.
     */
    private int paper_type;
    /**
     * initView replaces this default with the usetime extra, which getStringExtra returns as null
     * when the extra is missing.
     */
    private String usetime = "0";
    /**
     * Title shown in tvReportName and passed on to the practice and parsing screens. It comes from
     * the examname extra, or from exampaper_name when that extra is missing.
     */
    private String examname;


    /**
     * Only exampaper_id, answerid and exampaper_name are set here; initView reads exampaper_name
     * when examname is absent. A start through this method leaves usetime unset and paper_type at
     * -1, which takes the network-only branch.
     */
    public static void actionStart(Context context, String exampaper_id, String answerid,String exampaper_name) {
        Intent intent = new Intent();
        intent.setClass(context, ReportCardActivity.class);
        intent.putExtra("exampaper_id", exampaper_id);
        intent.putExtra("answerid", answerid);
        intent.putExtra("exampaper_name", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Window decor view, kept so the light status bar flag can be set on it.
     */
    private View mDecorView;
    @Override
    public int getContentId() {
        return R.layout.activity_report_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDecorView = getWindow().getDecorView();
        // setStatusBarColor exists from API 21, so both status bar calls are guarded together.
        if (Build.VERSION.SDK_INT >= 21) {
             mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_f));
        }
        dialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        usetime = getIntent().getStringExtra("usetime");
         examname = getIntent().getStringExtra("examname");
        if (examname == null) {
            examname = intent.getStringExtra("exampaper_name");
        }
        exampaper_id = intent.getStringExtra("exampaper_id");
        answerid = intent.getStringExtra("answerid");
        paper_type = intent.getIntExtra("intent_papertype", -1);
        LogUtil.e("allData", "paper_type" + paper_type + "???answerid" + answerid + "???exampaper_id" + exampaper_id + "???examname" + examname);
        // The form holds only the two ids, and both posting branches share it.
        okhttp3.FormBody.Builder builder = new FormBody.Builder();
        builder.add("exampaper_id", exampaper_id);
        builder.add("answerid", answerid);
        // The dialog is shown before branching, so every path must hide it. getHttpData hides it
        // at its end, the empty-store case hides it directly, and requestError hides it first.
        dialog.showDialog();
        // For paper_type 0 the connectivity check chooses between the network and the local store.
        // Every other type posts, and its failures only show a toast in requestError.
        if (paper_type == 0) {
            if (NetMonitorUtil.isNetworkConnected(this)) {
                OkHttputil.postDataHttp(builder, "http://m.tiku.exambank.example/publicApp/Report", this, this);

            } else {
                // Stored report JSON looked up by paper id and answer id. When the result is empty
                // or null, the dialog is hidden and a no-data toast is shown.
                String reportResult = GreenDaoUtil.getReportResult(exampaper_id, answerid);
                LogUtil.e("DJIFFS", exampaper_id);
                LogUtil.e("DJIFFS", answerid);
                if (TextUtils.isEmpty(reportResult)) {
                    dialog.dismissDialog();
                    new ToastUtil(this, "暂无数据");
                } else {
                    LogUtil.e("reportCardBean", "===111");
                    // The stored string goes through the same parser as a network response.
                    getHttpData(reportResult);
                }
            }
        } else {
            OkHttputil.postDataHttp(builder, "http://m.tiku.exambank.example/publicApp/Report", this, this);
        }


    }


    /**
     * Receives either the server response or the stored report string. Only a flag of "1" changes
     * the screen. Views are only ever appended to llAdd here, so each successful call adds one
     * more full set of sections and panel.
     */
    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        // When the flag is "1", the JSON must carry data with a bodys list and an info object,
        // because all three are read without null checks.
        ReportCardBean reportCardBean = gson.fromJson(responseResult, ReportCardBean.class);
        LogUtil.e("reportCardBean", "===" + reportCardBean.toString());
        if (TextUtils.equals(reportCardBean.getFlag(), "1")) {
            ReportDataBean data = reportCardBean.getData();
            List<BodysBean> bodysBeanList = data.getBodys();
            // An empty body list hides the dialog early and skips both the sections and the action
            // panel. The summary views below are still filled.
            if (bodysBeanList.size() == 0) {
                dialog.dismissDialog();
            } else {
                LogUtil.e("bodysBeanList", bodysBeanList.size() + "???");
                // Each body gets a heading text view followed by a RelativeLayout that wraps a
                // RecyclerView. Each RecyclerView's adapter holds only that body's question list.
                for (int i = 0; i < bodysBeanList.size(); i++) {
                    BodysBean bodysBean = bodysBeanList.get(i);
                    String bodyname = bodysBean.getBodyname();
                    DailyReportAdapter adapter
                            = new DailyReportAdapter(this, bodysBeanList.get(i).getQ_list());
                    TextView textView =new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are 12 dp on the left and right and 25 dp on top, converted to
                    // pixels for the current display.
                    params.setMargins(DensityUtil.dip2px(this,12.0f),DensityUtil.dip2px(this,25.0f),
                                    DensityUtil.dip2px(this,12.0f),0);
                    textView.setLayoutParams(params);
                    textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                    textView.setTextColor(getResources().getColor(R.color.color_3));
                    textView.setText(bodyname);
                    llAdd.addView(textView);
                    RecyclerView recycleView = new RecyclerView(this);
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    // One params object serves both the wrapper and the RecyclerView: full width,
                    // with height wrapping the content.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relativeLayout.setLayoutParams(layoutParams);
                    recycleView.setLayoutParams(layoutParams);
                    recycleView.setPadding(0, 0, 0, 0);
                    // Seven question items per row, so a body of 15 questions fills three rows: 7,
                    // 7 and 1.
                    recycleView.setLayoutManager(new GridLayoutManager(this, 7));
                    relativeLayout.addView(recycleView);
                    recycleView.setAdapter(adapter);
                    llAdd.addView(relativeLayout);


                }
                // Type 1 gets the selector panel, with a restart button and a go-exercise button.
                // Any other type gets a single tappable restart panel. Both panels are inflated
                // without a parent, so their layout params are set before they are added to llAdd.
                if (paper_type == 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = DensityUtil.px2dip(this,200);
                    LinearLayout selectorView = (LinearLayout) View.inflate(this, R.layout.report_slector_layout, null);
                    LinearLayout restart_ll = (LinearLayout) selectorView.findViewById(R.id.restart_ll);
                    restart_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (paper_type == 0) {
                                DailyPracticeActivity.actionStart(ReportCardActivity.this, paper_type,  "examadapter", "",exampaper_id,examname);

                            } else {
                                DailyPracticeActivity.actionStart(ReportCardActivity.this, paper_type,  answerid, "",examname);
                            }
                            finish();
                        }
                    });
                    LinearLayout go_exercise_ll = (LinearLayout) selectorView.findViewById(R.id.go_exercise_ll);
                    go_exercise_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The go-exercise target comes from the pid_id, id and name values in
                            // shared preferences, each defaulting to an empty string, rather than
                            // from this report's ids.
                            String pid_id1 = (String) SpUtil.get(ReportCardActivity.this, "pid_id", "");
                            String id1 = (String) SpUtil.get(ReportCardActivity.this, "id", "");
                            String name1 = (String) SpUtil.get(ReportCardActivity.this, "name", "");
                            DailyPracticeActivity.actionStartChouti(ReportCardActivity.this, 1,
                                    id1, pid_id1, "", "",name1);
                             finish();
                        }
                    });
                    selectorView.setLayoutParams(params);
                    llAdd.addView(selectorView);
                } else {

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = DensityUtil.px2dip(this,200);
                    LinearLayout view = (LinearLayout) View.inflate(this, R.layout.restart_exercise_layout, null);
                    // Tapping anywhere on the panel restarts practice and then finishes this
                    // screen.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 0 restarts with the "examadapter" string, the paper id and the
                            // title. Other types restart with the answer id and the title.
                            if (paper_type == 0) {
                                DailyPracticeActivity.actionStart(ReportCardActivity.this, paper_type, "examadapter", "",exampaper_id,examname);

                            } else {
                                DailyPracticeActivity.actionStart(ReportCardActivity.this, paper_type,  answerid, "",examname);

                            }
                            finish();
                        }
                    });
                    view.setLayoutParams(params);
                    llAdd.addView(view);
                }
            }
            // Everything from here on runs whether or not the body list was empty.
            InfoBean infoBean = data.getInfo();
            tvReportName.setText(examname);
            times = infoBean.getTimes();
            float percent;
            if (!TextUtils.isEmpty(infoBean.getRight())&& !TextUtils.isEmpty(infoBean.getTotal()) ){
              percent =   Float.parseFloat(infoBean.getRight())*100/Float.parseFloat(infoBean.getTotal());
                percent = Math.round(percent);

              }
                // The progress ring takes the first body's q_percent. With no bodies the ring is
                // left as laid out.
                if (data.getBodys().size()>0){
                    progress_my.updateAnim(data.getBodys().get(0).getQ_percent(),1000);
                }


            totalQuestonNum = infoBean.getTotal();
            totalRightNum = infoBean.getRight();
            mCommitTime = infoBean.getCommit_time();
            // The counts are compared as text. "20" and "20" make the wrong-answer button
            // unclickable, while "20" and "18" keep it clickable. If either count is empty, the
            // clickable state is left unchanged.
            if (!TextUtils.isEmpty(totalQuestonNum)&&!TextUtils.isEmpty(totalRightNum) ){

                if (TextUtils.equals(totalRightNum,totalQuestonNum)){
                    error_pars_ti.setClickable(false);
                }else {
                    error_pars_ti.setClickable(true);
                }
            }
            questionNum.setText("总题量" + totalQuestonNum + "题，答对" + totalRightNum + "题");
            answerTime.setText(times);
            commitTime.setText("提交时间：" + mCommitTime);
        }
        // Runs for every flag value, so a response whose flag is not "1" still hides the dialog.
        dialog.dismissDialog();
    }

    /**
     * Network failure handler. It hides the dialog first. For paper_type 0 it then tries the
     * stored report and passes it to getHttpData. For other types, or when nothing is stored, it
     * only shows a connection-failure toast.
     */
    @Override
    public void requestError() {
        dialog.dismissDialog();
        if (paper_type == 0) {
            String reportResult = GreenDaoUtil.getReportResult(exampaper_id, answerid);
            if (TextUtils.isEmpty(reportResult)) {
                new ToastUtil(this, "网络连接失败,请检查网络");
            } else {
                getHttpData(reportResult);
            }
        } else {
            new ToastUtil(this, "网络连接失败,请检查网络");
        }


    }

    @Override
    public void requestErrorNet() {

    }



    /**
     * Header back arrow. It posts PaperRefreshEvent(true) to the default EventBus before closing
     * this screen.
     */
    @OnClick(R.id.iv_head_back)
    public void onClick() {
        EventBus.getDefault().post(new PaperRefreshEvent(true));
        finish();
    }

    /**
     * Both buttons open ExamParsingActivity with the same ids, duration and title. Only the mode
     * string differs: "1" for the wrong-answer button and "2" for the all-questions button.
     */
    @OnClick({R.id.error_pars_ti, R.id.all_pars_ti})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.error_pars_ti:
                ExamParsingActivity.actionReportParse(this, paper_type, 0, answerid, exampaper_id, "1",times,examname);
                break;
            case R.id.all_pars_ti:
                ExamParsingActivity.actionReportParse(this, paper_type, 0, answerid, exampaper_id, "2",times,examname);
                break;
        }
    }
}
