/*
 * Shows the special-practice list for the category whose pid_id comes in the launching intent,
 * together with the answered and total question counts. Every onResume posts pid to the list
 * endpoint with this activity as the ResponseIF, so getHttpData, requestError or requestErrorNet
 * runs next, and each of them dismisses the progress dialog. The count line is refreshed on every
 * response, but the list adapter is built only on the first successful one, which isRefresh
 * tracks. Errors show a retry panel whose tap requests the list again only while its text is the
 * retry message, and both back paths post RefreshTikuFirstEvent.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.SpecialPracticeAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.DataSpecialBean;
import com.pelvavex.yidongzixishi.bean.DataSpecialBeanX;
import com.pelvavex.yidongzixishi.bean.Node;
import com.pelvavex.yidongzixishi.bean.SpecialListBean;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.RefreshTikuFirstEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class SpecialPracticeActivity extends BaseActivity implements ResponseIF {


    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_questionNum)
    TextView tvQuestionNum;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;


    /**
     * Launch extras are read once in initView; id, pid_id, ty, num and name are forwarded to
     * DailyPracticeActivity, and pid_id is also the request parameter.
     */
    private String id;
    private String pid_id;
    private String ty;
    private String num;
    private String name;
    private MyProgressDialog dialog;
    @BindView(R.id.llNoData)
    LinearLayout mLlNoData;
    @BindView(R.id.rlData)
    RelativeLayout mRlData;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_state)
    TextView mTvState;

    /**
     * Stays false until the first successful response builds the list; later responses, one per
     * onResume, only update the counts.
     */
    private boolean isRefresh = false;


    @Override
    public int getContentId() {
        return R.layout.activity_special_pratice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        pid_id = intent.getStringExtra("pid_id");
        ty = intent.getStringExtra("ty");
        num = intent.getStringExtra("num");
        name = intent.getStringExtra("name");

    }

    @Override
    protected void initData() {
        super.initData();
        // onResume shows this dialog, so it must be created here before the first resume.
        dialog = new MyProgressDialog(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted on both back paths: the back key here and iv_back in onClick.
        EventBus.getDefault().post(new RefreshTikuFirstEvent());
    }

    @OnClick({R.id.iv_back,R.id.llNoData,R.id.llSelectQuestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llNoData:
            // 加载失败,点击屏幕重试
                if (TextUtils.equals("加载失败,请点击屏幕重试",mTvState.getText().toString())){
                    // 加载数据
                    dialog.showDialog();
                    isRefresh = false;
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("pid", pid_id);
                    OkHttputil.postDataHttp(builder, "http://m.quiz.exam-portal.example/publicApp/SpecialList", SpecialPracticeActivity.this, SpecialPracticeActivity.this);
                }
                break;
            case R.id.iv_back:
                EventBus.getDefault().post(new RefreshTikuFirstEvent());
                finish();
                break;
            case R.id.llSelectQuestion:
                // Practice over the whole category: passes 1 and every launch extra unchanged.
                DailyPracticeActivity.actionStartChouti(SpecialPracticeActivity.this, 1, id, pid_id, ty, num,name);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return to this screen, so the counts are fetched
        // again every time.
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", pid_id);
        OkHttputil.postDataHttp(builder, "http://m.quiz.exam-portal.example/publicApp/SpecialList", SpecialPracticeActivity.this, SpecialPracticeActivity.this);
    }

    @Override
    public void getHttpData(String responseResult) {
        Gson gson = new Gson();
        SpecialListBean specialListBean = gson.fromJson(responseResult, SpecialListBean.class);

        if (specialListBean.getFlag().equals("1")) {
            DataSpecialBeanX dataX = specialListBean.getData();
            String total = dataX.getTotal();
            String usernum = dataX.getUsernum();
            dataX.getVip();

            // With usernum "3" and total "10" the line reads 已答3题/共10题.
            tvQuestionNum.setText("已答" + usernum + "题" + "/共" + total + "题");

            if(!isRefresh){
                isRefresh = true;
                tvTitleName.setText(name);
                List<DataSpecialBean> datas = dataX.getData();
                // A missing or empty list shows the no-data panel in place of the list.
                if (datas==null||datas.size()==0){
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRlData.setVisibility(View.GONE);
                }else{
                    mLlNoData.setVisibility(View.GONE);
                    mRlData.setVisibility(View.VISIBLE);
                    SpecialPracticeAdapter adapter = new SpecialPracticeAdapter(this, datas, 0);
                    recycleView.setLayoutManager(new LinearLayoutManager(this));
                    recycleView.setAdapter(adapter);
                    adapter.setOnAnswerClickListener(new SpecialPracticeAdapter.OnAnswerClickListener() {
                        @Override
                        public void setAnswerClick(Node dataItem, int pos) {
                            // Tapping an item starts practice for that node, with empty ty and
                            // num.
                            DailyPracticeActivity.actionStartChouti(SpecialPracticeActivity.this, 1, dataItem.getId(), dataItem.getPid_id(), "", "",dataItem.getName());
                        }
                    });
                }
            }
        } else {
            // For a flag other than "1" the panel is shown without changing its icon or text.
            mLlNoData.setVisibility(View.VISIBLE);
            mRlData.setVisibility(View.GONE);
        }

        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        // 错误,显示重试页面
        mLlNoData.setVisibility(View.VISIBLE);
        // The text set here is the one the llNoData click compares against, so both strings must
        // stay identical.
        mRlData.setVisibility(View.GONE);
        mIvState.setImageResource(R.drawable.icon_blank_internet);
        mTvState.setText("加载失败,请点击屏幕重试");
        dialog.dismissDialog();
    }

    @Override
    public void requestErrorNet() {
        // 网络异常,显示重试页面
        mLlNoData.setVisibility(View.VISIBLE);
        // Same retry state as requestError, used when the network fails.
        mRlData.setVisibility(View.GONE);
        mIvState.setImageResource(R.drawable.icon_blank_internet);
        mTvState.setText("加载失败,请点击屏幕重试");
        dialog.dismissDialog();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Also bound to iv_back; the binding runs onClick(View) first, so this finish follows the
        // event post and finish there.
        finish();
    }
}
