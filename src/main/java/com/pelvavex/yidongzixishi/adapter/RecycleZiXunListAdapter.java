/*
 * Shows news titles from a list held by reference, with one item_zixun_list row for each bean.
 * Each bind sets the title and replaces the row's click listener. A tap sends the position, news
 * id and modelid to the listener set at that moment, and is ignored when none is set.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.ZixunNewsListBean;

import java.util.List;

/**
 * 考试资讯列表：每行一条新闻标题；点击回调 onItemClick(位置, 新闻 id, modelid)。列表为 null 时不显示条目。
 */
public class RecycleZiXunListAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    /**
     * Not copied, so changes the caller makes to this list show up after a notify. A null list
     * shows no rows.
     */
    private final List<ZixunNewsListBean> mDatas;
    private OnItemClickLisener mListener;

    public RecycleZiXunListAdapter(Context context, List<ZixunNewsListBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public interface OnItemClickLisener {
        void onItemClick(int position, String id, String modelid);
    }

    public void setOnItemClickListener(OnItemClickLisener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as RecycleBeiListKaoAdapter.
        return new MyViewHolder(mInflater.inflate(R.layout.item_zixun_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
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
         * Runs on every bind, so a recycled row's listener always carries the ids of the bean it
         * shows now.
         */
        void show(final int position) {
            final ZixunNewsListBean bean = mDatas.get(position);
            mTvTitle.setText(bean.getNews_title());
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, bean.getNews_id(), bean.getNews_modelid());
                    }
                }
            });
        }
    }
}
