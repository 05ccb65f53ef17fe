/*
 * Fills a RecyclerView answer card from a list of QListBean. Each cell shows the question id and
 * gets its background and text color from q_type. The list is held by reference: a null list shows
 * no cells, and changes the caller makes appear after a notify.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.QListBean;

import java.util.List;

/**
 * 成绩报告里一个部分的答题卡：每格是题号，q_type "0" 答对（实心底白字），"1" 答错（红字），
 * 其他为未作答（空心底灰字）。
 */
public class DailyReportAdapter extends RecyclerView.Adapter {
    private final Activity mActivity;
    private final List<QListBean> mDatas;

    public DailyReportAdapter(Activity activity, List<QListBean> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with no parent, so the layout_ size attributes on the root of
        // item_daily_report are not applied.
        return new MyViewHolder(View.inflate(mActivity, R.layout.item_daily_report, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = ((MyViewHolder) holder).textView;
        QListBean bean = mDatas.get(position);
        textView.setText(bean.getQ_id());
        String type = bean.getQ_type();
        // Each branch sets both the background and the text color, because a recycled cell would
        // otherwise keep its last style. For example, "1" gives the outline background with red
        // text, while null or "2" falls through to the outline background with gray text.
        if (TextUtils.equals("0", type)) {
            textView.setBackgroundResource(R.drawable.btn_single_sel);
            textView.setTextColor(mActivity.getResources().getColor(R.color.color_f));
        } else if (TextUtils.equals("1", type)) {
            textView.setBackgroundResource(R.drawable.btn_single_def);
            textView.setTextColor(mActivity.getResources().getColor(R.color.color_f94f4f));
        } else {
            textView.setBackgroundResource(R.drawable.btn_single_def);
            textView.setTextColor(mActivity.getResources().getColor(R.color.color_666));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_report);
        }
    }
}
