/*
 * Shows the course-redemption screen: it sets a transparent light status bar and the title, puts a
 * ConvertFragment1 into the fm container only when none is there yet, and closes on the back
 * button.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.fragment.ConvertFragment1;

public class ConvertCourseActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @Override
    public int getContentId() {
        return R.layout.activity_convert_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            int opinion = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mHeadTitle.setText("兑换课程");
    }

    @Override
    protected void initData() {
        // After a configuration change the fragment manager restores the earlier fragment into fm,
        // so adding another would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fm) != null) {
            return;
        }
        ConvertFragment1 fragment = new ConvertFragment1();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added only when the container holds no restored fragment.
        transaction.add(R.id.fm,fragment).commit();
    }

    /**
     * Bound to headBack only; the handler takes no View because only one ID is bound.
     */
    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }
}
