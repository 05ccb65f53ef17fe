/*
 * Fetches the details of one article lesson when constructed. The constructor stores the lesson id
 * and client type, then posts them as lesson_id and client_type through OkHttputil.postDataHttp1.
 * A successful reply is parsed with Gson into a WenzhangXiangqingBean, which is kept in a field
 * and passed to WenzhangXiangqingIF. Both failure callbacks go to its requestError.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.WenzhangXiangqingBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.interfaces.WenzhangXiangqingIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class WenzhangXiangqingControl {
    private Activity activity;
    private WenzhangXiangqingIF wenzhangXiangqingIF;
    /**
     * Set only when a reply parses, so it is null before that.
     */
    private WenzhangXiangqingBean mCouserDetailBean;
    private int lessonid;
    private String clienttype;
    public WenzhangXiangqingControl(Activity activity, WenzhangXiangqingIF wenzhangXiangqingIF, int lessonid, String clienttype) {
        this.activity = activity;
        this.wenzhangXiangqingIF = wenzhangXiangqingIF;
        this.lessonid = lessonid;
        this.clienttype = clienttype;
        getAnswerRecodData();
    }
    private void getAnswerRecodData() {

        FormBody.Builder builder=new FormBody.Builder();
        StringBuilder stringBuilder=new StringBuilder();
        // The int id becomes text through string concatenation; for example, 42 becomes "42".
        builder.add("lesson_id",""+lessonid);
        builder.add("client_type",clienttype);
        //log
        for(int index=0;index<builder.build().size();++index){
            // Builds a string of name=value pairs joined by &, in the order the fields were added:
            // lesson_id first, then client_type.
            stringBuilder.append(builder.build().name(index)+"="+builder.build().value(index));
            if (index!=(builder.build().size()-1)){
                stringBuilder.append("&");
            }
        }

        OkHttputil.postDataHttp1(builder, "http://www.studyapp.example/app_lesson_v1/article_info/", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson=new Gson();
                    mCouserDetailBean = gson.fromJson(responseResult, WenzhangXiangqingBean.class);
                    wenzhangXiangqingIF.setWenzhangxiangqingBean(mCouserDetailBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                wenzhangXiangqingIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                wenzhangXiangqingIF.requestError();

            }
        });
    }
}
