/*
 * Lists coupons in one of three states for a list view. The owner hands over the list and a state
 * word through getTicketData. getView turns each UsedTicket into price, scope, threshold and
 * expiry text, and the state picks the row background and whether the used badge shows. addData
 * converts a newly bound coupon into a UsedTicket, appends it to the same list and redraws.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.BindCouponDataBean;
import com.pelvavex.yidongzixishi.bean.UsedTicket;
import com.pelvavex.yidongzixishi.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TicktAdapter extends BaseAdapter {
    private Activity activity;
    private List<UsedTicket> usedList;
    private String dataFrom;
    private int position;

    /**
     * Starts with an empty list and position -1. dataFrom stays null until getTicketData runs, and
     * getView reads it, so that call must come before any row is drawn.
     */
    public TicktAdapter(Activity activity) {
        position = -1;
        this.activity = activity;
        if (usedList == null) {
            usedList = new ArrayList<>();
        } else {
            getTicketData(usedList, dataFrom);
        }
        onClickPosition(position);
    }

    @Override
    public int getCount() {
        return usedList.size();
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
        ViewHolder holder = null;
        // Views are inflated once and then reused through the holder stored as their tag, so every
        // field below must be set on each call or a recycled row shows stale data.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.itemticket, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UsedTicket bean = usedList.get(position);
        holder.mTvPrice.setText(bean.getParvalue());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("适用范围：" + bean.getScope());
        // 颜色
        ForegroundColorSpan c = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_3));
        // Colours only characters 0 to 5, which is the five-character scope label, and leaves the
        // scope value in the default colour.
        spannableStringBuilder.setSpan(c, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mTvTitle.setText(spannableStringBuilder);
        holder.mTvPriceDesc.setText("满" + bean.getQuota() + "元使用");
        holder.mTvDateDesc.setText("有效期至" + DateUtils.changeTimeFormat(usedList.get(position).getValidity_e()));
        // Any state other than these three sets neither background nor badge, so a recycled row
        // keeps whatever its previous item set.
        if (dataFrom.equals("unused")) {
            holder.mLlRoot.setBackground(ContextCompat.getDrawable(activity, R.drawable.icon_coupon));
            holder.mIvUsed.setVisibility(View.GONE);

        } else if (dataFrom.equals("used")) {
            holder.mLlRoot.setBackground(ContextCompat.getDrawable(activity, R.drawable.icon_coupon_gray));
            holder.mIvUsed.setVisibility(View.VISIBLE);
        } else if (dataFrom.equals("expire")) {
            holder.mLlRoot.setBackground(ContextCompat.getDrawable(activity, R.drawable.icon_coupon_gray));
            holder.mIvUsed.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the given list itself, not a copy, so addData later appends into the caller's list.
     */
    public void getTicketData(List<UsedTicket> usedList, String dataFrom) {
        this.usedList = usedList;
        this.dataFrom = dataFrom;
    }

    public void onClickPosition(int position) {
        this.position = position;
    }

    /**
     * Copies the code, face value, threshold, scope and both validity dates into a new UsedTicket,
     * appends it and redraws. It appends to whichever list getTicketData last set.
     */
    public void addData(BindCouponDataBean dataBean){
        UsedTicket usedTicket = new UsedTicket();
        usedTicket.setCode(dataBean.getCode());
        usedTicket.setParvalue(dataBean.getParvalue());
        usedTicket.setQuota(dataBean.getQuota());
        usedTicket.setScope(dataBean.getScope());
        usedTicket.setValidity_e(dataBean.getValidity_e());
        usedTicket.setValidity_s(dataBean.getValidity_s());
        usedList.add(usedTicket);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by the generated binding class through ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_price_desc)
        TextView mTvPriceDesc;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_date_desc)
        TextView mTvDateDesc;
        @BindView(R.id.iv_used)
        ImageView mIvUsed;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
