/*
 * Shows the answer sheet as a five-column grid and hands the tapped question index back to the
 * calling screen as a RESULT_OK result. When intent_papertype is -2 the grid is built from
 * DataWrongBean items and the submit view is hidden. For any other value it is built from DataBean
 * items, and submitPaper later walks those items to write every answer from hash_select_answers
 * into one parameters string. A successful submission posts a refresh event when examFrom is set,
 * opens ReportCardActivity, then finishes every activity in ActivityCollector.dailyActivities and
 * this one.
 */
package com.pelvavex.yidongzixishi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.DailyAnswerSheetAdapter;
import com.pelvavex.yidongzixishi.adapter.DailyAnswerSheetAdapter1;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.DataBean;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;
import com.pelvavex.yidongzixishi.bean.SubmitDataBean;
import com.pelvavex.yidongzixishi.bean.SubmitExamBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.PaperRefreshEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityCollector;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡:显示每道题是否已作答,点题号回到那道题(结果 "clickPosition"),做题时还可以直接交卷。
 * intent_papertype 为 -2 时来自解析页(题目是 DataWrongBean),只能跳题,不能交卷。
 */
public class DailyAnswerSheetActivity extends BaseActivity {

    /**
     * Selected answers keyed by paperid_model_questionid_currentnum, as received from the intent;
     * submitPaper looks each question up by the same key.
     */
    private HashMap<String, String> hash_select_answers;
    /**
     * Assigned only in the non -2 branch of initView, which is also the only branch that wires the
     * submit view to submitPaper.
     */
    private List<DataBean> data;
    /**
     * Read from intent_papertype, -1 when the extra is absent; it picks the adapter and submit
     * visibility, and is sent to the server and forwarded to the report.
     */
    private int paper_type;
    /**
     * Created for each submission and dismissed first in every network callback.
     */
    private MyProgressDialog dialog;

    @Override
    public int getContentId() {
        return R.layout.activity_daily_answer_sheet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        hash_select_answers = (HashMap<String, String>) intent.getSerializableExtra("hash_select_answers");
        // Question count handed to the adapter; 0 when the extra is missing.
        int size = intent.getIntExtra("size", 0);
        paper_type = intent.getIntExtra("intent_papertype", -1);
        ((TextView) findViewById(R.id.headTitle)).setText(intent.getStringExtra("examname"));
        RecyclerView rvSheet = (RecyclerView) findViewById(R.id.rv_answer_sheet);
        // Five question numbers per row.
        rvSheet.setLayoutManager(new GridLayoutManager(this, 5));
        View submit = findViewById(R.id.tv_submit_paper);
        // For -2 the submit view is set to GONE and gets no listener, so submitPaper cannot be
        // reached from this branch.
        if (paper_type == -2) {
            DailyAnswerSheetAdapter1 adapter1 = new DailyAnswerSheetAdapter1(this, size, hash_select_answers,
                    (List<DataWrongBean>) intent.getSerializableExtra("data"));
            adapter1.setOnItemClickListener(new DailyAnswerSheetAdapter1.OnItemClick() {
                @Override
                public void onPositionClick(int position) {
                    backToQuestion(position);
                }
            });
            rvSheet.setAdapter(adapter1);
            submit.setVisibility(View.GONE);
        } else {
            data = (List<DataBean>) intent.getSerializableExtra("data");
            // Gets the same size, answer map and question list that were read from the intent.
            DailyAnswerSheetAdapter adapter = new DailyAnswerSheetAdapter(this, size, hash_select_answers, data);
            adapter.setOnItemClickListener(new DailyAnswerSheetAdapter.OnItemClick() {
                @Override
                public void onPositionClick(int position) {
                    backToQuestion(position);
                }
            });
            rvSheet.setAdapter(adapter);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitPaper();
                }
            });
        }
        // Back closes the sheet without setting a result.
        findViewById(R.id.headBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 表单值不能为 null,没带的 extra 按 "" 发送
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /**
     * 把点中的题号交回做题页/解析页,由它翻到那道题
     */
    private void backToQuestion(int position) {
        Intent result = new Intent();
        result.putExtra("clickPosition", position);
        setResult(RESULT_OK, result);
        // finish runs right after setResult, so the caller receives clickPosition as the sheet
        // closes.
        finish();
    }

    /**
     * 交卷:与做题页相同,所有题的答案按 "paperid_model_questionid_currentnum" 拼成 parameters,status 0。
     * 成功后关掉做题页,打开答题报告。
     */
    private void submitPaper() {
        // Kept final so the network callback can read examname, usetime and examFrom from the same
        // intent after the request returns.
        final Intent intent = getIntent();
        // Example: with two questions keyed 7_1_30_1 (answered A) and 7_1_31_2 (unanswered), the
        // loop yields {"7_1_30_1":"A","7_1_31_2":""}.
        StringBuilder parameters = new StringBuilder("{");
        for (int i = 0; i < data.size(); i++) {
            DataBean bean = data.get(i);
            String key = bean.getExampaper_paperid() + "_" + bean.getExampaper_model() + "_"
                    + bean.getExampaper_questionid() + "_" + bean.getExampaper_currentnum();
            String answer = hash_select_answers.get(key);
            // A missing or empty answer is written as an empty string, so every question in data
            // still appears in parameters.
            parameters.append("\"" + key + "\":\"" + (TextUtils.isEmpty(answer) ? "" : answer) + "\"");
            // A comma goes after each entry except the last, which gets the closing brace instead.
            parameters.append(i != data.size() - 1 ? "," : "}");
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("exampaper_id", extra("exampaper_id"));
        builder.add("parameters", parameters.toString());
        // The fixed values source 11 and status 0 are sent on every submission from this sheet.
        builder.add("source", "11");
        builder.add("paper_type", paper_type + "");
        // Start time and elapsed time come from the caller's startTimeStr and usetime extras, and
        // are empty when absent.
        builder.add("starttime", extra("startTimeStr"));
        builder.add("times", extra("usetime"));
        builder.add("status", "0");
        builder.add("answerid", extra("answerid"));
        dialog = new MyProgressDialog(this, "正在交卷,请稍候...");
        // The dialog stays up until one of the three callbacks dismisses it.
        dialog.showDialog();
        OkHttputil.postDataHttp(builder, "http://m.tiku.example/publicApp/SubmitAnswer", this, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                dialog.dismissDialog();
                // The reply is parsed as SubmitExamBean. Only flag 1 counts as success; any other
                // flag shows the failure toast and leaves the sheet open.
                SubmitExamBean submitExamBean = new Gson().fromJson(responseResult, SubmitExamBean.class);
                if (TextUtils.equals(submitExamBean.getFlag(), "1")) {
                    new ToastUtil(DailyAnswerSheetActivity.this, "交卷成功");
                    // The refresh event is posted only when the caller supplied a non-empty
                    // examFrom.
                    if (!TextUtils.isEmpty(intent.getStringExtra("examFrom"))) {
                        EventBus.getDefault().post(new PaperRefreshEvent(true));
                    }
                    SubmitDataBean submitData = submitExamBean.getData();
                    Intent report = new Intent(DailyAnswerSheetActivity.this, ReportCardActivity.class);
                    // The report's ids come from the server's response data rather than the
                    // request extras, and are turned into strings by concatenation.
                    report.putExtra("exampaper_id", submitData.getExampaper_id() + "");
                    report.putExtra("answerid", "" + submitData.getAnswerid());
                    report.putExtra("examname", intent.getStringExtra("examname"));
                    report.putExtra("usetime", intent.getStringExtra("usetime"));
                    report.putExtra("intent_papertype", paper_type);
                    // The report is started first; the practice screens and this sheet are
                    // finished after it.
                    startActivity(report);
                    // 做题页已交卷,一起关掉
                    for (Activity activity : ActivityCollector.dailyActivities) {
                        activity.finish();
                    }
                    // The list is cleared after finishing so the collector no longer holds the
                    // finished activities.
                    ActivityCollector.dailyActivities.clear();
                    finish();
                } else {
                    new ToastUtil(DailyAnswerSheetActivity.this, "交卷失败");
                }
            }

            @Override
            public void requestError() {
                // requestError also shows the network hint, while requestErrorNet only dismisses
                // the dialog.
                dialog.dismissDialog();
                new ToastUtil(DailyAnswerSheetActivity.this, "请连接网络");
            }

            @Override
            public void requestErrorNet() {
                dialog.dismissDialog();
            }
        });
    }
}
