/*
 * Lists subject beans as rows, each showing its bean's name with the row image hidden, and reports
 * a tapped row's position, id and name to one registered listener. onBindViewHolder hands the
 * position to the holder, which reads the bean and attaches a new click handler on the whole row
 * every time it is bound.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.TikuSubjectDataBean1;

import java.util.List;

public class RecycleTikuSubjectAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in; getItemCount reads its size, so it must not be null.
     */
    private List<TikuSubjectDataBean1> datas;
    //1.声明接口全局变量
    private OnItemClickLisener mOnItemClickLisener;

    private final LayoutInflater mInflater;

    public RecycleTikuSubjectAdapter(Context context, List<TikuSubjectDataBean1> datas){
        this.datas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_subject,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleTikuSubjectAdapter.MyViewHolder myViewHolder = (MyViewHolder)holder;
        //将数据绑定到控件
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //2.定义接口
    public interface OnItemClickLisener{
        void onItemClick(int position, String id, String name);
    }
    //3.接口赋值，方法属性初始化，提供给当前类的调用处
    public void setOnItemClickListener(OnItemClickLisener onItemClickLisener){
        // Only one listener is held, so a later call replaces the earlier one, and passing null
        // turns taps off.
        this.mOnItemClickLisener = onItemClickLisener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_subject_name)
        TextView mTvSubjectName;
        @BindView(R.id.iv_intent_city)
        ImageView mIvIntentCity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void show (final int position){
            //箭头默认不显示
            mIvIntentCity.setVisibility(View.GONE);
            //显示数据,设置分组名称
            mTvSubjectName.setText(datas.get(position).getName());
            // The bean is captured at bind time, so a tap reports that bean's id and name together
            // with the position from the same bind.
            final TikuSubjectDataBean1 bean = datas.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before any listener is set do nothing.
                    if (mOnItemClickLisener != null){
                        mOnItemClickLisener.onItemClick(position,bean.getId(),bean.getName());
                    }
                }
            });
        }
    }
}
