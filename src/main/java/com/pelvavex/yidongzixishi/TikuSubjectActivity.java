/*
 * Lets the user choose an exam subject and saves the choice in the local user record. initData
 * reads the stored record for the user's phone to label the current subject, shows a progress
 * dialog and requests the subject list, with this activity as the callback. getHttpData closes the
 * dialog and fills the list. Tapping an item saves the subject while keeping the stored city,
 * posts a TestEvent when it replaces a different stored subject, and closes the screen. Back and
 * header taps close only while the current-name label has text.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.RecycleTikuSubjectAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.bean.TikuSubjectBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.TestEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 微题库科目选择
 */

public class TikuSubjectActivity extends BaseActivity implements ResponseIF{

    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_current_name)
    TextView mTvCurrentName;

    private MyProgressDialog mDialog;
    private boolean mIsFirstStart;
    /**
     * Subject stored before this screen opened. The item click compares the chosen id against it
     * to decide whether to post a TestEvent.
     */
    private String examId;
    private String examName;

    @Override
    public int getContentId() {
        return R.layout.activity_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIsFirstStart = (boolean) SpUtil.get(this, "is_first_start", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mHeadTitle.setText("选择科目");

    }

    @Override
    protected void initData() {
        super.initData();
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        if (userData != null) {
            examId = userData.getExamId();
            examName = userData.getExamName();
        }
        // The stored name is shown only when both values are non-empty; otherwise a default name
        // is shown. In both branches the label ends up with text.
        if (!TextUtils.isEmpty(examName) && !TextUtils.isEmpty(examId)) {
            mTvCurrentName.setText(examName);
        }else {
            mTvCurrentName.setText("国家公务员");
        }
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        // The activity serves as both context and callback. Success arrives in getHttpData, and
        // failures go to the two error methods, which only close the dialog.
        OkHttputil.postDataHttp(builder,"http://quizbank.example/move_studyApp/Move_Type",this,this);
    }

    @Override
    public void getHttpData(String s) {
        // The dialog is closed before any parsing.
        mDialog.dismissDialog();
        Gson gson = new Gson();
        TikuSubjectBean tikuSubjectBean = gson.fromJson(s, TikuSubjectBean.class);
        // Only a flag of "1" fills the list; any other flag leaves the screen without items.
        if (TextUtils.equals(tikuSubjectBean.getFlag(), "1")){
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            RecycleTikuSubjectAdapter recycleTikuSubjectAdapter = new RecycleTikuSubjectAdapter(this,tikuSubjectBean.getData().getData());
            mRecycleView.setAdapter(recycleTikuSubjectAdapter);
            recycleTikuSubjectAdapter.setOnItemClickListener(new RecycleTikuSubjectAdapter.OnItemClickLisener() {
                @Override
                public void onItemClick(int position, String id, String name) {
                    // This record is written only when the chosen subject matches no stored row.
                    // The city fields are copied in below.
                    TableOfUserinfoBean userinfoBean = new TableOfUserinfoBean();
                    userinfoBean.setPhone(UserDataUtil.getPhone(TikuSubjectActivity.this));
                    userinfoBean.setExamId(id);
                    userinfoBean.setExamName(name);
                    // The city stays as it is: the update writes both city fields.
                    TableOfUserinfoBean current = GreenDaoUtil.getUserData(UserDataUtil.getPhone(TikuSubjectActivity.this));
                    if (current != null) {
                        userinfoBean.setCityId(current.getCityId());
                        userinfoBean.setCityName(current.getCityName());
                    }
                    // 已添加的考试: 选中那一行 (当前选中的优先), 不另写一行
                    TableOfUserinfoBean added = current != null && TextUtils.equals(id, current.getExamId()) ? current : null;
                    // Keeps the first match found and never replaces it. For example, with current
                    // subject A and rows B, A: choosing A picks the current row, choosing B picks
                    // row B, and choosing C leaves added null.
                    for (TableOfUserinfoBean row : GreenDaoUtil.getAddExams(UserDataUtil.getPhone(TikuSubjectActivity.this)).list()) {
                        added = added == null && TextUtils.equals(id, row.getExamId()) ? row : added;
                    }
                    if (added != null) {
                        // The city id comes from the matched row, so choosing an exam added
                        // earlier restores the city stored with it.
                        GreenDaoUtil.updataUserExam(UserDataUtil.getPhone(TikuSubjectActivity.this), id, added.getCityId());
                    } else {
                        GreenDaoUtil.updataUserData(UserDataUtil.getPhone(TikuSubjectActivity.this), userinfoBean);
                    }
                    //已有科目且选择了不同的科目时发送通知
                    if (!TextUtils.isEmpty(examId) && !TextUtils.isEmpty(examName)) {
                        // examId still holds the value read in initData, not the id chosen by this
                        // click.
                        if (!TextUtils.equals(id,examId)){
                            EventBus.getDefault().post(new TestEvent(1,id,name));
                        }
                    }
                    mTvCurrentName.setText(name);
                    finish();
                }
            });
        }

    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
    }

    @Override
    public void requestErrorNet() {
        mDialog.dismissDialog();
    }

    /**
     * Both ids behave the same way: finish when the label has text, otherwise show a warning.
     */
    @OnClick({R.id.headBack, R.id.tv_current_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                if (TextUtils.isEmpty(mTvCurrentName.getText().toString())) {
                    showNormalToast("请选择考试科目");
                } else {
                    finish();
                }
                break;
            case R.id.tv_current_name:
                if (TextUtils.isEmpty(mTvCurrentName.getText().toString())) {
                    showNormalToast("请选择考试科目");
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Returns true only when a stored row exists and both its exam name and id are non-empty.
     * Returns false when there is no row or either value is empty.
     */
    public boolean isUserSubjectTypeEmpty() {
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.getExamName()) && !TextUtils.isEmpty(userData.getExamId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does not call super. The screen closes only through finish, and an empty label keeps the
     * user here with a toast, the same as the header taps.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(mTvCurrentName.getText().toString())) {
            showNormalToast("请选择考试科目");
        } else {
            finish();
        }
    }

}
