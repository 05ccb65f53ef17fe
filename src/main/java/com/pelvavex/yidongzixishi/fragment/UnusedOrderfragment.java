/*
 * Shows a ListView backed by MyOrderAdapter and ignores every network callback it receives as a
 * BaseIF.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.adapter.MyOrderAdapter;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.interfaces.BaseIF;

public class UnusedOrderfragment extends BaseFragment implements BaseIF {
    @BindView(R.id.lv)
    ListView lv;
    private MyOrderAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.orderlayout, null);
        ButterKnife.bind(this, view);
        adapter = new MyOrderAdapter(getActivity());
        lv.setAdapter(adapter);
        return view;
    }

    @Override
    public void getHttpData(String responseResult) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void requestError() {

    }

    @Override
    public void requestErrorNet() {

    }
}
