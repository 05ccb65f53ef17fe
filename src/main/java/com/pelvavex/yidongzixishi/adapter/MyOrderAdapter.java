/*
 * Holds a list of Order_list items for a ListView and reports its size; getTicketData swaps in a
 * new list and records where it came from.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvavex.yidongzixishi.bean.Order_list;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseAdapter {

    private Activity activity;
    private List<Order_list> usedList;
    private String dataFrom;

    public MyOrderAdapter(Activity activity) {
        this.activity = activity;
        // usedList has no value yet when the constructor runs, so the adapter starts with an empty
        // list.
        if (usedList == null) {
            usedList = new ArrayList<Order_list>();
        } else {
            getTicketData(usedList, dataFrom);
        }
    }

    @Override
    public int getCount() {
        // A null list, which getTicketData can set, counts as empty.
        return usedList == null ? 0 : usedList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return convertView;
    }

    class ViewHolder {

    }
    public static final int ORDER_DETAIL = 0;//订单详情页

    /**
     * Keeps the caller's list by reference and starts no refresh, so call notifyDataSetChanged
     * afterwards.
     */
    public void getTicketData(List<Order_list> usedList, String dataFrom) {
        this.usedList = usedList;
        this.dataFrom = dataFrom;
    }

}
