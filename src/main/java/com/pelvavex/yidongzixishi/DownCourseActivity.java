/*
 * Shows the lessons of one cached course inside CacheCourseFragment and switches the fragment
 * between normal and edit state. initView sets the title by scanning every course in the download
 * database for an id that matches the courseId extra. initData passes all intent extras to the
 * fragment as its arguments. A tap on tv_edit flips isEdit, swaps the label and passes the new
 * state to the fragment; the other clicked view closes the screen.
 */
package com.pelvavex.yidongzixishi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.downloadvideo.db.GreenDaoManager;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.fragment.CacheCourseFragment;

/**
 * 一门已缓存课程的课时列表(CacheCourseFragment),可切换编辑状态删除。extras: courseId, isBuy
 */
public class DownCourseActivity extends BaseActivity implements View.OnClickListener {

    private CacheCourseFragment mFragment;
    private TextView mTvEdit;
    /**
     * Starts false, so the first tap on tv_edit enters edit state.
     */
    private boolean isEdit = false;

    @Override
    public int getContentId() {
        return R.layout.activity_down_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String courseId = getIntent().getStringExtra("courseId");
        TextView headTitle = (TextView) findViewById(R.id.headTitle);
        // 标题用下载库中这门课的名称
        for (CourseItemBeanGen course : GreenDaoManager.getInstance().getCourseItemBeanGenDao().loadAll()) {
            // Ids are compared as strings; if no course matches, the title keeps whatever the
            // layout gives it.
            if (TextUtils.equals(String.valueOf(course.getId()), courseId)) {
                headTitle.setText(course.getTitle());
                break;
            }
        }
        mTvEdit = (TextView) findViewById(R.id.tv_edit);
        mTvEdit.setOnClickListener(this);
        findViewById(R.id.headBack).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mFragment = new CacheCourseFragment();
        mFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_down_course, mFragment).commit();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_edit) {
            isEdit = !isEdit;
            mTvEdit.setText(isEdit ? R.string.down_course_cancel : R.string.down_course_edit);
            mFragment.setEditState(isEdit);
        } else {
            // Only tv_edit and headBack use this listener, so this branch is the back button.
            finish();
        }
    }
}
