/*
 * Lists exam papers in a ListView, one row per PaperDataBean, and sends a tap to the screen that
 * fits the paper's status. getView reuses rows through ViewHolder and fills in the name, the
 * question count and a status icon. It hides the divider on the last row and attaches a click
 * handler that builds an Intent from the paper's ids and name. Status "0" opens the report card if
 * a network is present, "1" goes to DailyPracticeActivity, and "2" opens the paper info screen to
 * continue. addData appends more papers to the shared list.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.yidongzixishi.DailyPracticeActivity;
import com.pelvavex.yidongzixishi.ExamPaperInfoActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.ReportCardActivity;
import com.pelvavex.yidongzixishi.bean.PaperDataBean;
import com.pelvavex.yidongzixishi.util.NetMonitorUtil;
import com.pelvavex.yidongzixishi.util.ToastUtil;

import java.util.List;

/**
 * 试卷列表的适配器
 */
public class PagerListDataAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference and read by getCount, so it must not be null.
     */
    private List<PaperDataBean> data;

    public PagerListDataAdapter(Context context, List<PaperDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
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
        // A new row is inflated and its views are looked up once; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pager_data_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.pager_data_list_item_tv = (TextView) convertView.findViewById(R.id.pager_list_item_tv);
            viewHolder.pager_data_list_item_tv1 = (TextView) convertView.findViewById(R.id.pager_list_item_tv_one);
            viewHolder.pager_data_list_item_iv = (ImageView) convertView.findViewById(R.id.pager_data_list_item_iv);
            viewHolder.rl_root = (LinearLayout) convertView.findViewById(R.id.rl_root);
            viewHolder.view_view = convertView.findViewById(R.id.view_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PaperDataBean paperDataBean = data.get(position);
        // Visibility is set both ways because a row that was last may be reused at another
        // position. With 5 papers, only position 4 hides the divider.
        if(position==data.size()-1){
            // 最后一条去除view的显示
            viewHolder.view_view.setVisibility(View.GONE);
        } else {
            viewHolder.view_view.setVisibility(View.VISIBLE);
        }
        String exampaper_name = paperDataBean.getExampaper_name();
        // exampaper_name must not be null. An empty name leaves whatever text the recycled row had
        // before.
        if (!exampaper_name.isEmpty()) {
            viewHolder.pager_data_list_item_tv.setText(exampaper_name);
        }
        String exampaper_num = paperDataBean.getExampaper_num();
        if (!exampaper_num.isEmpty()) {
            // exampaper_num "20" shows as 共20题; an empty count also keeps the old text.
            viewHolder.pager_data_list_item_tv1.setText("共" + exampaper_num + "题");
        }


        // 设置图片的样式
        final String status = paperDataBean.getStatus();// 0 表示交卷 1 表示答卷 2 表示未完成
        // Any status other than "0", "1" or "2" keeps the recycled icon, and a null status throws
        // here.
        if (status.equals("0")) {
            viewHolder.pager_data_list_item_iv.setImageResource(R.drawable.pager_data_list_item_iv_slector_two);
        } else if (status.equals("1")) {
            viewHolder.pager_data_list_item_iv.setImageResource(R.drawable.pager_data_list_item_iv_slector_one);
        } else if (status.equals("2")) {
            viewHolder.pager_data_list_item_iv.setImageResource(R.drawable.pager_data_list_item_iv_slector);
        }
        //进入答卷或者试卷的页面
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras shared by all statuses are added first, and each branch then adds its
                // own.
                Intent intent = new Intent();
                String exampaper_id = paperDataBean.getExampaper_id();
                String answerid = paperDataBean.getAnswer_id();
                String examname = paperDataBean.getExampaper_name();
                intent.putExtra("exampaper_id", exampaper_id);// 试卷的id
                intent.putExtra("answerid", answerid); //答案的id
                intent.putExtra("examname", examname); //试卷的名字
                if (TextUtils.equals("0", status)) {
                    //交卷
                    if (NetMonitorUtil.isNetworkConnected(context)) {
                        // Without a network, only the toast shows and nothing opens.
                        intent.putExtra("intent_papertype", 0);
                        intent.setClass(context, ReportCardActivity.class);
                        context.startActivity(intent);
                    } else {
                        new ToastUtil(context, "请检查网络设置");
                    }
                } else if (TextUtils.equals("1", status)) {
                    // This branch does not use the prepared intent; it passes the ids and the name
                    // as arguments, tagged "examadapter".
                    DailyPracticeActivity.actionStart(context,0,"examadapter",answerid,exampaper_id,examname);
                } else if (TextUtils.equals("2", status)) {
                    //未完成
                    intent.putExtra("startType", "0");
                    // The continue path sends startType "0" and, by appending "", passes
                    // exampaper_protnum as a string.
                    intent.putExtra("answername", examname);
                    intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                    intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                    intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                    intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                    intent.putExtra("examfrom", "examadapter");
                    intent.setClass(context, ExamPaperInfoActivity.class);
                    context.startActivity(intent);
                }

            }
        });


        return convertView;
    }

    //添加集合
    public void addData(List<PaperDataBean> data1) {

        // Appends at the end but does not refresh. The caller must call notifyDataSetChanged, and
        // that rebind is also what hides the divider on the new last row.
        this.data.addAll(this.data.size(), data1);

    }


    /**
     * Attached to each row as its tag, so the findViewById lookups happen once per inflated row.
     */
    class ViewHolder {
        //显示整个试卷的名字
        TextView pager_data_list_item_tv,//套
                pager_data_list_item_tv1;//小题
        //显示状态
        ImageView pager_data_list_item_iv;
        //点击的区域
        LinearLayout rl_root;
        // 最后一条隐藏view
        View view_view;
    }
}
