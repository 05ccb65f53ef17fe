/*
 * Requests one page of practice records as soon as it is constructed. The constructor stores the
 * activity, the callback and the page number, then posts a form with the page under key p through
 * OkHttputil.postDataHttp. A successful reply is parsed with Gson into a PracticeRecordsBean and
 * handed to PracticeRecordsIF. Both error callbacks go to the same requestError method.
 */
package com.pelvavex.yidongzixishi.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.yidongzixishi.bean.PracticeRecordsBean;
import com.pelvavex.yidongzixishi.interfaces.PracticeRecordsIF;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import okhttp3.FormBody;

public class PracticeRecordsControl {
    private Activity activity;
    private PracticeRecordsIF answerRecordIF;
    private int pageNum;
    /**
     * Each instance makes one request, from this constructor, so fetching another page means
     * building a new instance.
     */
    public PracticeRecordsControl(Activity activity, PracticeRecordsIF answerRecordIF, int pageNum) {
        this.activity = activity;
        this.answerRecordIF = answerRecordIF;
        this.pageNum = pageNum;
        getAnswerRecodData();
    }
    /**
     * Holds the last parsed result; it is set only in the success callback, so it stays null until
     * a reply has been parsed.
     */
    private PracticeRecordsBean practiceRecordsBean;
    private void getAnswerRecodData() {

        FormBody.Builder builder=new FormBody.Builder();
        StringBuilder stringBuilder=new StringBuilder();
        builder.add("p",""+pageNum);

        //log
        for(int index=0;index<builder.build().size();++index){
            stringBuilder.append(builder.build().name(index)+"="+builder.build().value(index));
            if (index!=(builder.build().size()-1)){
                stringBuilder.append("&");
            }
        }

        OkHttputil.postDataHttp(builder, "http://m.questions.example/publicApp/practiceRecords", activity, new ResponseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson=new Gson();
                    practiceRecordsBean = gson.fromJson(responseResult, PracticeRecordsBean.class);
                    answerRecordIF.setPracticRecordsBean(practiceRecordsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                answerRecordIF.requestError();
            }

            @Override
            public void requestErrorNet() {
                answerRecordIF.requestError();

            }
        });
    }
}
