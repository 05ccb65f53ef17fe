/*
 * Shows one category's column entries in a grid and opens an activity for the tapped entry. The
 * creating fragment supplies the columns, context and category ids through the argument
 * constructor. loadData builds the grid adapter from them, and the click listener picks the target
 * activity by the entry's id.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.pelvavex.yidongzixishi.PaperDataListActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.SpecialPracticeActivity;
import com.pelvavex.yidongzixishi.adapter.TikuFirstFragmentGridAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.TiKuFirstDataBean;
import com.pelvavex.yidongzixishi.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TikuSelectFragment extends BaseFragment {
    @BindView(R.id.viewpager_fragment)
    GridView gridView;
    private List<TiKuFirstDataBean.DataBeanX.DataBean.ColumnBean> column;
    private Context context;
    private String pid_id;
    private String id_id;
    private String name;

    /**
     * Leaves column as an empty list rather than null, so loadData can still build an adapter;
     * context, ids and name stay null.
     */
    public TikuSelectFragment() {
        this.column = new ArrayList<>();
    }

/**
 * Values arrive only through this constructor, not through setArguments, so a fragment recreated
 * through the no-argument constructor has an empty column list and null context, ids and name.
 */
public  TikuSelectFragment( List<TiKuFirstDataBean.DataBeanX.DataBean.ColumnBean> column, Context context,String pid_id,String id,String name){
        this.column = column;
        this.context = context;
        this.pid_id =pid_id;
        this.id_id = id;
        this.name=name;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = View.inflate(mActivity, R.layout.tiku_select_layout, null);
        return view;
    }
    @Override
    public void loadData() {
        TikuFirstFragmentGridAdapter tikuFirstFragmentGridAdapter = new TikuFirstFragmentGridAdapter(context, column);
        gridView.setAdapter(tikuFirstFragmentGridAdapter);
       gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name1 = column.get(position).getName();
        String typeId = column.get(position).getId();
               // An entry id of "48" opens SpecialPracticeActivity with the category's pid_id, id
               // and name and also stores them in SpUtil; any other id opens PaperDataListActivity
               // with the entry's own name and id plus the category id.
               if (TextUtils.equals("48", typeId)) {
                   Intent intent = new Intent(context, SpecialPracticeActivity.class);
                   intent.putExtra("pid_id", pid_id);
                   intent.putExtra("id", id_id);
                   intent.putExtra("ty", "");
                   intent.putExtra("num", "");
                   intent.putExtra("name", name);
                   SpUtil.put(context, "pid_id", pid_id);
                   SpUtil.put(context, "id", id_id);
                   SpUtil.put(context, "name", name);
                   startActivity(intent);
               } else {
                   Intent intent = new Intent(context, PaperDataListActivity.class);
                   intent.putExtra("name", name1);
                   intent.putExtra("id_id", id_id);
                   intent.putExtra("id", typeId);
                   startActivity(intent);
               }
           }
       });
    }
}
