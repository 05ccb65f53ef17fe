/*
 * Loads a list of knowledge point nodes for one pid_id from the server and shows them in a
 * RecyclerView. The "from" extra picks the endpoint ("1" or "2"). The JSON reply arrives through
 * getHttpData, which builds the adapter and sends answer clicks either to the parsing screen or to
 * a practice session. While registered on EventBus between initView and onDestroy, the activity
 * updates a node's total whenever a DeleteErrorKnowledgeEvent names that node's pid_id. The
 * progress dialog is shown before the request and dismissed in the success and requestError
 * callbacks.
 */
package com.pelvavex.yidongzixishi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.adapter.SpecialPracticeAdapter;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.DataSpecialBean;
import com.pelvavex.yidongzixishi.bean.ErrorKnowledgeListBean;
import com.pelvavex.yidongzixishi.bean.Node;
import com.pelvavex.yidongzixishi.customview.MyProgressDialog;
import com.pelvavex.yidongzixishi.event.DeleteErrorKnowledgeEvent;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorKnowledgeActivity extends BaseActivity implements ResponseIF {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private String from;
    private String pid_id;
    private MyProgressDialog dialog;
    private List<DataSpecialBean> datas;
    private SpecialPracticeAdapter adapter;
    private String name;

    @Override
    public int getContentId() {
        return R.layout.activity_error_knowledge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // The flag is assigned rather than OR-ed in, so it replaces any other system UI
            // visibility flags on the decor view.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = new MyProgressDialog(ErrorKnowledgeActivity.this);
        // The submit icon in the shared header is hidden on this screen.
        ivHeadSubmitError.setVisibility(View.GONE);
        Intent intent = getIntent();
        pid_id = intent.getStringExtra("pid_id");
        from = intent.getStringExtra("from");
        name = intent.getStringExtra("name");

            tvHeadTitle.setText(name);

        // getHttpData or requestError dismisses this dialog; requestErrorNet leaves it showing.
        dialog.showDialog();
        // from is later parsed with Integer.parseInt and handed to the adapter, so it has to be a
        // numeric string such as "1" or "2".
        if (from.equals("1")) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            // Both branches post the same pid_id form and differ only in endpoint. The activity is
            // passed both as the context and as the ResponseIF that receives the reply.
            OkHttputil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/showError", this, this);
        } else if (from.equals("2")) {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pid_id", pid_id);
            OkHttputil.postDataHttp(builder, "http://m.quizbank.example/problemsApp/showCollect", this, this);
        }
    }

    @OnClick(R.id.iv_head_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getHttpData(String json) {
        Gson gson = new Gson();
        ErrorKnowledgeListBean errorKnowledgeListBean = gson.fromJson(json, ErrorKnowledgeListBean.class);
        // A flag other than "1" builds no list, but the dialog is still dismissed below.
        if (errorKnowledgeListBean.getFlag().equals("1")) {
            datas = errorKnowledgeListBean.getData().getData();
            // Each successful reply creates a new adapter, so a listener set on an earlier adapter
            // no longer applies.
            adapter = new SpecialPracticeAdapter(ErrorKnowledgeActivity.this, datas, Integer.parseInt(from));
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            adapter.setOnAnswerClickListener(new SpecialPracticeAdapter.OnAnswerClickListener() {
                @Override
                public void setAnswerClick(Node node, int type) {
                    // total is a numeric string. A total of "0" means the node has no questions,
                    // so only a toast is shown and no screen opens.
                    if (node.getTotal().equals("0")) {
                        new ToastUtil(ErrorKnowledgeActivity.this, "当前科目没有试题");
                    } else {
                        // Type 2 opens ExamParsingActivity in mode 4; any other type starts a
                        // practice session with DailyPracticeActivity.
                        if (type == 2) {
                            ExamParsingActivity.actionECParse(ErrorKnowledgeActivity.this, 4, node.getPid_id(), "0", node.getName());
                        } else {
                            String totalString = node.getTotal();
                            String total_num;
                            // The question count is capped at 15: a total of "8" is passed as "8",
                            // and a total of "40" is passed as "15".
                            if (Integer.parseInt(totalString) <= 15) {
                                total_num = totalString;
                            } else {
                                total_num = "15";
                            }
                            DailyPracticeActivity.actionStartChouti(ErrorKnowledgeActivity.this, 1, node.getId(), node.getPid_id(),"error", total_num,node.getName());
                        }
                    }
                }
            });
        }
        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        new ToastUtil(ErrorKnowledgeActivity.this, "请连接网络");
        dialog.dismissDialog();
    }

    @Override
    public void requestErrorNet() {

    }

    /**
     * POSTING runs this handler on the thread that posted the event, with no switch to the main
     * thread, unlike the MAIN mode used by other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteKnowledgeEvent(DeleteErrorKnowledgeEvent event) {
        // Only nodes currently visible in the adapter are searched. Every node whose pid_id
        // matches gets the new total, and the adapter is refreshed once for each match.
        List<Node> nodes = adapter.getmVisableNodes();
        for (Node node : nodes) {
            if (node.getPid_id().equals(event.getPid_id())) {
                node.setTotal(event.getNum());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
