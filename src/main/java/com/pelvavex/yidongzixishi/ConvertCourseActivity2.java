/*
 * Shows the courses obtained by a course exchange: it sets the header, makes the back button
 * finish the screen and fills a vertical list from the list passed in the intent.
 */
package com.pelvavex.yidongzixishi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.adapter.RecycleConvertAdater;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.ConvertCourseDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换课程第二步:兑换成功,列出兑换到的课程(extra "data"),点一门课进入课程详情
 */
public class ConvertCourseActivity2 extends BaseActivity {

    @Override
    public int getContentId() {
        return R.layout.activity_convert_course2;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.headTitle)).setText("兑换课程");
        findViewById(R.id.headBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The unchecked cast throws ClassCastException if the extra is some other Serializable; a
        // missing extra gives null, which is replaced by an empty list so the adapter never gets
        // null.
        List<ConvertCourseDataBean> courses = (List<ConvertCourseDataBean>) getIntent().getSerializableExtra("data");
        RecyclerView rvCourse = (RecyclerView) findViewById(R.id.rv_convert_course);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(new RecycleConvertAdater(this, courses == null ? new ArrayList<ConvertCourseDataBean>() : courses));
    }
}
