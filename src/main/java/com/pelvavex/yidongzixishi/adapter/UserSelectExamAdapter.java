/*
 * Lists exams for the user to pick from. Each row shows a badge with the first character of the
 * exam name, followed by the full name. A row counts as chosen when its bean's isChecked is "1":
 * it then shows the tick image, the selected name colour and the selected badge style. Other rows
 * get the plain name colour and a badge colour and shape picked by position from five pairs.
 * setSelectPosition stores an index and redraws the list.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.UserSelectExamBean;

import java.util.List;

public class UserSelectExamAdapter extends BaseAdapter {
    private Activity activity;
    private int mPosition = -1;
    /**
     * Held by reference. Rows read each bean's isChecked at draw time, so changing the flags and
     * redrawing updates the marks.
     */
    private List<UserSelectExamBean> mDatas;

    public UserSelectExamAdapter(Activity activity, List<UserSelectExamBean> dataBeans) {
        this.activity = activity;
        this.mDatas = dataBeans;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.item_user_select_exam, null);
            holder.examTip = convertView.findViewById(R.id.examTip);
            holder.examName = convertView.findViewById(R.id.examName);
            holder.selectImg = convertView.findViewById(R.id.selectImg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String isChecked = mDatas.get(position).getIsChecked();
        // TextUtils.equals treats a null flag as not equal, so a bean without a flag draws
        // unselected.
        if (TextUtils.equals("1", isChecked)) {
            holder.selectImg.setVisibility(View.VISIBLE);
            holder.examName.setTextColor(activity.getResources().getColor(R.color.color_4db8ff));
            holder.examTip.setBackgroundResource(R.drawable.shape_user_select_exam);
            holder.examTip.setTextColor(activity.getResources().getColor(R.color.color_f));
        } else {
            holder.selectImg.setVisibility(View.GONE);
            holder.examName.setTextColor(activity.getResources().getColor(R.color.color_3));
            // Tint and background share the index position % 5, since both arrays have five
            // entries. For example, position 7 gives index 2, the third colour with the third
            // shape.
            holder.examTip.setTextColor(activity.getResources().getColor(colorIds[position % colorIds.length]));
            holder.examTip.setBackgroundResource(drawableIds[position % drawableIds.length]);
        }

        // substring(0, 1) needs a name of at least one character; an empty name throws here.
        holder.examTip.setText(mDatas.get(position).getExamName().substring(0,1));
        holder.examName.setText(mDatas.get(position).getExamName());
        return convertView;
    }

    /**
     * Redraws every row. The marks come from each bean's isChecked, so the flags must be updated
     * before this call for a change to show.
     */
    public void setSelectPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView examTip;
        private TextView examName;
        private ImageView selectImg;
    }

    private int drawableIds[] = {R.drawable.shape_user_select_exam1, R.drawable.shape_user_select_exam2, R.drawable.shape_user_select_exam3, R.drawable.shape_user_select_exam4, R.drawable.shape_user_select_exam5};

    private int colorIds[] = {R.color.color_c1da9b, R.color.color_f9b1b3, R.color.color_ddc0f7, R.color.color_9bdabe, R.color.color_f9c8ad};
}
