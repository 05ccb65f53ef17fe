/*
 * Lets the user pick exam subjects and keeps the picks as user rows keyed by phone number. On
 * start it queries the rows already added, shows their count on the header's right button, and
 * posts an empty form to load the subject list behind a progress dialog. When the response
 * arrives, a click on a subject adds or removes its row, toggles a city grid for id "1000", or for
 * the very first pick stores it as checked and leaves for the main screen. After each click the
 * query is run again to refresh the count.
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
import com.pelvavex.yidongzixishi.adapter.RecycleSubjectAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.SubjectBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.ActivityUtils;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import okhttp3.FormBody;

import org.greenrobot.greendao.query.Query;

public class SubjectActivity extends BaseActivity implements ResponseIF {
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.headRight)
    TextView headSaveNum;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    private MyProgressDialog mDialog;
    /**
     * Holds the latest query of this phone's added subjects; it is replaced after each item click
     * and also read by the click handler to decide between a first pick and a toggle.
     */
    private Query<TableOfUserinfoBean> addExams;
    /**
     * A single flag shared by every row, flipped on each click of a "1000" item.
     */
    private boolean cityStatus = false ;
    /**
     * Only read by isUserSubjectTypeEmpty.
     */
    private String examId;
    private String examName;

    @Override
    public int getContentId() {
        return R.layout.activity_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mHeadTitle.setText("选择科目");
    }

    @Override
    protected void initData() {
        super.initData();
        //查询添加有城市的科目
        addExams = GreenDaoUtil.getAddExams(UserDataUtil.getPhone(this));
        // A null query or zero results hides the count button; otherwise it shows "保存(n)", for
        // example "保存(2)" for two rows.
        if (addExams==null||addExams.list().size()==0){
            headSaveNum.setVisibility(View.INVISIBLE);
        }else {
            headSaveNum.setVisibility(View.VISIBLE);
            headSaveNum.setText("保存("+addExams.list().size()+")");
        }
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        // This activity is the callback, so the response reaches getHttpData and failures reach
        // requestError or requestErrorNet.
        OkHttputil.postDataHttp1(builder,"http://www.study-room.example/app_setting_v1/setting_get_examtype/",this,this);
    }

    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        SubjectBean subjectBean = gson.fromJson(responseResult, SubjectBean.class);
        final String flag = subjectBean.getFlag();
        // The dialog is dismissed before the flag check, so it closes for any parsed response, not
        // only a successful one.
        mDialog.dismissDialog();
        // Only flag "1" builds the list; any other flag leaves the RecyclerView without an
        // adapter.
        if (TextUtils.equals(flag,"1")){
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            final RecycleSubjectAdapter adapter = new RecycleSubjectAdapter(this, subjectBean.getData());
            mRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecycleSubjectAdapter.OnItemClickLisener() {
                @Override
                public void onItemClick(int position, String id, String name) {
                    //将数据添加到数据表内，根据phone存储数据
                    //如果点击了自季,就需要切换选择城市的gridview的展开状态
                    TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                    tableOfUserinfoBean.setPhone(UserDataUtil.getPhone(SubjectActivity.this));
                    tableOfUserinfoBean.setExamId(id);
                    tableOfUserinfoBean.setExamName(name);
                    // Id "1000" only shows or hides that row's city grid; no row is written, and
                    // the bean built above is discarded.
                    if (TextUtils.equals(id,"1000")) {
                            cityStatus = !cityStatus;
                            adapter.setCityGridVisible(cityStatus,position);
                    } else {
                        //不是自季此处需要根据id以及用户信息判断此数据是否已经存在
                        tableOfUserinfoBean.setCityId("");
                        tableOfUserinfoBean.setCityName("");
                        // No subjects added yet: this pick is stored with isChecked "1" and
                        // becomes the current subject.
                        if (addExams==null||addExams.list().size()==0){
                            //添加的数据为0的时候,直接添加为选中的科目
                            tableOfUserinfoBean.setIsChecked("1");
                            GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                            //主页不存在时启动主页，然后关闭此页面
                            if (!ActivityUtils.isActivityExists(MainActivity.class)){
                                startActivity(MainActivity.class);
                            }
                                finish();
                        }else {
                            //已添加的科目不为0的时候，需要根据选中的科目id判断数据是否存在
                            TableOfUserinfoBean addExam = GreenDaoUtil.getAddExam(UserDataUtil.getPhone(SubjectActivity.this), id);
                            // An existing row means the click deselects the subject, so it is
                            // deleted. Otherwise a new row is inserted with isChecked "0", so only
                            // the first pick is marked checked.
                            if (addExam!=null){
                                adapter.notifyItemChanged(position);
                                //数据表中存有此数据，需要删除
                                GreenDaoUtil.deleteUserData(UserDataUtil.getPhone(SubjectActivity.this),id,"");
                            }else {
                                adapter.notifyItemChanged(position);
                                //否则执行添加数据
                                tableOfUserinfoBean.setIsChecked("0");
                                GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                            }
                        }
                    }
                    //根据最新的数据刷新保存按钮
                    addExams = GreenDaoUtil.getAddExams(UserDataUtil.getPhone(SubjectActivity.this));
                    LogUtil.e("addExams.list().size()","==="+addExams.list().size());
                    if (addExams==null||addExams.list().size()==0){
                        headSaveNum.setVisibility(View.INVISIBLE);
                    }else {
                        headSaveNum.setVisibility(View.VISIBLE);
                        headSaveNum.setText("保存("+addExams.list().size()+")");
                    }
                }
            });
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        showNormalToast("网络连接失败,请检查您的网络...");
    }

    @Override
    public void requestErrorNet() {
        mDialog.dismissDialog();
        showNormalToast("网络连接失败,请检查您的网络...");
    }

    /**
     * Both header buttons simply close the page; the picks were already written on each click.
     */
    @OnClick({R.id.headRight, R.id.headBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headRight:
                finish();
                break;
            case R.id.headBack:
                finish();
                break;
        }
    }

    /**
     * Returns true when this phone's stored row has both exam name and exam id. When the examId
     * field equals "1000", the row must also have a city id and name. It returns false when no row
     * exists or any required value is empty.
     */
    public boolean isUserSubjectTypeEmpty(){
        //获取用户表，判断是否为空
        TableOfUserinfoBean sqlTableOfUserinfoBean = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        if(sqlTableOfUserinfoBean != null ){
            //如果存在科目id和科目名称,就是数据表存在相关指定用户数据
            if (!TextUtils.isEmpty(sqlTableOfUserinfoBean.getExamName())&&!TextUtils.isEmpty(sqlTableOfUserinfoBean.getExamId())){
                if (TextUtils.equals("1000",examId)){
                    //科目id为自季
                    if (!TextUtils.isEmpty(sqlTableOfUserinfoBean.getCityName())&&!TextUtils.isEmpty(sqlTableOfUserinfoBean.getCityId())){
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    //科目id不为zj
                    return true;
                }
            }else {
                return false;
            }
        }else{
            //不存在任何信息
            return false;
        }
    }
}
