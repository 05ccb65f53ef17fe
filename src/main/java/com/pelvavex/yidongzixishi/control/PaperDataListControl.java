/*
 * Loads one page of exam papers. The constructor stores course type, column and page, then posts
 * them to the paper list endpoint through OkHttputil.postDataHttp. A reply whose flag is "1" goes
 * to PagerDataListIF.getPagerData. Any other flag, a request error and a network error all end in
 * requestNoNet(), so the listener sees a single failure path.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.bean.PaperBean;
import com.pelvavex.yidongzixishi.interfaces.PagerDataListIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

/**
 * 试卷列表数据
 */

public class PaperDataListControl {

    private Activity activity;
    /**
     * Page number passed straight through as the p field; no conversion happens here.
     */
    private String pager;
    /**
     * Sent as course_type, while id is sent as column.
     */
    private String id_id;
    private String id;
    private PagerDataListIF pagerDataListIF;

    public PaperDataListControl(Activity activity, String pager, String id_id, String id, PagerDataListIF pagerDataListIF) {
        this.activity = activity;
        this.pager = pager;
        this.id_id = id_id;
        this.id = id;
        this.pagerDataListIF = pagerDataListIF;
        getPaperListData();
    }

    private void getPaperListData() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("course_type", id_id);
        formBody.add("column", id);
        formBody.add("p", pager);
        OkHttputil.postDataHttp(formBody, "http://m.exams.example/publicApp/PaperList", activity, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                // Parsing is not caught, so invalid JSON throws from getHttpData.
                Gson gson= new Gson();
                PaperBean paperBean = gson.fromJson(s, PaperBean.class);
                // Only the exact string "1" counts as success; anything else, e.g. "0", is
                // reported like a lost connection through requestNoNet().
                if (paperBean.getFlag().equals("1") ) {
                    pagerDataListIF.getPagerData(paperBean);
                }else {
                    pagerDataListIF.requestNoNet();
                }
            }

            @Override
            public void requestError() {
                pagerDataListIF.requestNoNet();
            }

            @Override
            public void requestErrorNet() {
                pagerDataListIF.requestNoNet();
            }
        });
    }


}
