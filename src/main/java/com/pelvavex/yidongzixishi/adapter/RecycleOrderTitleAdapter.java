/*
 * Draws the three fixed order-status tabs and stores the selected one in clickPos. A tap stores
 * its position, redraws every tab so only that tab is highlighted, and then tells the listener the
 * position (0 to 2). Turning that index into an order status is left to the caller.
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

/**
 * 我的订单顶部的三个标签（对应 order_status 0、1、4）。选中的标签蓝字带下划线，开始时选中第一个。
 */
public class RecycleOrderTitleAdapter extends RecyclerView.Adapter {
    /**
     * The order of these titles sets the tab positions the listener receives.
     */
    private static final String[] TITLES = {"待付款", "已付款", "已取消"};

    private final Activity mActivity;
    private final LayoutInflater mInflater;
    /**
     * Starts at 0, so the first tab is selected. It is only ever set from a tapped position, so it
     * stays between 0 and 2.
     */
    private int clickPos;
    private OnItemClickLisener mListener;

    public RecycleOrderTitleAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    public interface OnItemClickLisener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickLisener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_order_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlRoot;
        TextView mTvTitle;
        View mViewLine;

        MyViewHolder(View itemView) {
            super(itemView);
            mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mViewLine = itemView.findViewById(R.id.view_line);
        }

        void show(final int position) {
            mTvTitle.setText(TITLES[position]);
            boolean selected = position == clickPos;
            mTvTitle.setTextColor(mActivity.getResources().getColor(selected ? R.color.color_4db8ff : R.color.color_6));
            // INVISIBLE keeps the underline's space, so the title does not shift when the
            // selection moves.
            mViewLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPos = position;
                    // A full refresh is needed because the tab selected before must also lose its
                    // color and underline. For example, with tab 0 selected, tapping tab 2 sets
                    // clickPos to 2, redraws tab 0 gray with no line and tab 2 blue with a line,
                    // and then the listener gets 2.
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
