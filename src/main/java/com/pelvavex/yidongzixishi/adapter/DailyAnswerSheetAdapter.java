/*
 * Renders an answer sheet as numbered cells, one per question, labelled with position + 1. Each
 * cell is styled as answered or unanswered. For each row it builds a key from the DataBean's paper
 * id, model, question id and current number, looks that key up in the answers map, and treats a
 * non-empty value as answered. Taps report the row index to the OnItemClick callback.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.DailyAnswerSheetActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DataBean;

import java.util.HashMap;
import java.util.List;

public class DailyAnswerSheetAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Activity activity;
    /**
     * The item count comes from this value, not from data.size(). Because binding calls
     * data.get(position), count larger than the list makes binding throw
     * IndexOutOfBoundsException.
     */
    private int count;
    /**
     * Stored as passed, so changes the caller makes to this map show up on the next bind.
     */
    private HashMap<String, String> hash_answers;
    private List<DataBean> data;

    public DailyAnswerSheetAdapter(DailyAnswerSheetActivity dailyAnswerSheetActivity, int count, HashMap<String, String> hash_answers, List<DataBean> data) {
        activity = dailyAnswerSheetActivity;
        this.count = count;
        this.hash_answers = hash_answers;
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daily_report, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        DataBean dataBean = data.get(position);
        String partId = dataBean.getExampaper_paperid();
        String model = dataBean.getExampaper_model();
        String questionid = dataBean.getExampaper_questionid();
        String currentnum = dataBean.getExampaper_currentnum();
        // answers are keyed by paper id, model, question id and question number
        if (!TextUtils.isEmpty(hash_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum))) {
            myViewHolder.tvReport.setBackgroundResource(R.drawable.btn_single_sel);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_f));
        } else {
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_0));
        }
        myViewHolder.tvReport.setText("" + (position + 1));
        // The click listener is attached only if a callback was already set when the row binds, so
        // setOnItemClickListener must be called before binding or those cells stay without clicks.
        if (onItemClick != null) {
            myViewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onPositionClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report)
        TextView tvReport;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClick onItemClick;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        public void onPositionClick(int position);
    }
}
