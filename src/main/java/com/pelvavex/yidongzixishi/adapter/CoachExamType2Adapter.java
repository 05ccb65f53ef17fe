/*
 * Supplies one coach_item row for each name in the list it is given. The row at clickPosition is
 * colored blue and every other row gray. The highlight is stored as a single index, so at most one
 * row is blue at a time.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;

import java.util.List;

/**
 * 考试分类筛选的右侧列表（左侧是 CoachExamType1Adapter 的分组）：列出所选分组下的考试名，
 * clickPosition 那一行蓝字，-1 表示未选。
 */
public class CoachExamType2Adapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<String> mNames;
    private int clickPosition = -1;

    public CoachExamType2Adapter(Context context, List<String> names) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mNames = names;
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay stable only while the name list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so both the text and the color are set on every call. Without this, a
        // reused row could keep the previous row's blue highlight.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.coach_item, parent, false);
        }
        TextView textName = (TextView) convertView.findViewById(R.id.textName);
        textName.setText(mNames.get(position));
        textName.setTextColor(mContext.getResources().getColor(position == clickPosition ? R.color.color_4db8ff : R.color.color_6));
        return convertView;
    }

    /** 改动在调用方刷新列表（如 notifyDataSetChanged）后显示 */
    public void setPosition(int position) {
        clickPosition = position;
    }
}
