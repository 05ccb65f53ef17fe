/*
 * Shows a list of study-plan titles from a list held by reference, with one item_zixun_list row
 * for each bean. Each bind sets the title and replaces the row's click listener. That listener
 * reports the position and the bean id to whatever OnItemClickLisener is set when the tap happens.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.BeiKaoInformationListBean;

import java.util.List;

/**
 * 备考方案列表：每行一条方案标题；点击回调 onItemClick(位置, 方案 id)。
 */
public class RecycleBeiListKaoAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private final List<BeiKaoInformationListBean> mDatas;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null. It is
     * read at click time, so it can be set after the list is already showing.
     */
    private OnItemClickLisener mListener;

    public RecycleBeiListKaoAdapter(Activity activity, List<BeiKaoInformationListBean> datas) {
        mInflater = LayoutInflater.from(activity);
        mDatas = datas;
    }

    public interface OnItemClickLisener {
        void onItemClick(int position, String id);
    }

    public void setOnItemClickListener(OnItemClickLisener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as RecycleZiXunListAdapter.
        return new MyViewHolder(mInflater.inflate(R.layout.item_zixun_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlRoot;
        TextView mTvTitle;

        MyViewHolder(View itemView) {
            super(itemView);
            mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }

        /**
         * Runs on every bind and replaces the listener of a recycled row, so a tap reports the
         * bean that row shows now. The position and the bean are captured when the bind happens.
         */
        void show(final int position) {
            final BeiKaoInformationListBean bean = mDatas.get(position);
            mTvTitle.setText(bean.getTitle());
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, bean.getId());
                    }
                }
            });
        }
    }
}
