/*
 * Shows the detail page of one information item picked by the launching Intent. initView reads the
 * title, id, modelid and type extras and sets the header, and initData relies on those fields when
 * it shows a progress dialog and sends the request: a GET when type is "1", otherwise a form POST
 * carrying only the id. OkHttputil answers through the ResponseIF callbacks, each of which
 * dismisses the dialog first. getHttpData parses the body with Gson into the bean that matches
 * mType and fills the title, date and content list only when the bean's flag is "1".
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.BeiKaoDetailAdapter;
import com.pelvavex.yidongzixishi.adapter.ZiXunDetailAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.BeiKaoDetailBean;
import com.pelvavex.yidongzixishi.bean.BeiKaoDetailDataBean;
import com.pelvavex.yidongzixishi.bean.ZiXunDetailBean;
import com.pelvavex.yidongzixishi.customview.MyListView;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class ZiXunDetailActivity extends BaseActivity implements ResponseIF {
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView mIvHeadSubmitError;
    @BindView(R.id.zixunDetailTitle)
    TextView mZixunDetailTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.lv_content)
    MyListView mListView;
    private String mTitle;
    private String mId;
    private MyProgressDialog mDialog;
    /**
     * Only used in the query string of the type "1" GET request.
     */
    private String mModelid;
    /**
     * "1" selects the GET request and ZiXunDetailBean parsing, and "2" selects BeiKaoDetailBean
     * parsing; any other value still sends the POST, but getHttpData then renders nothing.
     */
    private String mType;
    /**
     * Kept as a field only in the type "2" branch; the type "1" branch uses a local adapter
     * instead.
     */
    private BeiKaoDetailAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_zi_xun_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On Lollipop and later the status bar is made transparent and asked for dark icons, so
        // that it blends with a light header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//API LEVEL 版本号
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏中字体的颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }

        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        // These keys must match the ones the launching screen puts into the Intent, or the fields
        // stay null.
        mTitle = extras.getString("activity_title");
        mId = extras.getString("id");
        mModelid =
                extras.getString("modelid");
        mType = extras.getString("type");


        /**
         * 设置头部标题的内容;
         */
        mIvHeadSubmitError.setVisibility(View.GONE);
        // The header shows the title passed in by the caller, not the title returned by the
        // server.
        mTvHeadTitle.setText(mTitle);


    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the request is sent; getHttpData, requestError and requestErrorNet each
        // dismiss it.
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        if (TextUtils.equals("1", mType)) {


            // For example, modelid 12 and id 345 give a URL ending in "&modelid=12&id=345".
            String urlString = "https://app.news-portal.example/api.php?op=zixiapp" + "&modelid=" + mModelid + "&id=" + mId;

            OkHttputil.getDataHttp(urlString, this, this);
        } else {
            // The POST body holds only the id; modelid is not sent on this path.
            FormBody.Builder parms1 = new FormBody.Builder();
            parms1.add("id",mId);
            OkHttputil.postDataHttp1(parms1, "http://www.study-app.example/app_information_v1/get_info/", this, this);
        }
    }

    @OnClick({R.id.iv_head_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getHttpData(String success_data) {
        Gson gson = new Gson();

        // Dismissed before parsing, so the dialog closes even when the flag is not "1" or mType
        // matches no branch.
        mDialog.dismissDialog();
        if (TextUtils.equals("1", mType)) {
            ZiXunDetailBean ziXunDetailBean = gson.fromJson(success_data, ZiXunDetailBean.class);
            String flag = ziXunDetailBean.getFlag();
            // With any other flag the title, date and list keep their layout defaults.
            if (TextUtils.equals("1", flag)) {
                String news_title = ziXunDetailBean.getNews_title();
                String news_date = ziXunDetailBean.getNews_date();
                mZixunDetailTitle.setText(news_title);
                mTvDate.setText(news_date);
                ZiXunDetailAdapter adapter = new ZiXunDetailAdapter(this, ziXunDetailBean);
                mListView.setAdapter(adapter);
            }
        } else if (TextUtils.equals("2", mType)) {
            // Unlike the type "1" bean, this response nests the title, date and content inside a
            // data object, which the adapter receives whole.
            BeiKaoDetailBean beiKaoDetailBean = gson.fromJson(success_data, BeiKaoDetailBean.class);
            String flag = beiKaoDetailBean.getFlag();
            if (TextUtils.equals(flag, "1")) {
                BeiKaoDetailDataBean data = beiKaoDetailBean.getData();
                String title = data.getNews_title();
                String add_time = data.getNews_date();
                mZixunDetailTitle.setText(title);
                mTvDate.setText(add_time);
                adapter = new BeiKaoDetailAdapter(this, data);
                mListView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // Both failure callbacks show the same prompt to connect to the network.
        showNormalToast("请连接网络");
    }

    @Override
    public void requestErrorNet() {
        mDialog.dismissDialog();
        showNormalToast("请连接网络");
    }
}
