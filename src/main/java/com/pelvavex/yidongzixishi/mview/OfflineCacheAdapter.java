/*
 * A list adapter for cached course entries, showing a cover image, title, downloaded size and the
 * number of downloaded videos, with an optional selection checkbox. It keeps the caller's list
 * itself, not a copy, so changes to that list show after notifyDataSetChanged. setShowCheckBox
 * switches the checkbox on or off for every row from the next getView. Each row's checked state is
 * read from its bean's isChecked and is never written back here. Rows are recycled through a
 * ViewHolder stored in the view tag.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.downloadvideo.bean.CourseItemBeanGen;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineCacheAdapter extends BaseAdapter {
    private Context context;
    private boolean showCheckBox = false;
    private List<CourseItemBeanGen> course_item_beans = new ArrayList<>();
    private int num = 0;

    public OfflineCacheAdapter(Context context, List<CourseItemBeanGen> course_item_beans) {
        this.context = context;
        this.course_item_beans = course_item_beans;
    }

    @Override
    public int getCount() {
        return course_item_beans.size();
    }

    @Override
    public Object getItem(int position) {
        return course_item_beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        CourseItemBeanGen courseItemBean = course_item_beans.get(position);
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout parameters are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_offline_cache, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.size = (TextView) convertView.findViewById(R.id.size);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.select = (CheckBox) convertView.findViewById(R.id.select_offline_cache);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches are needed because recycled rows keep the visibility and checked state of
        // the entry they showed before.
        if (showCheckBox)
            viewHolder.select.setVisibility(View.VISIBLE);
        else
            viewHolder.select.setVisibility(View.GONE);
        if (courseItemBean.isChecked())
            viewHolder.select.setChecked(true);
        else
            viewHolder.select.setChecked(false);
        viewHolder.title.setText(courseItemBean.getTitle());
        // Formatter turns the byte count into a readable size string using the context's locale.
        viewHolder.size.setText(Formatter.formatFileSize(context, course_item_beans.get(position).getDown_size()));
        viewHolder.num.setText(course_item_beans.get(position).getDown_num() + "个视频");
        LogUtil.e("Image", "" + courseItemBean.getImage());
        // Only image URLs ending in .jpg or .png are sent to Glide; anything else, including
        // empty, shows the default drawable.
        if (!TextUtils.isEmpty(courseItemBean.getImage()) && (courseItemBean.getImage().endsWith(".jpg") || courseItemBean.getImage().endsWith(".png"))) {
            Glide.with(context).load(courseItemBean.getImage()).into(viewHolder.icon);
            // This second load into the same view replaces the one above and adds the placeholder
            // and the error fallback.
            Glide.with(context).load(courseItemBean.getImage()).placeholder(R.drawable.image_placeholder).error(R.drawable.ziliaobao).into(viewHolder.icon);
        } else {
            viewHolder.icon.setImageResource(R.drawable.ziliaobao);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView size;
        TextView num;
        CheckBox select;
    }

    /**
     * Takes effect only when rows are next bound, so the caller must refresh the list.
     */
    public void setShowCheckBox(boolean show) {
        showCheckBox = show;
    }
}
