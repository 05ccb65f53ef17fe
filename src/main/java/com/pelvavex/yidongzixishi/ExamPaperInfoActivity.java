/*
 * Shows an exam paper's title, question count, number of parts and description, all read from
 * Intent extras, before the user starts answering. The start view launches DailyPracticeActivity
 * with the answer and paper ids and then finishes this screen. examfrom, read in initView, decides
 * which actionStart overload is used.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;

public class ExamPaperInfoActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.paperTitle)
    TextView paperTitle;
    @BindView(R.id.quetionNum)
    TextView quetionNum;
    @BindView(R.id.paperDesc)
    TextView paperDesc;
    @BindView(R.id.paperInfo)
    TextView paperInfo;
    private String examPaperId;
    private String exampaperName;
    private String paperInfoContent;
    private String exampaperProtname;
    private String exampaperProtnum;
    private String exampaperNum;
    private String answerId;
    private String examfrom;

    @Override
    public int getContentId() {
        return R.layout.activity_exam_paper_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        examfrom = getIntent().getStringExtra("examfrom");
    }

    @Override
    protected void initData() {
        String startType = getIntent().getStringExtra("startType");
        // linearLayout3 is made visible only when startType is exactly "0"; otherwise it keeps its
        // layout visibility. TextUtils.equals also accepts a null startType.
        if (TextUtils.equals("0", startType)) {
            linearLayout3.setVisibility(View.VISIBLE);
        }
        examPaperId = getIntent().getStringExtra("exampaper_id");
        answerId = getIntent().getStringExtra("answerid");
        exampaperName = getIntent().getStringExtra("answername");
        headTitle.setText(exampaperName);
        paperTitle.setText(exampaperName);
        exampaperNum = getIntent().getStringExtra("exampaperNum");
        // The count goes into the fixed sentence: an exampaperNum of "20" yields 本套试题共20题.
        quetionNum.setText("本套试题共" + exampaperNum + "题");

        paperInfoContent = getIntent().getStringExtra("paperInfo");
        paperInfo.setText(paperInfoContent);

        exampaperProtnum = getIntent().getStringExtra("exampaperProtnum");

        exampaperProtname = getIntent().getStringExtra("exampaperProtname");
        // Without a part name extra only the part count is shown. With one, the names follow the
        // colon: "3" and "A" give 分为3个部分:A.
        if (exampaperProtname == null) {
            paperDesc.setText("分为" + exampaperProtnum + "个部分:");
        } else {
            paperDesc.setText("分为" + exampaperProtnum + "个部分:" + exampaperProtname);
        }
    }

    @OnClick({R.id.headBack, R.id.startAnswer})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.startAnswer:
                // Only an examfrom of "examadapter" uses the overload that carries that tag; a
                // null or any other value takes the shorter call.
                if (TextUtils.equals(examfrom,"examadapter")) {
                    DailyPracticeActivity.actionStart(this, 0, "examadapter",answerId, examPaperId, exampaperName);
                } else {
                    DailyPracticeActivity.actionStart(this, 0, answerId, examPaperId, exampaperName);
                }
                // Finishing here means backing out of the practice does not return to this info
                // screen.
                finish();
                break;
        }
    }
}
