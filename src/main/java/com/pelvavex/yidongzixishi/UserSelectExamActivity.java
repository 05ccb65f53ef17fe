/*
 * Shows the signed-in user's added exams as a list and lets them pick one. onResume rebuilds
 * mDatas from the database query keyed by the user's phone and attaches a fresh adapter. initData
 * installs the row click handler, which marks the chosen exam in the database, highlights its row,
 * posts a StudyEvent and closes the screen. The header's right button opens SubjectActivity, and
 * because onResume runs again on return, any newly added exam appears without extra work.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.UserSelectExamAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;
import com.pelvavex.yidongzixishi.bean.UserSelectExamBean;
import com.pelvavex.yidongzixishi.customview.MyListView;
import com.pelvavex.yidongzixishi.event.StudyEvent;
import com.pelvavex.yidongzixishi.util.GreenDaoUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class UserSelectExamActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;//头部中间文本
    @BindView(R.id.headRight)
    TextView headRight;//头部右边文本
    @BindView(R.id.myListView)
    MyListView listView;//我的考试

    /**
     * Rows shown in the list, shared by onResume, which refills it, and the click handler, which
     * indexes it by row position, so list positions and mDatas indices must stay aligned.
     */
    private List<UserSelectExamBean> mDatas=new ArrayList<>();
    private UserSelectExamAdapter userSelectExamAdapter=null;

    @Override
    public int getContentId() {
        return R.layout.activity_userselectexam;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops rows from doubling each time the activity resumes; the size check
        // only skips clearing an empty list.
        if(mDatas!=null&&mDatas.size()!=0){
            mDatas.clear();
        }
        Query<TableOfUserinfoBean> addExams = GreenDaoUtil.getAddExams(UserDataUtil.getPhone(this));
        if(addExams!=null&&addExams.list().size()!=0){
            List<TableOfUserinfoBean> beanList = addExams.list();
            for (int i=0;i<beanList.size();i++){
                UserSelectExamBean jsonBean = new UserSelectExamBean();
                jsonBean.setExamId(beanList.get(i).getExamId());
                // Only the entry whose exam id is "1000" gets its city name prefixed to the exam
                // name and carries a city id; for city "A" and exam "B" the row reads "AB". Other
                // rows leave the city id unset.
                if(TextUtils.equals(beanList.get(i).getExamId(),"1000")){
                    jsonBean.setExamName(beanList.get(i).getCityName()+beanList.get(i).getExamName());
                    jsonBean.setCityId(beanList.get(i).getCityId());
                }else{
                     jsonBean.setExamName(beanList.get(i).getExamName());
                }
                // Any stored flag other than "1", null included, is written as "0", so the adapter
                // only ever sees "1" or "0".
                if(TextUtils.equals("1",beanList.get(i).getIsChecked())){
                    jsonBean.setIsChecked("1");
                }else{
                    jsonBean.setIsChecked("0");
                }
                mDatas.add(jsonBean);
            }
        }
        // A new adapter is built on every resume instead of notifying the old one, which also
        // replaces the adapter the click handler calls setSelectPosition on.
        userSelectExamAdapter = new UserSelectExamAdapter(this, mDatas);
        listView.setAdapter(userSelectExamAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("我的考试");
        headRight.setVisibility(View.VISIBLE);
        headRight.setText("添加");
    }

    @Override
    protected void initData() {
        //点击事件-ListView
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserSelectExamBean data = mDatas.get(position);//点击的JSONBean
                //修改数据库里面那个考试是选中状态
                GreenDaoUtil.updataUserExam(UserDataUtil.getPhone(UserSelectExamActivity.this),data.getExamId(),data.getCityId());
                userSelectExamAdapter.setSelectPosition(position);
                //EventBus
                EventBus.getDefault().post(new StudyEvent(data.getExamId(),data.getExamName(),data.getCityId(),data.getCityName()));
                finish();//结束当前页面
            }
        });
    }

    /**
     * Back closes the screen; the right header text opens SubjectActivity to add an exam.
     */
    @OnClick({R.id.headBack, R.id.headRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                //添加
                Intent intent=new Intent();
                intent.setClass(this, SubjectActivity.class);
                startActivity(intent);
                break;
        }
    }

}
