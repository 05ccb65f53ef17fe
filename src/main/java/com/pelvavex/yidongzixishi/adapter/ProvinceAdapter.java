/*
 * Shows a list of regions in a RecyclerView, one item_city row per JsonBean, and reports the
 * tapped position through a click callback. onCreateViewHolder inflates the row and binds its
 * views with ButterKnife, and onBindViewHolder passes the position to the holder's show method.
 * show takes the region name from the adapter's list but picks divider visibility from the shared
 * LocationDataUtil.mDatas list, so the same position indexes both lists. Taps go to whichever
 * listener was last set with setOnItemClickListener.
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
import com.pelvavex.yidongzixishi.util.LocationDataUtil;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private Context context;
    private List<JsonBean> list;

    public ProvinceAdapter(Context context, List<JsonBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProcinceViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProcinceViewHolder locationholder = (ProcinceViewHolder) holder;
        locationholder.show(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data exists.
        return list == null ? 0 : list.size();
    }

    public class ProcinceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCity)
        TextView mTvCity;
        @BindView(R.id.view_line)
        View mViewLine;

        public ProcinceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(final int position) {
            // The last entry of LocationDataUtil.mDatas has no next entry to compare with, so its
            // divider visibility is not set.
            if (position != LocationDataUtil.mDatas.size() - 1) {
                // The divider is hidden when this entry's pinyin differs from the next one's,
                // which marks the end of a group. It stays visible when both are equal or this
                // pinyin is null.
                if (LocationDataUtil.mDatas.get(position).getPinyin() != null
                        && !LocationDataUtil.mDatas.get(position).getPinyin().equals(LocationDataUtil.mDatas.get(position + 1).getPinyin())) {
                    mViewLine.setVisibility(View.GONE);
                } else {
                    mViewLine.setVisibility(View.VISIBLE);
                }
            }
            mTvCity.setText(list.get(position).getRegion_name());
            // The listener field is read at click time, so a listener set after binding still gets
            // the event. The position is the one captured when the row was bound.
            mTvCity.setOnClickListener(new View.OnClickListener() {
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
