/*
 * Shows the tickets passed in the "used" argument in a list through a TicktAdapter, and switches
 * an empty-state layout on when that list is empty.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.adapter.TicktAdapter;
import com.pelvavex.yidongzixishi.bean.UsedTicket;
import com.pelvavex.yidongzixishi.customview.MyListView;

import java.util.List;

public class UsedTicketfragment extends Fragment{
    private List<UsedTicket> usedList;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.rl_blank)
    RelativeLayout mRlBlank;
    private TicktAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.ticketlayout,null);
        ButterKnife.bind(this,view);
        // Binding runs first so lv and mRlBlank are set; the "used" argument must be a non-null
        // List of UsedTicket, since size() is called on it below.
        usedList= (List<UsedTicket>) getArguments().getSerializable("used");
        adapter=new TicktAdapter(getActivity());
        lv.setAdapter(adapter);
        adapter.getTicketData(usedList,"used");
        adapter.notifyDataSetChanged();
        // Zero tickets shows the blank layout; any other count hides it.
        if (usedList.size() == 0) {
            mRlBlank.setVisibility(View.VISIBLE);
        } else {
            mRlBlank.setVisibility(View.GONE);
        }
        return view;
    }
}
