/*
 * Shows a fixed list of five sort options as RecyclerView rows, one text row each. A tapped row is
 * reported to the registered listener with its index, its display label and the key at the same
 * index in a parallel array. The caller marks the chosen row with setClickPosition, and the row
 * whose index equals it is drawn in the highlight color. That method does not refresh any rows
 * itself, so the new color shows only when rows are bound again.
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

public class CoachSortAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private final LayoutInflater mInflater;
    private String[] sortStrs = new String[]{"综合排序", "人气排序", "价格正序", "价格倒序", "最新排序"};
    /**
     * Parallel to sortStrs: the same index gives the key passed as sortName. Both arrays must keep
     * the same length and order, or a tap sends a mismatched pair or goes out of bounds.
     */
    private String[] sortNameStrs = new String[]{"comprehensive", "popularity", "price_asc", "price_desc", "new"};
    /**
     * -1 matches no row index, so no option is highlighted until setClickPosition is called.
     */
    private int clickPosition = -1;

    public CoachSortAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.coach_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    public void setClickPosition(int position) {
        clickPosition = position;
    }

    @Override
    public int getItemCount() {
        return sortStrs.length;
    }

    public interface OnItemClickLisener {
        void onItemClick(int position, String sortStr, String sortName);
    }

    private OnItemClickLisener mOnItemClickLisener;

    public void setOnItemClickListener(OnItemClickLisener onItemClickLisener) {
        mOnItemClickLisener = onItemClickLisener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        TextView textName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            // The color is set on both branches because holders are reused. Without the else
            // branch, a recycled row could keep the highlight from an earlier position.
            if (clickPosition == position) {
                textName.setTextColor(mContext.getResources().getColor(R.color.color_4db8ff));
            } else {
                textName.setTextColor(mContext.getResources().getColor(R.color.color_6));
            }
            textName.setText(sortStrs[position]);
            // mOnItemClickLisener is read when the tap happens, not at bind time, so a listener
            // set after binding still receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLisener != null) {
                        mOnItemClickLisener.onItemClick(position, sortStrs[position], sortNameStrs[position]);
                    }
                }
            });
        }
    }
}
