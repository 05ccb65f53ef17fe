/*
 * Shows one article as a ListView of paragraphs. The constructor splits the info text on <p> and
 * </p> into trimmed, non-empty paragraphs. It then takes from each paragraph the marker running
 * from its first "<" to the next "-->". If that marker equals a table's ref or an image's imgkey,
 * the paragraph's index is recorded. getItemViewType maps positions through those index lists to
 * text, table or image rows. getView builds each row fresh: a text view, a TableLayout sized by
 * the table's xy string, or an image loaded by Glide.
 */
package com.pelvavex.yidongzixishi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.yidongzixishi.ImageViewSmoothActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.ZiXunDetailBean;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ZiXunDetailAdapter extends BaseAdapter {
    private final String info;
    /**
     * img and tab are walked by getTabBean and getImgBean, so both lists must be non-null once the
     * constructor runs initData.
     */
    private final List<ZiXunDetailBean.ImgBean> img;
    private final List<ZiXunDetailBean.TabBean> tab;
    private Context mContext;
    /**
     * One entry per paragraph, and its index is the adapter position.
     */
    private ArrayList<String> all_datas;
    private TextView tv_content;

    private static final int TAB_VIEW = 0;
    private static final int TEXT_VIEW = 1;
    private static final int IMAGE_VIEW = 2;

    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Positions in all_datas whose marker matched a table ref or an image key.
     */
    private ArrayList<Integer> index_tab = new ArrayList();
    private ArrayList<Integer> index_img = new ArrayList();
    private ArrayList<Integer> index_small_img = new ArrayList();
    private int start;
    private int end;
    private ZiXunDetailBean.TabBean tabBean;
    private TableLayout table1;
    private TextView tv;
    private int num;
    private String substring;
    private ImageView iv_spannable;
    /**
     * Pixels added to the text size of text rows; 0 until setFontSizeUP is called.
     */
    private float font_up_size;
    private boolean isReload;
    private ImageView iv_content;

    public ZiXunDetailAdapter(Context mContext, ZiXunDetailBean data) {
        this.mContext = mContext;
        this.info = data.getInfo();
        this.img = data.getImg();
        this.tab = data.getTab();
        all_datas = new ArrayList<>();
        initData(info);
    }

    /**
     * 初始化数据
     */
    private void initData(String materials) {

        // Turning closing tags into opening ones lets one split use both as separators, e.g.
        // "<p>A</p><p>B</p>" becomes "<p>A<p><p>B<p>", splits to "", "A", "", "B", and keeps "A"
        // and "B". A piece of only whitespace passes the empty check and is stored as "" after
        // trimming.
        String replace = materials.replace("</p>", "<p>");
        String[] data = replace.split("<p>");
        for (int i = 0; i < data.length; i++) {
            String s = data[i];
            if (!TextUtils.isEmpty(s)) {
                all_datas.add(s.trim());
            }
        }
        Log.e("TAGmaterial", "=====all_datas==choice=====" + all_datas);
        //判断是否有图片或者是表格
        for (int i = 0; i < all_datas.size(); i++) {
            String s = all_datas.get(i);
            // Only the first "<" and the first "-->" after it are used, so a paragraph carries at
            // most one marker.
            if (s.contains("<") && s.indexOf("-->", s.indexOf("<")) >= 0) {
                //查找(<-->)的位置
                start = s.indexOf("<");
                end = s.indexOf("-->", start);
                LogUtil.e("imgBean", "++00++" + start + "++00++" + end + "===00===" + s);
                // The key includes the three characters of "-->", e.g. "x<a-->y" gives start 1 and
                // end 3, so substring(1, 6) is "<a-->".
                substring = s.substring(start, end + 3);
                ZiXunDetailBean.TabBean tabBean = getTabBean(substring);
                ZiXunDetailBean.ImgBean imgBean = getImgBean(substring);
                // Tables are checked first, so a key that matches both a table and an image is
                // listed only as a table.
                if (tabBean != null) {
                    index_tab.add(i);
                } else if (imgBean != null) {
                    index_img.add(i);
                }
            }
        }
        LogUtil.e("index_img", index_img.size() + "");
        LogUtil.e("index_tab", index_tab.size() + "");
    }

    /**
     * Linear search that returns the first tab whose ref equals the key, or null if none matches.
     */
    private ZiXunDetailBean.TabBean getTabBean(String substring) {
        ZiXunDetailBean.TabBean bean = null;
        for (ZiXunDetailBean.TabBean tabBean : tab) {
            if (TextUtils.equals(substring, tabBean.getRef())) {
                return tabBean;
            }
        }
        return bean;
    }

    /**
     * Same search over the images by imgkey, returning null when nothing matches.
     */
    private ZiXunDetailBean.ImgBean getImgBean(String substring) {
        ZiXunDetailBean.ImgBean bean = null;
        for (ZiXunDetailBean.ImgBean imgBean : img) {
            if (TextUtils.equals(substring, imgBean.getImgkey())) {
                return imgBean;
            }
        }
        return bean;
    }

    /**
     * Repeats the key extraction from initData. It is only called for indexed positions, whose
     * paragraph is known to hold a "<" followed later by "-->".
     */
    private String getKey(String s) {
        int st = s.indexOf("<");
        return s.substring(st, s.indexOf("-->", st) + 3);
    }


    @Override
    public int getItemViewType(int position) {
        if (!index_small_img.isEmpty()) {
            for (int i = 0; i < index_small_img.size(); i++) {
                return TEXT_VIEW;
            }
        }
        // A linear scan of each index list, so the result costs time in proportion to the number
        // of images and tables.
        if (!index_img.isEmpty()) {
            for (int i = 0; i < index_img.size(); i++) {
                if (index_img.get(i) == position) {
                    return IMAGE_VIEW;
                }
            }
        }
        if (!index_tab.isEmpty()) {
            for (int i = 0; i < index_tab.size(); i++) {
                if (index_tab.get(i) == position) {
                    return TAB_VIEW;
                }
            }
        }
        return TEXT_VIEW;
    }

    @Override
    public int getCount() {
        return all_datas == null ? 0 : all_datas.size();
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

        // Each call inflates a new row and ignores the passed-in convertView, so a row built for
        // one type is never reused for another.
        int type = getItemViewType(position);

        switch (type) {
            case TEXT_VIEW:
                convertView = View.inflate(mContext, R.layout.item_text_view, null);
                tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                // getTextSize returns pixels, so the offset is applied in the same unit, e.g. 42px
                // plus 6 gives 48px.
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv_content.getTextSize() + font_up_size);//在原来的基础上增大到一定值
                // Eight leading spaces indent the paragraph.
                tv_content.setText("        " + all_datas.get(position));
                //最后一项加大底部边距
                if (position == getCount() - 1) {
                    // 40dp is converted to pixels through the display density, giving extra space
                    // below the last item.
                    tv_content.setPadding(tv_content.getPaddingLeft(), tv_content.getPaddingTop(), tv_content.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }
                break;
            case TAB_VIEW:
                convertView = View.inflate(mContext, R.layout.item_tab_view, null);
                table1 = (TableLayout) convertView.findViewById(R.id.table1);
                for (int i = 0; i < index_tab.size(); i++) {
                    if (index_tab.get(i) == position) {
                        // The table row looks up its bean by the key in its own paragraph.
                        tabBean = getTabBean(getKey(all_datas.get(position)));
                        break;
                    }
                }
                if (!TextUtils.isEmpty(tabBean.getXy())) {
                    // xy is split on "*": the first number is the count of cells per row (s0) and
                    // the second the count of rows (s1), e.g. "3*2" builds 2 rows of up to 3
                    // cells. getInfo() must hold at least s1 rows.
                    String[] split = tabBean.getXy().split("\\*");
                    LogUtil.e("split0", split[0]);
                    LogUtil.e("split1", split[1]);
                    int s0 = Integer.parseInt(split[0].trim());
                    int s1 = Integer.parseInt(split[1].trim());
                    LogUtil.e("sssssssssss", s0 + "s1==" + s1);

                    for (int i = 0; i < s1; i++) {
                        TableRow tableRow = new TableRow(mContext);
                        List<String> strings = tabBean.getInfo().get(i);
                        for (int j = 0; j < s0; j++) {
                            // A row with fewer than s0 strings just gets fewer cells.
                            if (j < strings.size()) {
                                // Closing tags become opening tags and all opening tags are then
                                // removed, leaving the cell's plain text.
                                if (strings.get(j).contains("</p>")) {
                                    String replace = strings.get(j).replace("</p>", "<p>");
                                    String replace1 = replace.replace("<p>", "");
                                    LogUtil.e("replace1=" + j, replace1);
                                    tv = new TextView(mContext);
                                    tv.setText(replace1);
                                } else {
                                    tv = new TextView(mContext);
                                    tv.setText(strings.get(j));
                                }
                                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
                                tv.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()), 0, 0, 0);
                                // Width 0 with weight 1 shares the row width equally among its
                                // cells.
                                TableRow.LayoutParams lp = new TableRow.LayoutParams(0, WC, 1);
                                tv.setLayoutParams(lp);
                                tableRow.addView(tv);
                                tableRow.setBackgroundResource(R.drawable.tv_form_shape);
                                tableRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
                            }
                        }
                        table1.addView(tableRow, new TableLayout.LayoutParams(MP, WC, 1));
                    }
                    if (position == getCount() - 1) {
                        // The last row gets 12dp padding on three sides and 40dp at the bottom, as
                        // text rows do.
                        convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                    }
                }
                break;
            case IMAGE_VIEW:
                convertView = View.inflate(mContext, R.layout.item_image_view, null);
                iv_spannable = (ImageView) convertView.findViewById(R.id.iv_spannable);
                // As with tables, the image row looks up its bean by the key in its own paragraph.
                for (int i = 0; i < index_img.size(); i++) {
                    if (index_img.get(i) == position) {
                        final ZiXunDetailBean.ImgBean imgBean = getImgBean(getKey(all_datas.get(position)));
                        if (!TextUtils.isEmpty(imgBean.getSrc())) {
                            // 异步回调只操作本项自己的视图
                            final View itemView = convertView;
                            final ImageView imageView = iv_spannable;
                            SimpleTarget target = new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                    // 获得Drawable对象
                                    if (resource.getWidth() < 50 && resource.getHeight() < 50) {
                                        itemView.setVisibility(View.GONE);
                                    } else {
                                        Drawable drawable = new BitmapDrawable(resource);
                                        itemView.setVisibility(View.VISIBLE);
                                        imageView.setImageDrawable(drawable);
                                        imageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mContext, ImageViewSmoothActivity.class);
                                                // The full-screen viewer gets the image's src, not
                                                // the decoded bitmap.
                                                intent.putExtra("src", imgBean.getSrc());
                                                mContext.startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            };
                            // mContext must be an Activity for this cast. Loading with the
                            // application context ties the request to the app's lifecycle rather
                            // than the activity's.
                            Glide.with(((Activity) mContext).getApplicationContext())
                                    .load(imgBean.getSrc())
                                    .asBitmap()
                                    .into(target);
                        }
                        break;
                    }
                }
                if (position == getCount() - 1) {
                    convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }
                break;
        }
        return convertView;
    }

    /**
     * The value is read in getView, so it changes only text rows built after this call.
     */
    public void setFontSizeUP(float font_up_size) {
        this.font_up_size = font_up_size;
    }
}
