/*
 * Shows the unused tickets passed in the "unused" argument and lets the user pick one.
 * onCreateView inflates the layout, registers with EventBus, binds the views and fills a
 * TicktAdapter from that list. onItemClick highlights the row, posts the ticket's code and par
 * value as a sticky UsedTicketEvent and finishes the host activity. A BindCouponEvent arriving
 * while registered appends the newly bound coupon and hides the empty-state layout.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.adapter.TicktAdapter;
import com.pelvavex.yidongzixishi.bean.BindCouponDataBean;
import com.pelvavex.yidongzixishi.bean.UsedTicket;
import com.pelvavex.yidongzixishi.customview.MyListView;
import com.pelvavex.yidongzixishi.event.BindCouponEvent;
import com.pelvavex.yidongzixishi.event.UsedTicketEvent;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnusedTicketfragment extends Fragment implements AdapterView.OnItemClickListener{
    CommonAdapter mdownAdapter;

    private List<UsedTicket> usedList;
    String dataFrom;
    private TicktAdapter adapter;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.rl_blank)
    RelativeLayout mRlBlank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.ticketlayout_unused,null);
        // Registered here and unregistered only in onDestroy, so coupon events reach
        // addCouponEvent for the rest of the fragment's life.
        EventBus.getDefault().register(this);
        // The "unused" argument must hold a serializable List of UsedTicket; onItemClick indexes
        // this same list by row position, so it has to stay in step with the adapter's rows.
        usedList= (List<UsedTicket>) getArguments().getSerializable("unused");
        ButterKnife.bind(this,view);
        adapter=new TicktAdapter(getActivity());
        lv.setAdapter(adapter);
        adapter.getTicketData(usedList,"unused");
        adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(this);
        //判断数据来源页面
        if(getArguments().getString("from").equals("availableTickets")){
            // The "from" argument must be present, since equals is called on it directly; any
            // value other than the two checked here leaves dataFrom null.
            dataFrom="availableTickets";
        }else if (getArguments().getString("from").equals("unused")){
            dataFrom="unused";
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.onClickPosition(position);
        adapter.notifyDataSetChanged();
        UsedTicket usedTicket = usedList.get(position);
        String code = usedTicket.getCode();
        String parValue = usedTicket.getParvalue();
        // Posted sticky so a subscriber that registers after this activity has finished still
        // receives the chosen code and par value.
        EventBus.getDefault().postSticky(new UsedTicketEvent(code, parValue));
        //发送完毕，可以销毁该页面了
        getActivity().finish();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the adapter and blank layout can be changed
     * directly; an event whose data is null changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCouponEvent(BindCouponEvent event){
        BindCouponDataBean data = event.getData();
        if (data != null) {
            if (adapter == null) {
                adapter=new TicktAdapter(getActivity());
            }
            adapter.addData(data);
            // Hidden because the list now has at least one entry.
            mRlBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
