/*
 * Shows exam type groups as a list with a single highlighted row. setPosition records which
 * position is highlighted, and getView compares each row against it to choose the background, side
 * bar and text colors. Views are reused through a holder stored in the tag.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.ExamTypeDataBean;

import java.util.List;

public class CoachExamType1Adapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private Context mContext;
    private List<ExamTypeDataBean > examTypeDataBeans;
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is called.
     */
    private int clickPosition = -1;

    public CoachExamType1Adapter(Context context,List<ExamTypeDataBean > examTypeDataBeans) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.examTypeDataBeans = examTypeDataBeans;
    }

    @Override
    public int getCount() {
        return examTypeDataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return examTypeDataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = mInflater.inflate(R.layout.coach_examtype1_item,parent,false);
            holder.llExamType1 = (LinearLayout) convertView.findViewById(R.id.llExamType1);
            holder.textName = (TextView) convertView.findViewById(R.id.textName);
            holder.ivLeft = convertView.findViewById(R.id.ivLeft);
            convertView.setTag(holder);
        }else
            holder = (MyViewHolder) convertView.getTag();
        // For example, after setPosition(2), row 2 gets the color_e background with color_4db8ff
        // bar and text, and every other row gets the color_f8 background and bar with color_6
        // text. Both branches set all three, so recycled rows do not keep old colors.
        if (clickPosition == position){
            holder.llExamType1.setBackgroundColor(mContext.getResources().getColor(R.color.color_e));
            holder.ivLeft.setBackgroundColor(mContext.getResources().getColor(R.color.color_4db8ff));
            holder.textName.setTextColor(mContext.getResources().getColor(R.color.color_4db8ff));
        }
        else {
            holder.llExamType1.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8));
            holder.ivLeft.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8));
            holder.textName.setTextColor(mContext.getResources().getColor(R.color.color_6));
        }
        holder.textName.setText(examTypeDataBeans.get(position).getGroup_name());
        return convertView;
    }

    class MyViewHolder {
        LinearLayout llExamType1;
        TextView textName;
        View ivLeft;
    }

    /**
     * Only stores the index; the list shows the change once the caller calls notifyDataSetChanged.
     */
    public void setPosition(int position) {
        clickPosition = position;
    }
}
