/*
 * Shows one article. ActionStart passes a lesson id and a course id, and initData starts a
 * WenzhangXiangqingControl request for the lesson with this activity as its WenzhangXiangqingIF.
 * The response arrives in setWenzhangxiangqingBean, which fills the title and date. It then copies
 * the content's info, img and tab parts into a ZiXunDetailBean, which ZiXunDetailAdapter renders
 * in a list view.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.adapter.ZiXunDetailAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.WenzhangXiangqingBean;
import com.pelvavex.yidongzixishi.bean.ZiXunDetailBean;
import com.pelvavex.yidongzixishi.control.WenzhangXiangqingControl;
import com.pelvavex.yidongzixishi.customview.MyListView;
import com.pelvavex.yidongzixishi.interfaces.WenzhangXiangqingIF;

public class WenzhangActivity extends BaseActivity implements WenzhangXiangqingIF {

    @BindView(R.id.title_main)
    TextView title_main;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.web_view)
    MyListView mWebview;
    @BindView(R.id.headTitle)
    TextView mHeadTitle;
    private String lessonid;
    private String couserid;

    /**
     * Both ids travel as string extras; lessonid must hold a decimal integer, because initData
     * parses it.
     */
    public static void ActionStart(Context context, String lessonid, String couserid) {
        Intent intent = new Intent();
        intent.setClass(context, WenzhangActivity.class);
        intent.putExtra("lessonid",lessonid);
        intent.putExtra("couserid",couserid);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_wenzhang;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadTitle.setText("文章");
        lessonid = getIntent().getExtras().getString("lessonid");
        couserid = getIntent().getExtras().getString("couserid");
        // Integer.parseInt throws NumberFormatException when lessonid is null or not numeric. The
        // control object is not kept, and "android" is a fixed argument.
        new WenzhangXiangqingControl(this, this, Integer.parseInt(lessonid), "android");
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setWenzhangxiangqingBean(WenzhangXiangqingBean couserDetailBean) {
        title_main.setText(couserDetailBean.getData().getTitle());
        tv_date.setText(couserDetailBean.getData().getAdd_time());
        // The content is repackaged into the bean type that ZiXunDetailAdapter takes, so this
        // screen reuses that adapter's detail layout.
        ZiXunDetailBean ziXunDetailBean = new ZiXunDetailBean();
        ziXunDetailBean.setInfo(couserDetailBean.getData().getContent().getInfo());
        ziXunDetailBean.setImg(couserDetailBean.getData().getContent().getImg());
        ziXunDetailBean.setTab(couserDetailBean.getData().getContent().getTab());
        ZiXunDetailAdapter ziXunDetailAdapter = new ZiXunDetailAdapter(this, ziXunDetailBean);
        mWebview.setAdapter(ziXunDetailAdapter);
    }

    @Override
    public void requestError() {

    }
}
