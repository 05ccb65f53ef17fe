/*
 * Shows the user's coupons in three tabs (unused, used and expired), each backed by its own
 * fragment in the container R.id.fm. initView registers for EventBus events, creates the lists,
 * sends the list request, binds the views and creates the fragments. The response fills the lists,
 * adds the unused fragment and writes the counts into the tab labels. A tab click hides every
 * fragment and shows the chosen one; the used or expired fragment is added, with its list as
 * arguments, on the first click of its tab. A bind-coupon event raises the unused count on its
 * label by one.
 */
package com.pelvavex.yidongzixishi;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.BindCouponDataBean;
import com.pelvavex.yidongzixishi.bean.NoneIdTicket;
import com.pelvavex.yidongzixishi.bean.UsedTicket;
import com.pelvavex.yidongzixishi.event.BindCouponEvent;
import com.pelvavex.yidongzixishi.fragment.ExpireTicketfragment;
import com.pelvavex.yidongzixishi.fragment.UnusedTicketfragment;
import com.pelvavex.yidongzixishi.fragment.UsedTicketfragment;
import com.pelvavex.yidongzixishi.interfaces.ResponseIF;
import com.pelvavex.yidongzixishi.util.OkHttputil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠卷
 */

public class TicketActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView tvTitle;
    @BindView(R.id.payed)
    TextView payed;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.nopay)
    TextView nopay;
    @BindView(R.id.topmenu)
    RelativeLayout topmenu;

    /**
     * Fragments already placed in the container. onClick checks this list so the used and expired
     * fragments are added only once. The unused fragment is listed from the start because the
     * response handler adds it.
     */
    private List<Fragment> fragmentList;
    private UsedTicketfragment usedfragment;
    private ExpireTicketfragment expirefragment;
    private UnusedTicketfragment unusedfragment;
    /**
     * Filled by the list response and handed to the matching fragments as arguments. Each is an
     * ArrayList, which is why the Serializable casts hold.
     */
    private List<UsedTicket> used;
    private List<UsedTicket> expire;
    private List<UsedTicket> unused;
    /**
     * Count shown on the unused label. It is set to the unused count of the response, then raised
     * by one for each bind event.
     */
    private int addDataSize=0;

    public ProgressDialog dialog;

    @Override
    public int getContentId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Paired with unregister in onDestroy; without this, addCouponEvent is never called.
        EventBus.getDefault().register(this);
        used = new ArrayList<>();
        expire = new ArrayList<>();
        unused = new ArrayList<>();
        // Only sends the request. Its handler uses unusedfragment and the bound labels, which are
        // set further down in this method.
        getData();
        dialog = new ProgressDialog(this);

        ButterKnife.bind(this);
        tvTitle.setText("我的优惠券");
        nopay.setSelected(true);
        initViewpager();
    }

    /**
     * POSTs an empty form to the coupon list endpoint and fills the screen from the reply. The
     * handler appends to the three lists instead of replacing them. For a reply with 3 unused, 1
     * used and 0 expired coupons, the labels read 未使用(3), 已使用(1) and 已过期(0), and addDataSize
     * becomes 3. A parse failure is printed and leaves the labels as the layout set them. Both
     * error callbacks do nothing.
     */
    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        OkHttputil.postDataHttp1(builder, "http://coupon.example/app_coupon_v1/coupon_get_list/", this, new ResponseIF() {
            @Override
            public void getHttpData(String s) {
                try {
                    Gson gson = new Gson();
                    NoneIdTicket ticketInfo = gson.fromJson(s, NoneIdTicket.class);
                    used.addAll(ticketInfo.getData().getUsed());
                    expire.addAll(ticketInfo.getData().getExpire());
                    unused.addAll(ticketInfo.getData().getUnused());
                    Bundle args = new Bundle();
                    args.putString("from", "unused");
                    args.putSerializable("unused", (Serializable) unused);
                    // Arguments are set before the commit. The unused fragment enters the
                    // container only here, after a successful reply.
                    unusedfragment.setArguments(args);
                    getFragmentManager().beginTransaction().add(R.id.fm, unusedfragment).commit();
                    addDataSize = ticketInfo.getData().getUnused().size();
                    nopay.setText("未使用(" + ticketInfo.getData().getUnused().size() + ")");
                    payed.setText("已使用(" + ticketInfo.getData().getUsed().size() + ")");
                    cancel.setText("已过期(" + ticketInfo.getData().getExpire().size() + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
            }

            @Override
            public void requestErrorNet() {
            }
        });
    }

    /**
     * Creates the three fragments once, before onClick or hideFragments can use them. Only the
     * unused fragment is marked as placed.
     */
    private void initViewpager() {

        fragmentList = new ArrayList<>();
        usedfragment = new UsedTicketfragment();
        expirefragment = new ExpireTicketfragment();
        unusedfragment = new UnusedTicketfragment();
        fragmentList.add(unusedfragment);
    }

    /**
     * A transaction is begun for every click but committed only in the three tab cases. The first
     * click on 已使用 or 已过期 adds that fragment with its list as arguments and records it in
     * fragmentList. Later clicks only show it, so the fragment keeps the arguments given at the
     * first click.
     */
    @OnClick({R.id.headBack, R.id.btn_bind_coupon, R.id.btn_convert_course, R.id.nopay, R.id.payed, R.id.cancel})
    public void onClick(View view) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.btn_bind_coupon:
                startActivity(BindCouponActivity.class);
                break;
            case R.id.btn_convert_course:
                startActivity(ConvertCourseActivity.class);
                break;
            case R.id.nopay:
                hideFragments(transaction);
                nopay.setSelected(true);
                transaction.show(unusedfragment);
                transaction.commit();
                break;
            case R.id.payed:
                hideFragments(transaction);
                payed.setSelected(true);
                if (!fragmentList.contains(usedfragment)) {
                    transaction.add(R.id.fm, usedfragment);
                    transaction.show(usedfragment);
                    Bundle args = new Bundle();
                    args.putSerializable("used", (Serializable) used);
                    usedfragment.setArguments(args);
                    transaction.commit();
                    fragmentList.add(usedfragment);
                } else {
                    transaction.show(usedfragment);
                    transaction.commit();
                }
                break;
            case R.id.cancel:
                hideFragments(transaction);
                cancel.setSelected(true);
                if (!fragmentList.contains(expirefragment)) {
                    transaction.add(R.id.fm, expirefragment);
                    transaction.show(expirefragment);
                    Bundle args = new Bundle();
                    args.putSerializable("expire", (Serializable) expire);
                    expirefragment.setArguments(args);
                    transaction.commit();
                    fragmentList.add(expirefragment);
                } else {
                    transaction.show(expirefragment);
                    transaction.commit();
                }
                break;
        }
    }

    /**
     * Hides all three fragments in the given transaction and deselects all three labels, so the
     * caller's setSelected leaves exactly one tab marked. The null checks pass once initViewpager
     * has run.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (usedfragment != null) {
            transaction.hide(usedfragment);
        }
        if (unusedfragment != null) {
            transaction.hide(unusedfragment);
        }
        if (expirefragment != null) {
            transaction.hide(expirefragment);
        }
        cancel.setSelected(false);
        nopay.setSelected(false);
        payed.setSelected(false);
    }

    /**
     * Runs on the posting thread. Each event with non-null data raises the count by one, so 未使用(3)
     * becomes 未使用(4). The unused list and its fragment stay unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void addCouponEvent(BindCouponEvent bindCouponEvent) {
        BindCouponDataBean data = bindCouponEvent.getData();
        if (data != null){
            addDataSize++;
            nopay.setText("未使用(" + addDataSize + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
