/*
 * Shows a row of tab names taken from a list of data beans, marks one selected position and
 * reports taps to a listener. Each bind writes the bean's name into an inflated row. The row at
 * clickPos gets one text color and a visible choose image and underline, and every other row gets
 * a second color with both hidden. A tap stores the row's position in clickPos, passes that row's
 * views and the running width total to the listener, then redraws every row. Each bind also
 * measures its row, so mItemWidth holds the sum of the latest width of every row bound so far.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.TiKuFirstDataBean;
import com.pelvavex.yidongzixishi.util.DensityUtil;

import java.util.List;

public class RecycleTabAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Index of the marked row. It is public so the caller can set it, and each tap overwrites it.
     * The two-argument constructor leaves it at 0, so the first row starts marked.
     */
    public int clickPos;
    private List<TiKuFirstDataBean.DataBeanX.DataBean> data;
    private final LayoutInflater mInflater;
    private ItemOnClickListener mListener;
    /**
     * Running sum of the measured row widths, adjusted on every bind and read by getItemWidth.
     */
    private int mItemWidth;
    /**
     * Last measured width for each position, used to take a row's old width out of mItemWidth when
     * that row is bound again. A position not yet bound reads as 0.
     */
    private final SparseIntArray mRowWidths = new SparseIntArray();

    public RecycleTabAdapter(Context context, List<TiKuFirstDataBean.DataBeanX.DataBean> data) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.data = data;
    }
    public RecycleTabAdapter(Context mContext, List<TiKuFirstDataBean.DataBeanX.DataBean>  dataList, int currentItem) {
         this.mInflater = LayoutInflater.from(mContext);
         this.mContext = mContext;
         this.data = dataList;
         this.clickPos  = currentItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_tab_title,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder)holder;
        //对holder显示数据（数据绑定到控件）
        myViewHolder.show(position);
    }


    @Override
    public int getItemCount() {
        // data must not be null, because the row count comes straight from its size.
        return data.size();
    }

    //1.定义接口
    public interface ItemOnClickListener {
        void onItemClick(int position, TextView tvName, ImageView ivChoose, View viewLine, int itemWidth);
        int getClickPos();
    }
    public void setOnItemClickListener(ItemOnClickListener listener){
        mListener = listener;
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    /**
     * Only the total is overwritten; mRowWidths keeps its entries, so a later rebind still
     * subtracts the width stored for that row.
     */
    public void setItemWidth(int itemWidth) {
        this.mItemWidth = itemWidth;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_choose)
        ImageView mIvChoose;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
        public void show(final int position){
            //设置显示数据
            final TiKuFirstDataBean.DataBeanX.DataBean dataBean = data.get(position);
            String name = dataBean.getName();
            mTvName.setText(name);

            // Only the position equal to clickPos takes the highlighted branch, so at most one row
            // is marked after a full redraw.
            if (position != clickPos){
                mTvName.setTextColor(mContext.getResources().getColor(R.color.color_6));
                mIvChoose.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.color_4db8ff));
                mIvChoose.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            }

            //给条目设置点击事件
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the callback so a listener that reads clickPos already sees the
                    // tapped position.
                    clickPos = position;
                    //给具体条目设置点击事件，通过接口回调方式把值带出去
                    if (mListener != null){
                        mListener.onItemClick(position, mTvName,mIvChoose,mViewLine, mItemWidth);
                    }
                    // Redraws every row so the previously marked row loses its highlight and the
                    // tapped one gains it.
                    notifyDataSetChanged();
                }
            });
            //测量这个组件的宽度
            mRlRoot.measure(0,0);
            // measure(0,0) passes UNSPECIFIED specs, so this is the row's natural width. Padding
            // is set further down, so a recycled holder is measured with the padding from its
            // previous bind.
            int measuredWidth = mRlRoot.getMeasuredWidth();
            // Each row counts once in the sum; a rebind replaces that row's previous width.
            mItemWidth = mItemWidth + measuredWidth - mRowWidths.get(position);
            // Example: the total is 300 and row 2 first measures 120, so the total becomes
            // 300+120-0 = 420. If row 2 is rebound at 130, the total becomes 420+130-120 = 430,
            // because the stored 120 is replaced here.
            mRowWidths.put(position, measuredWidth);

            // The last row gets no right padding, and every other row gets 40dp converted to
            // pixels to keep it apart from the next tab.
            if (position == getItemCount() -1){
                mRlRoot.setPadding(0,0,0,0);
            }else {
                mRlRoot.setPadding(0,0,DensityUtil.dip2px(mContext,40),0);
            }


        }
    }


}
