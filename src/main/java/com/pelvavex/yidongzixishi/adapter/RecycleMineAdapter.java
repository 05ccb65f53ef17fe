/*
 * Builds a fixed eleven-row menu. Each row shows a name from names and an icon from images at the
 * same index, and reports taps through OnItemClickLisener with that index. Rows 0, 1 and 3 also
 * show a count taken from a MineCourseNumDataBean; setCourseNumData stores the bean and then
 * refreshes only those three rows. The divider style for each row comes from hard-coded positions
 * in show.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.MineCourseNumDataBean;

public class RecycleMineAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private final LayoutInflater mInflater;
    private MineCourseNumDataBean mineCourseNumBean;
    /**
     * names and images are matched by index and each holds 11 entries, which matches getItemCount.
     * Adding a row means growing both arrays and the count together.
     */
    private String[] names = {"我的微课", "直播课程", "课程收藏", "我的缓存", "我的记录", "我的错题", "试题收藏", "我的订单",
            "我的优惠券", "更改考试类型", "设置"};
    private int[] images = {R.drawable.icon_mine_01, R.drawable.icon_mine_02, R.drawable.icon_mine_05,
            R.drawable.icon_mine_07, R.drawable.icon_mine_03, R.drawable.icon_mine_04, R.drawable.icon_mine_06,
            R.drawable.icon_mine_08, R.drawable.icon_mine_10, R.drawable.icon_mine_11, R.drawable.icon_mine_12};

    public RecycleMineAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_mine_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.show(position);
    }

    public void setCourseNumData(MineCourseNumDataBean bean) {
        this.mineCourseNumBean = bean;
        // Only the three rows that show counts are rebound; the rest of the menu is not refreshed.
        notifyItemChanged(0);
        notifyItemChanged(1);
        notifyItemChanged(3);
    }

    @Override
    public int getItemCount() {
        // The count is fixed. A value larger than the array lengths would make show throw
        // ArrayIndexOutOfBoundsException.
        return 11;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left)
        ImageView mIvLeft;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.bottom_line)
        View mBottomLine;
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.courseNum)
        TextView courseNum;
        @BindView(R.id.lineView)
        View lineView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            mTvName.setText(names[position]);
            mIvLeft.setImageResource(images[position]);
            // These three positions must match the rows refreshed in setCourseNumData, or a new
            // count would not appear until the row is rebound.
            if (position == 0 || position == 1 || position == 3) {
                courseNum.setVisibility(View.VISIBLE);
                // Before any bean is set, the count view is shown but its text is not changed, so
                // it keeps the layout's or a recycled row's text.
                if (mineCourseNumBean != null) {
                    if (position == 0) {
                        // Prefixing "" turns the value into a String for setText; for example, a
                        // count of 5 becomes "5".
                        courseNum.setText("" + mineCourseNumBean.getCourse_number());
                    } else if (position == 1) {
                        courseNum.setText("" + mineCourseNumBean.getLive_number());
                    } else if (position == 3) {
                        courseNum.setText("" + mineCourseNumBean.getDownload_number());
                    }
                }
            } else {
                courseNum.setVisibility(View.GONE);
            }
            // Rows 3, 6, 8 and 9 swap the bottom line for the separator view; all other visible
            // rows show the bottom line.
            if (position == 3 || position == 6 || position == 8 || position == 9 || position == 13) {
                mBottomLine.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                mBottomLine.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
            }
            // The listener is looked up when the row is clicked, so it can be set after the rows
            // are bound.
            mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLisener != null) {
                        mOnItemClickLisener.onItemClick(position);
                    }
                }
            });
        }
    }

    private OnItemClickLisener mOnItemClickLisener;

    public void setOnItemClickListener(OnItemClickLisener listener ) {
        this.mOnItemClickLisener = listener;
    }

    public interface OnItemClickLisener {
        public void onItemClick(int position);
    }
}
