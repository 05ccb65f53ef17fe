/*
 * Lists practice records from the adapter's own copy of the data. The constructor takes the first
 * page, and addMoreData appends later pages and refreshes the whole list. Each bind writes the
 * name, the time, a line with question count and accuracy, and a status label. It also points the
 * row's click at the listener, which receives the bean and that row's status ImageView.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.DataOfPrecticeRecordsDataBean;

import java.util.ArrayList;

/**
 * 我的练习记录：每行显示试卷名、练习时间、题量和正确率，以及状态（"0" 已交卷可看报告，"1" 未做完可继续）。
 * 点击一行回调 onItemClick(位置, 状态图标, 这条记录)。addMoreData 追加下一页。
 */
public class RecycleRecordAdapter extends RecyclerView.Adapter {
    private final Activity mActivity;
    private final LayoutInflater mInflater;
    private final ArrayList<DataOfPrecticeRecordsDataBean> mDatas = new ArrayList<>();
    private OnItemClickLisener mListener;

    public RecycleRecordAdapter(Activity activity, ArrayList<DataOfPrecticeRecordsDataBean> datas) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        // datas must not be null, because addAll would throw. Entries are copied, so the caller's
        // list can change without affecting what is shown.
        mDatas.addAll(datas);
    }

    public interface OnItemClickLisener {
        void onItemClick(int position, ImageView imageView, DataOfPrecticeRecordsDataBean data);
    }

    public void setOnItemClickListener(OnItemClickLisener listener) {
        mListener = listener;
    }

    /**
     * Rows are only appended, so the positions of rows already shown stay the same. For example,
     * 15 records plus a page of 15 gives 30 rows, and the new ones take positions 15 to 29.
     */
    public void addMoreData(ArrayList<DataOfPrecticeRecordsDataBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlRoot;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvRate;
        TextView mTvStatus;
        ImageView mIvStatus;

        MyViewHolder(View itemView) {
            super(itemView);
            mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvRate = (TextView) itemView.findViewById(R.id.tv_rate);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mIvStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        }

        void show(final int position) {
            final DataOfPrecticeRecordsDataBean bean = mDatas.get(position);
            mTvName.setText(bean.getName());
            mTvTime.setText(bean.getDatetime());
            // For example, qtotal 20 and rate 85 give "共20题  正确率85%". Both values are inserted
            // exactly as returned, with no rounding.
            mTvRate.setText("共" + bean.getQtotal() + "题  正确率" + bean.getRate() + "%");
            // Only "1" shows 继续做题 in blue. Every other value, including null, shows 查看报告 in gray.
            if (TextUtils.equals("1", bean.getStatus())) {
                mTvStatus.setText("继续做题");
                mTvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_4db8ff));
            } else {
                mTvStatus.setText("查看报告");
                mTvStatus.setTextColor(mActivity.getResources().getColor(R.color.color_9));
            }
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Passes this holder's own status icon view along with the bean, so the
                        // caller can act on that view directly.
                        mListener.onItemClick(position, mIvStatus, bean);
                    }
                }
            });
        }
    }
}
