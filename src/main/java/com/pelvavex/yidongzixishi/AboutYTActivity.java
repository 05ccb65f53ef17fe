/*
 * About screen: it sets the header title, the status bar styling, an underlined site link and the
 * app version label. Tapping the link opens WebViewActivity with the site address passed under the
 * extra key web_view_url. The back control finishes the activity. AboutYTActivity_ViewBinding
 * injects the views and routes both clicks to onClick.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.util.Utils;

public class AboutYTActivity extends BaseActivity {


    @BindView(R.id.headTitle)
    TextView headTitle;

    @BindView(R.id.tv_net_url)
    TextView tvNetUrl;

    @BindView(R.id.tv_net_describe)
    TextView tvNetDescribe;

    @BindView(R.id.versionName)
    TextView versionName;

    @Override
    public int getContentId() {
        return R.layout.activity_about_yt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("关于");
        //设置头部
        try {
            // The light status bar flag is applied only from API 23. The whole block is wrapped so
            // that an exception from it or the helper is only logged.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }

            Utils.setStatusBarLightMode(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置下划线
        SpannableString spannableString = new SpannableString("www.app-site.example");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span covers the whole string, so every character is underlined; the paint flag set
        // next underlines the view's text as well.
        spannableString.setSpan(underlineSpan,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置下划线显示
        tvNetUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNetUrl.setText(spannableString);

        // Prefixed with "V"; a versionName of "1.2.0" shows as "V1.2.0".
        versionName.setText("V" + getVersionName());

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Both ids share one handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.tv_net_url, R.id.headBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_net_url:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_view_url","http://www.app-site.example/");
                startActivity(intent);
                break;
            case R.id.headBack:
                finish();
                break;
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. On
     * NameNotFoundException the trace is printed and packInfo is still null when versionName is
     * read.
     */
    public String getVersionName(){
        //获取packageManager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }
}
