/*
 * Shows a paged list of orders from the adapter's own copy of the data. The constructor copies the
 * first list, addData appends a page and updateData replaces everything; both of these refresh the
 * whole list. Each bind fills a row from an OrderListBean: it maps order_status to a label and
 * color, loads the course cover with Glide, and wires the row's click to the listener with the
 * order id and course id.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表：每行显示订单号、状态（"0" 待付款，"1" 已付款，其他为已取消）、课程封面、课程名和实付金额；
 * 点击一行回调 onClick(位置, 订单 id, 课程 id)。addData 追加下一页，updateData 换成新的第一页。
 */
public class RecycleOrderContentAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Owned by the adapter. Later changes to the caller's list are not seen until that list is
     * passed to addData or updateData.
     */
    private final List<OrderListBean> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    public RecycleOrderContentAdapter(Context context, List<OrderListBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null first list leaves the adapter empty instead of failing.
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, String order_id, String course_id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * datas must not be null, because ArrayList.addAll throws on null. For example, 10 rows plus a
     * page of 10 gives 20 rows, and the new ones take positions 10 to 19.
     */
    public void addData(List<OrderListBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clearing first makes the list exactly the new data, so any pages appended earlier are
     * dropped.
     */
    public void updateData(List<OrderListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_order_content, parent, false));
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
        LinearLayout mLlRoot;
        TextView mTvOrderCode;
        TextView mTvOrderStatus;
        ImageView mIvCourse;
        TextView mTvCourseTitle;
        TextView mTvPayFee;

        MyViewHolder(View itemView) {
            super(itemView);
            mLlRoot = (LinearLayout) itemView.findViewById(R.id.ll_root);
            mTvOrderCode = (TextView) itemView.findViewById(R.id.tv_order_code);
            mTvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            mIvCourse = (ImageView) itemView.findViewById(R.id.iv_course);
            mTvCourseTitle = (TextView) itemView.findViewById(R.id.tv_course_title);
            mTvPayFee = (TextView) itemView.findViewById(R.id.tv_pay_fee);
        }

        void show(final int position) {
            final OrderListBean bean = mDatas.get(position);
            mTvOrderCode.setText("订单号：" + bean.getOrder_code());
            String status = bean.getOrder_status();
            // Only "0" and "1" have their own labels. Any other value, including "4" or null,
            // shows 已取消 in color_9. For example, "1" shows 已付款 in color_64b722.
            if (TextUtils.equals("0", status)) {
                mTvOrderStatus.setText("待付款");
                mTvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff6849));
            } else if (TextUtils.equals("1", status)) {
                mTvOrderStatus.setText("已付款");
                mTvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_64b722));
            } else {
                mTvOrderStatus.setText("已取消");
                mTvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_9));
            }
            // The placeholder stays in place while the image loads, and also when the load fails.
            Glide.with(mContext).load(bean.getImage()).placeholder(R.drawable.image_placeholder).into(mIvCourse);
            mTvCourseTitle.setText(bean.getCourse_title());
            // pay_fee is appended after the ¥ sign exactly as returned, with no formatting.
            mTvPayFee.setText("实付：¥" + bean.getPay_fee());
            mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(position, bean.getOrder_id(), bean.getCourse_id());
                    }
                }
            });
        }
    }
}
