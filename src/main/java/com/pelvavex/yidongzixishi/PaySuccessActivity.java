/*
 * Confirms a paid order. It shows the paid amount, with the price part coloured, using the "price"
 * and "course_id" extras. Its buttons either close the page or open the paid course's details.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;

/**
 * 功能描述：订单支付成功页面
 */

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    private String mCourse_id;

    @Override
    public int getContentId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mHeadTitle.setText("订单支付通知");
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            int opinion =View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(opinion);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String price = bundle.getString("price");
        // Falls back to "" when the extra is missing, so the course details screen never receives
        // null from here.
        mCourse_id = bundle.getString("course_id","");
        SpannableStringBuilder builder=new SpannableStringBuilder("支付金额：￥"+price);
        ForegroundColorSpan redSpan1= new ForegroundColorSpan(getResources().getColor(R.color.color_ff6849));
        // The prefix "支付金额：" is 5 characters long, so the colour starts at "￥". Example: price
        // "99" gives "支付金额：￥99", a length of 8, and characters 5 to 8 are coloured.
        builder.setSpan(redSpan1,5,builder.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPrice.setText(builder);
    }

    @OnClick({R.id.headBack, R.id.tv_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.tv_study:
                // The page is finished after opening course details, so pressing back from details
                // skips this confirmation.
                CourseDetailsActivity.ActionStart(this, mCourse_id,0,false);
                finish();
                break;
        }
    }
}
