/*
 * Feeds a grid with one cell per column entry, showing the entry's name beside an icon taken in
 * turn from four drawables. Cells are reused through a tag holder that is filled on first
 * inflation, and every call sets both the label and the icon again.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.TiKuFirstDataBean;

import java.util.List;

public class TikuFirstFragmentGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show on the next redraw.
     */
    private List<TiKuFirstDataBean.DataBeanX.DataBean.ColumnBean> column;

    public TikuFirstFragmentGridAdapter(Context context, List<TiKuFirstDataBean.DataBeanX.DataBean.ColumnBean> column) {
        this.context = context;
        this.column = column;
    }

    @Override
    public int getCount() {
        return column.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tiku_first_pager_grive, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.tiku_first_ft_gr_item_iv);
            viewHolder.textView = convertView.findViewById(R.id.tiku_first_gr_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String name = column.get(position).getName();
        viewHolder.textView.setText(name);
        viewHolder.imageView.setImageResource(R.drawable.icon_question_01);
        // Icons cycle by position modulo the array length. With four icons, position 5 gives 5 % 4
        // = 1, which is the second icon.
        viewHolder.imageView.setImageResource(drawableIds[position % drawableIds.length]);

        return convertView;
    }

    /**
     * Field initialisers run when the object is built, so this array is ready before getView first
     * runs even though it is declared below it.
     */
    private int[] drawableIds = {R.drawable.icon_question_01, R.drawable.icon_question_02,
            R.drawable.icon_question_03,R.drawable.icon_question_04};

    class ViewHolder{
        ImageView imageView;
        TextView textView;
    }
}
