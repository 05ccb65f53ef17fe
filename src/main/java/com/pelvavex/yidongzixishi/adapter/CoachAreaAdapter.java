/*
 * Lists regions as text rows in a RecyclerView and reports taps through an optional listener. Each
 * holder, bound through ButterKnife, shows a JsonBean's region name. On click it passes the
 * position, region code and region name to the listener set by setOnItemClickListener.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.JsonBean;

import java.util.List;

public class CoachAreaAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final LayoutInflater mInflater;
    private List<JsonBean> jsonBeans;
    private OnItemClickLisener mOnItemClickLisener;

    public CoachAreaAdapter(Context mContext, List<JsonBean> jsonBeans) {
        mInflater = LayoutInflater.from(mContext);
        this.jsonBeans = jsonBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item layout's own layout
        // parameters.
        View view = mInflater.inflate(R.layout.coach_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return jsonBeans.size();
    }

    public void setOnItemClickListener(OnItemClickLisener listener) {
        mOnItemClickLisener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        TextView textName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            final JsonBean jsonBean = jsonBeans.get(position);
            textName.setText(jsonBean.getRegion_name());
            //recyclerView点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is set are ignored.
                    if (mOnItemClickLisener != null)
                        mOnItemClickLisener.onItemClick(position, jsonBean.getRegion_code(), jsonBean.getRegion_name());
                }
            });
        }
    }

    /**
     * Callback that receives the tapped position plus the region's code and name.
     */
    public interface OnItemClickLisener {
        void onItemClick(int position, String code, String region_name);
    }
}
