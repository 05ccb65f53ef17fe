/*
 * Collects feedback text and an optional contact, URL-encodes both, and sends them as a signed GET
 * request through OkHttp. onClick validates the input, falls back to the stored phone number when
 * the contact field is empty, checks connectivity, shows mDialog and calls submitFeedback. The
 * OkHttp callbacks run off the main thread, so they do not touch views. Instead they post a
 * Message to handler, which dismisses mDialog and shows a toast or closes the screen. mDialog is
 * the state shared across these steps: onClick creates it and handler dismisses it.
 */
package com.pelvavex.yidongzixishi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.util.LogUtil;
import com.pelvavex.yidongzixishi.util.SignFeedBackUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;
import com.pelvavex.yidongzixishi.util.UserDataUtil;
import com.pelvavex.yidongzixishi.util.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//意见反馈
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.feedContent)
    EditText feedContent;
    @BindView(R.id.contactContent)
    EditText contactContent;

    /**
     * Rebuilt on every submit click that passes validation. It is shown only when the network
     * check succeeds, and handler dismisses it for both message kinds.
     */
    private MyProgressDialog mDialog;

    @Override
    public int getContentId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Status-bar styling failures are caught so they cannot stop the title and colour setup
        // below.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            }
            Utils.setStatusBarLightMode(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        headTitle.setText("意见反馈");
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        feedContent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length. The toast fires only when the length is
                // exactly 200, for example on typing the 200th character. A paste that jumps past
                // 200 shows no toast.
                int number = s.length();
                textNum.setText(number + "");
                if (number == 200) {
                    showNormalToast("文字输入已达上限");
                }

            }
        });
    }

    @OnClick({R.id.headBack, R.id.sbumitContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack://返回
                finish();
                break;

            case R.id.sbumitContent://提交反馈
                // Both fields are trimmed, so feedback made only of whitespace counts as empty and
                // is rejected just below.
                String feedStr = feedContent.getText().toString().trim();
                String contactStr = contactContent.getText().toString().trim();

                String encodefeedStr = "";
                String encodeContact = "";

                if (TextUtils.isEmpty(feedStr)) {
                    new ToastUtil(FeedBackActivity.this, "请输入反馈内容");
                    return;
                }
                //正在提交dialog
                mDialog = new MyProgressDialog(FeedBackActivity.this, "正在提交中...");

                try {
                    // URLEncoder turns spaces into '+', and the replace rewrites them as %20. For
                    // example, "a b" becomes "a+b" and then "a%20b". If encoding throws, a toast
                    // is shown but the flow continues with the empty string.
                    encodefeedStr = URLEncoder.encode(feedStr, "utf-8").replaceAll("\\+", "%20");
                } catch (UnsupportedEncodingException e) {
                    new ToastUtil(FeedBackActivity.this, "提交失败");
                    e.printStackTrace();
                }
                // An empty contact field is replaced by the phone number that UserDataUtil returns
                // for this user.
                if (TextUtils.isEmpty(contactStr)) {
                    //手机号传递
                    String phoneNum = UserDataUtil.getPhone(this);
                    try {
                        encodeContact = URLEncoder.encode(phoneNum, "utf-8").replaceAll("\\+", "%20");
                    } catch (UnsupportedEncodingException e) {
                        new ToastUtil(FeedBackActivity.this, "提交失败");
                        e.printStackTrace();
                    }
                    if (GetNetworkState(this)) {
                        mDialog.showDialog();
                        submitFeedback(encodeContact, encodefeedStr);
                    } else {
                        new ToastUtil(FeedBackActivity.this, "网络连接失败,请检查网络");
                    }

                } else {
                    try {
                        encodeContact = URLEncoder.encode(contactStr, "utf-8").replaceAll("\\+", "%20");
                    } catch (UnsupportedEncodingException e) {
                        new ToastUtil(FeedBackActivity.this, "提交失败");
                        e.printStackTrace();
                    }

                    if (GetNetworkState(this)) {
                        mDialog.showDialog();
                        submitFeedback(encodeContact, encodefeedStr);
                    } else {
                        new ToastUtil(FeedBackActivity.this, "网络连接失败,请检查网络");
                    }
                }
                break;
        }
    }

    /**
     * 提交反馈
     *
     * @param contact
     * @param textInfo
     */
    private void submitFeedback(String contact, String textInfo) {
        // These six values match, in order and in form, the query values built below: app,
        // contact, request_type, s, textinfo, v. The same already-encoded strings feed both the
        // signature and the URL.
        ArrayList<String> vallist = new ArrayList<String>();

        vallist.add("20");
        vallist.add(contact);
        vallist.add("pelvavex_app_feedback");
        vallist.add("android");
        vallist.add(textInfo);
        vallist.add(getVersionName());

        SignFeedBackUtil signTool = new SignFeedBackUtil();
        String sign = "";
        sign = signTool.getSign(vallist);

        // contact and textinfo arrive already encoded from onClick and are concatenated directly.
        // The sign value is appended as getSign returned it.
        String feedBackUrl = "https://app.service.example/phone_api/return_url3.php?app=" + "20" + "&contact=" + contact +
                "&request_type=pelvavex_app_feedback&s=android&textinfo=" + textInfo + "&v=" + getVersionName() + "&sign=" + sign;

        LogUtil.e("feedBackUrl", "====" + feedBackUrl);

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(feedBackUrl)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and runs the request on an OkHttp thread. Both callbacks hand
        // their result to handler, so view work happens on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = "提交失败";
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as one string and passed on unparsed as message 2.
                String responseStr = response.body().string();

                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = responseStr;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created during activity construction, so it binds to the main thread's Looper. Message what
     * 1 carries a fixed failure text, and what 2 carries the raw server reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://反馈提交失败
                    mDialog.dismissDialog();
                    String errMsg = (String) msg.obj;
                    ToastUtil failToast = new ToastUtil(FeedBackActivity.this, errMsg);
                    break;

                case 2://反馈提交返回结果
                    mDialog.dismissDialog();
                    String responseStr = (String) msg.obj;
                    try {
                        JSONObject object = new JSONObject(responseStr);
                        // Only a "result" value equal to the string "true" counts as success and
                        // closes the screen. A missing key or malformed JSON throws JSONException,
                        // which is only logged. The dialog has already been dismissed by then.
                        if (object.getString("result").equals("true")) {
                            ToastUtil successToast = new ToastUtil(FeedBackActivity.this, "提交成功");
                            finish();
                        } else {
                            ToastUtil successToast = new ToastUtil(FeedBackActivity.this, "提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * 获取应用版本名称
     */

    public String getVersionName() {
        // Reads this app's own package info with no extra flags. submitFeedback calls it twice per
        // request, once for the signature list and once for the URL.
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /*判断网络状态*/
    public static boolean GetNetworkState(Context ctx) {
        boolean bisConnFlag = false;
        try {
            ConnectivityManager conManager = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
            if (conManager != null) {
                NetworkInfo network = conManager.getActiveNetworkInfo();
                if (network != null && network.isConnected()
                        && network.getState() == NetworkInfo.State.CONNECTED) {
                    bisConnFlag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bisConnFlag;

    }
}
