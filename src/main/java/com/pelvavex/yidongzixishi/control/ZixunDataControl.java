/*
 * Loads news items for an exam type, a category and an optional region, using a GET request
 * started from the constructor. getZixunDataControl puts the values into the query string and
 * calls OkHttputil.getDataHttp. When the reply's flag is "1", it parses the reply with Gson into a
 * ZixunBean for ZixunDataIF.setZixunData. Both error callbacks go to requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.toolslibrary.utils.LogUtil;
import com.pelvavex.yidongzixishi.bean.ZixunBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.interfaces.ZixunDataIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

//资讯
public class ZixunDataControl {
    private Activity activity;
    private ZixunDataIF mineCourseNumIF;
    private String typeJobId;
    private String regionCode;
    private String catId;

    public ZixunDataControl(Activity activity, ZixunDataIF mineCourseNumIF, String typeJobId, String regionCode, String catId) {
        this.activity = activity;
        this.mineCourseNumIF = mineCourseNumIF;
        this.typeJobId = typeJobId;
        this.regionCode = regionCode;
        this.catId = catId;
        getZixunDataControl();
    }

    private void getZixunDataControl() {
        FormBody.Builder builder = new FormBody.Builder();
        String url;
        // With no region code, the region_code parameter is left out; otherwise it sits between
        // type_job_pid and catid. The values are joined by plain concatenation, so a null
        // typeJobId or catId appears as the text null.
        if (TextUtils.isEmpty(regionCode)){
            url = "https://app.example/api.php?op=zixiapp&type_job_pid="+typeJobId+"&catid="+catId;
        }else {
            url = "https://app.example/api.php?op=zixiapp&type_job_pid="+typeJobId+"&region_code="+regionCode+"&catid="+catId;
        }
        OkHttputil.getDataHttp(url, activity, new ResponseIF() {
            @Override
            public void getHttpData(String sData) {
                try {
                    JSONObject jsonObject = new JSONObject(sData);
                    String flag = jsonObject.optString("flag");
                    // Any other flag, including a missing one that optString reads as empty,
                    // produces no callback.
                    if (TextUtils.equals("1",flag)) {
                        Gson gson=new Gson();
                        ZixunBean zixunBean = gson.fromJson(sData, ZixunBean.class);
                        LogUtil.e("zixunBean","==="+zixunBean.toString());
                        mineCourseNumIF.setZixunData(zixunBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                mineCourseNumIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                mineCourseNumIF.requestError();

            }
        });
    }

}
