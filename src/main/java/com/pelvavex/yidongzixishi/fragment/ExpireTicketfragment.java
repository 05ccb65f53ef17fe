/*
 * Shows the expired tickets passed in through the fragment arguments in a MyListView backed by
 * TicktAdapter, and switches to a blank placeholder when that list is empty.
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

public class ExpireTicketfragment extends Fragment {

    @BindView(R.id.lv)
    MyListView lv;
    private TicktAdapter adapter;
    private List<UsedTicket> usedList;
    @BindView(R.id.rl_blank)
    RelativeLayout mRlBlank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's layout params from the XML are
        // not applied. The arguments must carry a serializable list under "expire"; a missing
        // bundle or list makes this method throw.
        View view = inflater.inflate(R.layout.ticketlayout, null);
        ButterKnife.bind(this, view);
        usedList = (List<UsedTicket>) getArguments().getSerializable("expire");
        adapter = new TicktAdapter(getActivity());
        lv.setAdapter(adapter);
        adapter.getTicketData(usedList, "expire");
        adapter.notifyDataSetChanged();
        if(usedList.size()==0){
            mRlBlank.setVisibility(View.VISIBLE);
        }else {
            mRlBlank.setVisibility(View.GONE);
        }
        return view;
    }
}
