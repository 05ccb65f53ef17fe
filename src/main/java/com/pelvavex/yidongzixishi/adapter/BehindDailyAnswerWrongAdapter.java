/*
 * Lists the question numbers of a wrong-question set in a RecyclerView, one cell per
 * DataWrongBean. It works like the daily answer adapter, but reads the wrongtopic fields of each
 * bean. A cell is highlighted when the shared answer map holds a non-empty answer under
 * paperid_model_questionid_currentnum. The map is stored by reference rather than copied, so later
 * changes appear at the next bind. Tapping a cell sends the zero-based index (current number minus
 * one) to an optional listener.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BehindDailyAnswerWrongAdapter extends RecyclerView.Adapter {
    private Context context ;
    private ArrayList<DataWrongBean> dataWrongBeen;

    /**
     * Shared with the caller, so the keys must follow the same underscore format that the caller
     * uses when it stores answers.
     */
    private HashMap<String,String> hash_select_answers;
    public BehindDailyAnswerWrongAdapter (Context context , ArrayList<DataWrongBean> dataWrongBeen ,HashMap<String,String> hash_select_answers){
        this.context = context ;
        this.dataWrongBeen = dataWrongBeen ;
        this.hash_select_answers = hash_select_answers ;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the daily report cell layout, so both adapters look the same.
        View view = View.inflate(context, R.layout.item_daily_report,null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            DataWrongBean dataWrongBean = dataWrongBeen.get(position);
            String partId = dataWrongBean.getWrongtopic_paperid();
            String model =  dataWrongBean.getWrongtopic_model();
            String questionid = dataWrongBean.getWrongtopic_questionid();
            String currentnum =  dataWrongBean.getWrongtopic_currentnum();

            // For example, paper "3", model "2", question "41" and number "10" look up the key
            // "3_2_41_10".
            String answers = hash_select_answers.get(partId+"_"+model+"_"+questionid+"_"+currentnum);

            // Any non-empty answer, right or wrong, gets the selected style; null or empty gets
            // the default one.
            if (!TextUtils.isEmpty(answers)){
                myViewHolder.textView.setBackgroundResource(R.drawable.btn_single_sel);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_f));
                myViewHolder.textView.setText(dataWrongBean.getWrongtopic_currentnum());
            }else {
                myViewHolder.textView.setBackgroundResource(R.drawable.btn_single_def);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_666));
                myViewHolder.textView.setText(dataWrongBean.getWrongtopic_currentnum());
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataWrongBeen.size();
    }

    /**
     * The listener receives the zero-based index computed from the question number, not the
     * adapter position.
     */
    public interface OnBehindItemClickListenerl{
        void setOnBehindItemClickListenerl(int position);
    }
    /**
     * Null until a caller sets it, and clicks are ignored while it stays null.
     */
    private OnBehindItemClickListenerl onBehindItemClickListenerl;

    public void setOnBehindItemClickListenerl(OnBehindItemClickListenerl onBehindItemClickListenerl) {
        this.onBehindItemClickListenerl = onBehindItemClickListenerl;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView ;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView =  (TextView) itemView.findViewById(R.id.tv_report);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBehindItemClickListenerl!=null){
                        // getLayoutPosition picks the bean under the tapped cell as it is
                        // currently laid out.
                        DataWrongBean dataWrongBean = dataWrongBeen.get(getLayoutPosition());
                        String exampaper_currentnum =  dataWrongBean.getWrongtopic_currentnum();
                        // Throws NumberFormatException if the number field is not a plain integer.
                        int number = Integer.parseInt(exampaper_currentnum);

                        // Subtracting one turns the one-based question number into an index, so
                        // number "1" reports 0.
                        onBehindItemClickListenerl.setOnBehindItemClickListenerl(number-1);
                    }
                }
            });
        }
    }
}
