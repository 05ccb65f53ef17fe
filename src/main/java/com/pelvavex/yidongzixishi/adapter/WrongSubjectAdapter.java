/*
 * Lists subjects from a list of CollectionListDataBean in a RecyclerView, one row each with the
 * name, the question count and three tap targets. The startType given to the constructor picks
 * mode "1" or "2". The mode decides whether the reset button shows and which code goes to the
 * parse screen. Reset only starts practice in mode "1". Rows are inflated from item_wrong_list
 * with fields bound by ButterKnife, and show(position) sets text and listeners again on every
 * bind.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.DailyPracticeActivity;
import com.pelvavex.yidongzixishi.ErrorKnowledgeActivity;
import com.pelvavex.yidongzixishi.ExamParsingActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.CollectionListDataBean;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

public class WrongSubjectAdapter extends RecyclerView.Adapter {
    private Activity mActivity;

    private List<CollectionListDataBean> datas;
    private MyViewHolder myViewHolder;
    private final LayoutInflater inflater;
    /**
     * Compared as text against "1" and "2"; any other value leaves reset visibility as inflated,
     * and look does nothing past its zero check.
     */
    private String startType;

    public WrongSubjectAdapter(Activity activity, List<CollectionListDataBean> datas,String startType) {
        this.mActivity = activity;
        this.datas = datas;
        this.startType=startType;
        // Created once from the activity and reused for every row that onCreateViewHolder
        // inflates.
        this.inflater = LayoutInflater.from(mActivity);;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params apply, with attachToRoot false
        // because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_wrong_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder; the field ends up
        // holding just the holder bound most recently.
        this.myViewHolder = (MyViewHolder)holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        // datas is kept by reference from the constructor and must not be null.
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_questionTitle)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_questionNum)
        TextView tvQuestionNum;
        @BindView(R.id.rl_intent)
        RelativeLayout rlIntent;
        @BindView(R.id.ll_look)
        LinearLayout llLook;
        @BindView(R.id.ll_reset)
        LinearLayout llReset;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so a recycled holder gets new listeners that capture the current
         * position and replace those from its previous item.
         */
        public void show(final int position) {
            if (TextUtils.equals("1", startType)) {
                llReset.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", startType)) {
                llReset.setVisibility(View.GONE);
            }
            tvQuestionTitle.setText(datas.get(position).getName());
            tvQuestionNum.setText("共" + datas.get(position).getTotal() + "道");
            // The subject row opens its knowledge points, with the wrong (1) or favourite (2) counts.
            rlIntent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ErrorKnowledgeActivity.class);
                    intent.putExtra("pid_id", datas.get(position).getPid_id());
                    intent.putExtra("from", startType);
                    intent.putExtra("name", datas.get(position).getName());
                    mActivity.startActivity(intent);
                }
            });
            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is compared as text, so only the exact string "0" counts as no
                    // questions and shows a toast instead.
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                    } else {
                        // The mode is turned into the int 1 or 2 for the parse screen.
                        if (startType.equals("1")) {
                            ExamParsingActivity.actionECParse(mActivity, 1, datas.get(position).getPid_id(), "0", datas.get(position).getName());
                        } else if (startType.equals("2")) {
                            ExamParsingActivity.actionECParse(mActivity, 2, datas.get(position).getPid_id(), "0", datas.get(position).getName());
                        }
                    }
                }
            });
            llReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (datas.get(position).getTotal().equals("0")) {
                        new ToastUtil(mActivity, "当前科目没有试题");
                    } else {
                        String total = datas.get(position).getTotal();
                        String total_num;
                        // Caps the practice size at 15, e.g. total "40" gives "15" and "7" stays
                        // "7"; a total that is not a number throws NumberFormatException here.
                        if (Integer.parseInt(total) <= 15) {
                            total_num = total;
                        } else {
                            total_num = "15";
                        }
                        // Only mode "1" starts the drill with the "error" source; in mode "2" the
                        // button is hidden by show().
                        if (TextUtils.equals("1", startType)) {
                            DailyPracticeActivity.actionStartChouti(mActivity, 1, datas.get(position).getId(), datas.get(position).getPid_id(), "error",total_num,datas.get(position).getName());
                        }
                    }
                }
            });
        }
    }
}
