/*
 * Collects an error report for one exam question. The question and paper ids come from the intent
 * extras. Six rows toggle problem types into a map keyed "error0" to "error5", and a text field
 * shows a live character count. Submit joins the map's values with commas and posts them with the
 * ids and description. A reply with flag "1" closes the page, and the server's message is shown as
 * a toast either way.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.CollectBean;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;

public class TestErrorActivity extends BaseActivity implements ResponseIF {


    @BindView(R.id.tv_error0)
    TextView tvError0;
    @BindView(R.id.iv_error0)
    ImageView ivError0;
    @BindView(R.id.iv_error1)
    ImageView ivError1;
    @BindView(R.id.tv_error1)
    TextView tvError1;
    @BindView(R.id.iv_error2)
    ImageView ivError2;
    @BindView(R.id.tv_error2)
    TextView tvError2;
    @BindView(R.id.iv_error3)
    ImageView ivError3;
    @BindView(R.id.tv_error3)
    TextView tvError3;
    @BindView(R.id.iv_error4)
    ImageView ivError4;
    @BindView(R.id.tv_error4)
    TextView tvError4;
    @BindView(R.id.iv_error5)
    ImageView ivError5;
    @BindView(R.id.tv_error5)
    TextView tvError5;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * One flag per error row, each flipped on its own row's click and kept in step with that row's
     * icon and its map entry.
     */
    private boolean isSelected0 = false;
    private boolean isSelected1 = false;
    private boolean isSelected2 = false;
    private boolean isSelected3 = false;
    private boolean isSelected4 = false;
    private boolean isSelected5 = false;
    private String question_id;
    private String exampaper_id;
    /**
     * 反馈类型
     */
    private HashMap<String,String> feedTypes = new HashMap<String,String>();


    @Override
    public int getContentId() {
        return R.layout.activity_test_error;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets only the light-status-bar flag, which overwrites any other system UI flags on the
        // decor view.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(option);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Read once here; if either id is missing, submit later sends nothing.
        question_id = intent.getStringExtra("question_id");
        exampaper_id = intent.getStringExtra("exampaper_id");

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Display only; for example 12 typed characters shows "12/60". Nothing here stops
                // input past 60.
                tvNum.setText(editable.length()+"/60");
            }
        });

    }

    @OnClick({R.id.iv_head_back, R.id.tv_head_submit,R.id.ll_error0, R.id.ll_error1, R.id.ll_error2, R.id.ll_error3, R.id.ll_error4, R.id.ll_error5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                //返回
                finish();
                break;
            case R.id.tv_head_submit:
                //提交按钮
                StringBuilder sb = new StringBuilder();
                Iterator<Map.Entry<String, String>> iterator = feedTypes.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String value = next.getValue();
                    sb.append(value);
                    // The comma is written only when another entry follows, so there is no
                    // trailing separator.
                    if (iterator.hasNext()){
                        sb.append(",");
                    }
                }
                // Counts map keys, not selected rows: deselecting stores an empty value under the
                // same key rather than removing it.
                if (feedTypes.size()>0){
                    // With a missing question or paper id, the click does nothing and gives no
                    // message.
                    if (!TextUtils.isEmpty(question_id)&&!TextUtils.isEmpty(exampaper_id)){
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("question_id",question_id);
                        builder.add("exampaper_id",exampaper_id);
                        builder.add("feedtype",sb.toString());
                        builder.add("content",etDescribe.getText().toString());
                        builder.add("source", "3");
                        // This activity is the callback, so the reply is handled in getHttpData.
                        OkHttputil.postDataHttp(builder,"http://m.question-bank.example/publicApp/FeedBack",this,this);
                    }
                }else {
                    new ToastUtil(this, "请先选择遇到的问题");
                }
                break;

            case R.id.ll_error0:
                // Selecting stores the row's label text as the value, and deselecting stores an
                // empty string under the same key. The other five cases do the same for their own
                // rows.
                isSelected0 = !isSelected0;
                if (isSelected0){
                    feedTypes.put("error0",tvError0.getText().toString());
                    ivError0.setImageResource(R.drawable.btn_errors_sel);
                }else{
                    feedTypes.put("error0","");
                    ivError0.setImageResource(R.drawable.btn_errors_def);
                }
                break;
            case R.id.ll_error1:
                isSelected1 = !isSelected1;
                if (isSelected1){
                    feedTypes.put("error1",tvError1.getText().toString());
                    ivError1.setImageResource(R.drawable.btn_errors_sel);
                }else{
                    feedTypes.put("error1","");
                    ivError1.setImageResource(R.drawable.btn_errors_def);
                }
                break;
            case R.id.ll_error2:
                isSelected2 = !isSelected2;
                if (isSelected2){
                    feedTypes.put("error2",tvError2.getText().toString());
                    ivError2.setImageResource(R.drawable.btn_errors_sel);
                }else{
                    feedTypes.put("error2","");
                    ivError2.setImageResource(R.drawable.btn_errors_def);
                }
                break;
            case R.id.ll_error3:
                isSelected3 = !isSelected3;
                if (isSelected3){
                    feedTypes.put("error3",tvError3.getText().toString());
                    ivError3.setImageResource(R.drawable.btn_errors_sel);
                }else{
                    feedTypes.put("error3","");
                    ivError3.setImageResource(R.drawable.btn_errors_def);
                }
                break;
            case R.id.ll_error4:
                isSelected4 = !isSelected4;
                if (isSelected4){
                    feedTypes.put("error4",tvError4.getText().toString());
                    ivError4.setImageResource(R.drawable.btn_errors_sel);
                }else{
                    feedTypes.put("error4","");
                    ivError4.setImageResource(R.drawable.btn_errors_def);
                }
                break;
            case R.id.ll_error5:
                isSelected5 = !isSelected5;
                if (isSelected5){
                    feedTypes.put("error5",tvError5.getText().toString());
                    ivError5.setImageResource(R.drawable.btn_errors_sel);
                }else{
                    feedTypes.put("error5","");
                    ivError5.setImageResource(R.drawable.btn_errors_def);
                }
                break;
        }
    }

    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        CollectBean feedBean = gson.fromJson(responseResult, CollectBean.class);
        // Only flag "1" closes the page. The toast is created after finish() and is shown for
        // success and failure alike.
        if (feedBean.getFlag().equals("1")){
            finish();
        }
        new ToastUtil(this, feedBean.getMsg());
    }

    /**
     * Both failure callbacks are empty, so a failed submit leaves the page open without a message.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void requestErrorNet() {

    }


}
