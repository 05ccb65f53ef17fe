/*
 * Lists the question numbers of a daily practice paper in a RecyclerView, one cell per DataBean. A
 * cell is highlighted when the shared answer map holds a non-empty answer for that question. The
 * map is kept by reference rather than copied, so answers the caller adds show up the next time a
 * cell is bound. Tapping a cell passes the question's zero-based index, derived from its current
 * number, to an optional listener.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DataBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BehindDailyAnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<DataBean> dataBeen;
    /**
     * Keys take the form paperid_model_questionid_currentnum, and values are the selected answers.
     */
    private HashMap<String, String> hash_select_answers;

    public BehindDailyAnswerAdapter(Context context, ArrayList<DataBean> dataBeen, HashMap<String, String> hash_select_answers) {
        this.context = context;
        this.dataBeen = dataBeen;
        this.hash_select_answers = hash_select_answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated without a parent, so the root's layout params from
        // item_daily_report are not applied.
        View view = View.inflate(context, R.layout.item_daily_report, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            DataBean dataBean = dataBeen.get(position);
            String partId = dataBean.getExampaper_paperid();
            String model = dataBean.getExampaper_model();
            String questionid = dataBean.getExampaper_questionid();
            String currentnum = dataBean.getExampaper_currentnum();

            // For example, paper "7", model "1", question "88" and number "3" look up the key
            // "7_1_88_3".
            String answers = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);

            // A missing entry and an empty answer both fall to the default, unselected style.
            if (!TextUtils.isEmpty(answers)) {
                myViewHolder.textView.setBackgroundResource(R.drawable.btn_single_sel);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_f));
                myViewHolder.textView.setText(dataBean.getExampaper_currentnum());
            } else {
                myViewHolder.textView.setBackgroundResource(R.drawable.btn_single_def);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_666));
                myViewHolder.textView.setText(dataBean.getExampaper_currentnum());
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_report);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBehindItemClickListener != null) {
                        // The index comes from the question's own number rather than the cell
                        // position, so number "5" reports index 4.
                        String exampaper_currentnum = dataBeen.get(getLayoutPosition()).getExampaper_currentnum();
                        // Throws NumberFormatException if currentnum is not a plain integer.
                        int number = Integer.parseInt(exampaper_currentnum);
                        onBehindItemClickListener.setOnBehindItemClickListener(number - 1);
                    }
                }
            });
        }
    }

    /**
     * The listener is read at click time, so one set after the cells are created still takes
     * effect.
     */
    private OnBehindItemClickListener onBehindItemClickListener;

    public void setOnBehindItemClickListener(OnBehindItemClickListener listener) {
        this.onBehindItemClickListener = listener;
    }

    public interface OnBehindItemClickListener {
        void setOnBehindItemClickListener(int position);
    }
}
