/*
 * Shows region-name search results from a list owned by the adapter, which starts empty. setDatas
 * swaps in a new result set and clear empties the list; both refresh the whole list. Tapping
 * anywhere on a row reports only its position, so the caller looks the region up in the list it
 * last passed in.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份搜索结果：每行一个地区名；点击回调 onItemClick(位置)。setDatas 换成新的结果，clear 清空。
 */
public class RecycleSearchCityAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private final List<JsonBean> mDatas = new ArrayList<>();
    private OnItemClickLisener mListener;

    public RecycleSearchCityAdapter(Activity activity) {
        mInflater = LayoutInflater.from(activity);
    }

    public interface OnItemClickLisener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickLisener listener) {
        mListener = listener;
    }

    /**
     * datas must not be null. Old results are dropped first, so each click position indexes only
     * the newest results.
     */
    public void setDatas(List<JsonBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without dropping the listener.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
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
        TextView mTvCity;

        MyViewHolder(View itemView) {
            super(itemView);
            mTvCity = (TextView) itemView.findViewById(R.id.tvCity);
        }

        void show(final int position) {
            mTvCity.setText(mDatas.get(position).getRegion_name());
            // The listener goes on the whole row view, so a tap anywhere on the row counts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
