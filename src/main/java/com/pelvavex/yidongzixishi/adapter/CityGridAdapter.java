/*
 * Supplies a grid of city names from a list of JsonBean regions, one text cell per region, with
 * cells reused through a ViewHolder kept in the tag. Each bind can run a greenDAO query to mark
 * the city saved for exam id "1000". After that, the region's own checked flag sets the
 * background.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.JsonBean;
import com.pelvavex.yidongzixishi.bean.TableOfUserinfoBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

class CityGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Optional query; when it is null the saved-city check is skipped.
     */
    private Query<TableOfUserinfoBean> addExams;
    private Map<Integer, String> positions;
    private List<JsonBean> citySources;

    public CityGridAdapter(Context context, List<JsonBean> mDatas, Query<TableOfUserinfoBean> addExams) {
        mContext = context;
        citySources = mDatas;
        this.addExams = addExams;
    }

    @Override
    public int getCount() {
        return citySources.size();
    }

    @Override
    public Object getItem(int position) {
        return citySources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is no view to recycle; recycled cells carry their
        // holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_city_grid, null);
            holder.cityName = (TextView) convertView.findViewById(R.id.cityName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The query runs on every bind. For each saved row with exam id "1000", the cell is marked
        // selected if its region code equals that row's city id, and set to the default background
        // otherwise.
        if (addExams != null) {
            //addExams不为空时，设置默认的选中的默认地区
            List<TableOfUserinfoBean> list = addExams.list();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals("1000", list.get(i).getExamId())) {
                    if (citySources.get(position).getRegion_code().equals(list.get(i).getCityId())) {
                        holder.cityName.setBackgroundResource(R.drawable.btn_type_sel);
                    } else
                        holder.cityName.setBackgroundResource(R.drawable.btn_type_def);
                }
            }
        }
        //改变选中的状态
        if (citySources.get(position).isCheked())
            holder.cityName.setBackgroundResource(R.drawable.btn_type_sel);
        else
            holder.cityName.setBackgroundResource(R.drawable.btn_type_def);
        // By this point the isCheked flag has set the final background, whatever the query loop
        // chose; only the name text remains to set.
        holder.cityName.setText(citySources.get(position).getRegion_name());

        return convertView;
    }

    static class ViewHolder {
        private TextView cityName;
    }
}
