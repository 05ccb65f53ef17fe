/*
 * Shows the coupon lists handed over by the order confirmation screen as two tabs in the R.id.fm
 * container. The unused-coupon fragment is created in initViewpager, receives the available list
 * in initData and is added at once. The not-available fragment is added only on the first tap of
 * its tab. Each tab tap hides both fragments and clears both tab selections before showing one,
 * and BindCouponEvent bumps a counter shown on the unused tab.
 */
package com.pelvavex.yidongzixishi;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.BindCouponDataBean;
import com.pelvavex.yidongzixishi.bean.UsedTicket;
import com.pelvavex.yidongzixishi.event.BindCouponEvent;
import com.pelvavex.yidongzixishi.fragment.UnusedTicketfragment;
import com.pelvavex.yidongzixishi.fragment.UsedTicketfragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmTicketActivity extends BaseActivity {
    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.nopay)
    TextView nopay;
    @BindView(R.id.payed)
    TextView payed;

    /**
     * Records which fragments have been added to the container; onClick uses it to add
     * usedfragment only once.
     */
    private List<Fragment> fragmentList;
    private UsedTicketfragment usedfragment;
    private UnusedTicketfragment unusedfragment;
    private List<UsedTicket> used;
    private List<UsedTicket> unused;


    /**
     * Kept exactly as received from the intent and passed on to the fragments without being
     * unpacked.
     */
    private Serializable available;
    private Serializable notAvailable;

    @Override
    public int getContentId() {
        return R.layout.activity_orderconfirmticket;
    }

    protected void initView(Bundle savedInstanceState) {
        //在需要白色背景的Activity添加属性之后状态栏图标就会变成黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            mDecorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        EventBus.getDefault().register(this);

        used = new ArrayList<>();
        unused = new ArrayList<>();

        ButterKnife.bind(this);
        tvTitle.setText("我的优惠券");
        // Matches the unused fragment that initData adds, so the selected tab agrees with the
        // content shown first.
        nopay.setSelected(true);//开始显示未使用优惠券
        initViewpager();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        available = bundle.getSerializable("available");
        notAvailable = bundle.getSerializable("notAvailable");
        //显示了可用的未使用的优惠券
        Bundle bundle1 = new Bundle();
        bundle1.putString("from","availableTickets");
        bundle1.putSerializable("unused", available);
        unusedfragment.setArguments(bundle1);
        getFragmentManager().beginTransaction().add(R.id.fm, unusedfragment).commit();

    }

    private void initViewpager() {
        fragmentList = new ArrayList<>();
        usedfragment = new UsedTicketfragment();
        unusedfragment = new UnusedTicketfragment();
        fragmentList.add(unusedfragment);
    }


    @OnClick({R.id.headBack, R.id.nopay, R.id.payed})
    public void onClick(View view) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding runs before the switch, so the back case builds a transaction it never commits
        // and simply finishes.
        hideFragments(ft);
        switch (view.getId()) {
            case R.id.headBack://返回
                finish();
                break;
            case R.id.nopay://未使用
                nopay.setSelected(true);
                ft.show(unusedfragment);
                ft.commit();
                break;
            case R.id.payed://不可用
                payed.setSelected(true);
                // On the first tap the fragment is added, given the not-available list and
                // recorded in fragmentList. Later taps only show it, so its arguments are set
                // once.
                if (!fragmentList.contains(usedfragment)) {
                    ft.add(R.id.fm, usedfragment);
                    ft.show(usedfragment);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("used", notAvailable);
                    usedfragment.setArguments(bundle1);
                    ft.commit();
                    fragmentList.add(usedfragment);
                } else {
                    ft.show(usedfragment);
                    ft.commit();
                }
                break;
            default:
                break;
        }
    }

    private void hideFragments(FragmentTransaction ft) {
        //隐藏所有Fragment
        if (usedfragment != null) {
            ft.hide(usedfragment);
        }
        if (unusedfragment != null) {
            ft.hide(unusedfragment);
        }
        nopay.setSelected(false);//全部显示无色
        payed.setSelected(false);//全部显示无色
    }

    /**
     * Counts BindCouponEvents with non-null data received while this screen exists, e.g. two such
     * events set the label to "未使用(2)".
     */
    private int addDataSize = 0;

    //绑定了新优惠券时，更新未使用标签上的数量
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void addCouponEvent(BindCouponEvent event) {
        BindCouponDataBean data = event.getData();
        if (data != null) {
            addDataSize++;
            nopay.setText("未使用(" + addDataSize + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the counter stops receiving events once the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
