/*
 * Checks a remote endpoint for a different app version and, if one is reported, shows an update
 * dialog on the Activity. isUpdate signs the app ID, request type and platform with Sign_Tool and
 * posts an empty form to a URL carrying those values. A non-empty response is parsed with Gson
 * into the version, download URL, message and update-flag fields. It then switches to the UI
 * thread to run update_App_Version, which compares the reported version with the installed one and
 * builds the dialog. These fields are written on the OkHttp callback thread and read on the UI
 * thread.
 */
package com.pelvavex.toolslibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvavex.toolslibrary.R;
import com.pelvavex.toolslibrary.bean.CheckUpdateBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdateUtils {
    /**
     * The constructor always overwrites this default.
     */
    private String appID = "1";
    private String appversion = "";
    private String newappurl = "";
    private String update_message = "";
    /**
     * Update flag from the server: "2" makes the dialog mandatory, with no cancel button and not
     * cancelable; any other value lets the user close it.
     */
    private String isupdate = "";
    private Activity activity;


    public UpdateUtils(Activity activity, String appId) {
        this.activity = activity;
        this.appID = appId;
    }

    public void isUpdate() {
        Sign_Tool sign = new Sign_Tool();
        List<String> vallist = new ArrayList<String>();

        // The values are signed in the order app ID, request type, platform, and the same three
        // appear in the query string.
        vallist.add(appID);
        vallist.add("pelvavex_app_version");
        vallist.add("android");

        String sign_str = sign.getSign(vallist);

        String url
                = "https://app.vendor.example/phone_api/return_url5.php?app="
                + appID + "&request_type=pelvavex_app_version&s=android&sign="
                + sign_str;

        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // The POST body is empty; all parameters travel in the URL query.
        RequestBody build = builder.build();
        Request request = new Request.Builder().addHeader("OCC-USER-AGENT",
                "APPVersion:" + VersionUtils.getVersionName(activity)
                        + " AndroidVersion:"
                        + android.os.Build.VERSION.RELEASE).url(url)
                .post(build).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (!TextUtils.isEmpty(result)) {
                    // If parsing throws, fields not yet assigned keep their earlier values; on a
                    // first call they stay empty, so update_App_Version shows nothing.
                    try {
                        Gson gson = new Gson();
                        CheckUpdateBean checkUpdateBean = gson.fromJson(result, CheckUpdateBean.class);
                        appversion = checkUpdateBean.getInfo().getVersion();
                        newappurl = checkUpdateBean.getInfo().getUrl();
                        update_message = checkUpdateBean.getInfo().getExplainapp();
                        isupdate = checkUpdateBean.getInfo().getUpdateapp();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Dialog work must run on the UI thread, while onResponse runs on an OkHttp
                    // worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            update_App_Version();
                        }
                    });
                }
            }
        });
    }

    // 更新App
    private void update_App_Version() {
        if (!TextUtils.isEmpty(appversion)) {
            // Any mismatch counts as an update, not only a higher version: a server value of "1.2"
            // against an installed "1.3" still shows the dialog.
            if (!TextUtils.equals(appversion,
                    VersionUtils.getVersionName(activity))) {
                if (!TextUtils.isEmpty(newappurl)) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.up_dialog_new, null);
                    ImageView cancel = view.findViewById(R.id.cancel);
                    TextView update = view.findViewById(R.id.update);
                    TextView versionInfo = view.findViewById(R.id.versionInfo);
                    // The custom layout is set as the window's whole content, so the AlertDialog's
                    // own title and buttons are not used.
                    final Dialog dialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
                    Window window = dialog.getWindow();
                    window.setDimAmount(0.4f);
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    versionInfo.setText(update_message);
                    LogUtil.e("这是青海照片", "===" + isupdate);
                    if (isupdate.equals("2")) {
                        cancel.setVisibility(View.GONE);
                        //此方法可以使点击对话框以外的区域不让对话框消失
                        dialog.setCancelable(false);
                    } else {
                        cancel.setVisibility(View.VISIBLE);
                    }

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens newappurl with ACTION_VIEW, which hands the URL to whichever
                            // app handles it, then closes the dialog.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(newappurl));
                            activity.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

}
