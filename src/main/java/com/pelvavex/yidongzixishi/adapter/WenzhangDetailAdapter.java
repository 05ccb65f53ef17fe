/*
 * Shows an article as a list of paragraphs, tables and images. The constructor splits the article
 * HTML on paragraph tags into trimmed, non-empty pieces, and initData records which pieces carry a
 * marker matching a table ref or an image key. getItemViewType looks a position up in those index
 * lists. getView then builds a fresh row of the matching kind: a TableLayout from the table's size
 * and cell lists, an indented text view enlarged by font_up_size, or an image loaded with Glide
 * that opens a full view when tapped.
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
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.yidongzixishi.ImageViewSmoothActivity;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.bean.ZiXunDetailBean;
import com.pelvavex.yidongzixishi.bean.ZiXunDetailBean.ImgBean;
import com.pelvavex.yidongzixishi.bean.ZiXunDetailBean.TabBean;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WenzhangDetailAdapter extends BaseAdapter {
    private Context mContext;
    private final String info;
    /**
     * Image and table entries whose keys are compared with the markers found in the text.
     */
    private final List<ZiXunDetailBean.ImgBean> img;
    private final List<ZiXunDetailBean.TabBean> tab;
    /**
     * One entry per non-empty paragraph; positions in this list are the adapter positions.
     */
    private ArrayList<String> all_datas;
    /**
     * Scratch values for initData's marker scan, overwritten for each paragraph.
     */
    private int start;
    private int end;
    private String substring;
    private boolean isReload;
    /**
     * Shared across calls: each getView points these at the view it just built, so they only ever
     * refer to the most recent one.
     */
    private TextView tv_content;
    private TextView tv;
    private ImageView iv_spannable;
    private TableLayout table1;
    private int num;
    public WenzhangDetailAdapter(Context mContext, ZiXunDetailBean data) {
        this.mContext = mContext;
        info = data.getInfo();
        img = data.getImg();
        tab = data.getTab();
        all_datas = new ArrayList<>();
        initData(info);
    }

    /**
     * Example: "<p>a</p><p><!--k--></p>" becomes "<p>a<p><p><!--k--><p>" and splits into "", "a",
     * "", "<!--k-->". Java's split drops trailing empty strings, and the loop keeps "a" and
     * "<!--k-->" as positions 0 and 1.
     */
    private void initData(String materials) {
        //把字符串按照标签切割开成集合
        String[] data = materials.replace("</p>", "<p>").split("<p>");
        //去掉空的字符串放到all_datas
        for (int i = 0; i < data.length; i++) {
            String s = data[i];
            // A whitespace-only piece passes this check and is stored as an empty string after
            // trim.
            if (!TextUtils.isEmpty(s)) {
                all_datas.add(s.trim());
            }
        }
        Log.e("TAGmaterial", "=====all_datas==choice=====" + all_datas);
        // Positions recorded here are indexes into all_datas, the same numbers getView later
        // receives.
        for (int i = 0; i < all_datas.size(); i++) {
            String string = all_datas.get(i);

            // A marker runs from the first "<" through the end of the first "-->" after it; end + 3
            // takes in all three characters of "-->".
            if (string.contains("<") && string.indexOf("-->", string.indexOf("<")) >= 0) {
                start = string.indexOf("<");
                end = string.indexOf("-->", start);
                LogUtil.e("imgBean","++00++" + start + "++00++" + end + "===00===" +string);
                substring = string.substring(start, end + 3);
                TabBean tabBean = getTabBean(substring);
                ImgBean imgBean = getImgBean(substring);
                // A marker matching both a table and an image counts as a table, so each position
                // lands in at most one list.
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

    /** The marker of a row: from its first "<" through the first "-->" after it. */
    private String getKey(String s) {
        // Only valid on rows that passed initData's marker test; without a "<" or a later "-->",
        // the substring call throws.
        int st = s.indexOf("<");
        return s.substring(st, s.indexOf("-->", st) + 3);
    }

    /**
     * Returns the first table whose ref equals the marker exactly, or null if none does.
     */
    private TabBean getTabBean(String substring) {
        for (TabBean tabBean : tab) {
            if (TextUtils.equals(substring, tabBean.getRef())) {
                return tabBean;
            }
        }
        return null;
    }

    /**
     * Same exact-match lookup over the image entries, compared by imgkey.
     */
    private ImgBean getImgBean(String substring) {
       for(ImgBean imgBean : img){
           if (TextUtils.equals(substring, imgBean.getImgkey())) {
               return imgBean;
           }
       }
       return null;
    }
    //得到当前视图类型
    @Override
    public int getItemViewType(int position) {
        //有小图时一律按文本加载
        for (int i = 0; i<index_small_img.size(); i++) {
                return TEXT_VIEW;

        }
        // initData puts a position in at most one of the two lists, so checking images before
        // tables does not change the result.
        for (int i = 0; i<index_img.size(); i++) {
            if (index_img.get(i) == position) {
                return IMAGE_VIEW;
            }
        }
        for (int i =0; i<index_tab.size(); i++) {
            if (index_tab.get(i) == position) {
                return TAB_VIEW;
            }
        }
        return TEXT_VIEW;
    }

    /**
     * Row kinds returned by getItemViewType and switched on in getView.
     */
    private static final int TAB_VIEW = 0;
    private static final int TEXT_VIEW = 1;
    private static final int IMAGE_VIEW = 2;
    private ArrayList<Integer> index_tab = new ArrayList<>();
    private ArrayList<Integer> index_img = new ArrayList<>();
    private ArrayList<Integer> index_small_img = new ArrayList<>();
    /**
     * Table for the row being built; the TAB_VIEW search sets it before it is read.
     */
    private TabBean tabBean;
    private ImageView iv_content;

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
    /**
     * Shorthands for the layout sizes used when adding cells and table rows.
     */
    private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    private final int MP = LinearLayout.LayoutParams.MATCH_PARENT;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //通过当前索引得到视图的类型，再给予判断加载

        int type = this.getItemViewType(position);
        // Each case inflates a new view and ignores convertView, so no row inherits state from an
        // earlier one.
        switch (type) {
            /**加载表格*/
            case TAB_VIEW:
                convertView = View.inflate(mContext, R.layout.item_tab_view, null);
                table1 = (TableLayout) convertView.findViewById(R.id.table1);
                //找到当前条目对应的表格数据
                for (int i = 0; i<index_tab.size(); i++) {
                    if (index_tab.get(i) == position) {
                        tabBean = getTabBean(getKey(all_datas.get(position)));
                        break;
                    }
                }
                //取值
                if (!TextUtils.isEmpty(tabBean.getXy())) {
                    //split[0] 列  split[1] 行
                    String[] split = tabBean.getXy().split("\\*");
                    LogUtil.e("split0", split[0]);
                    LogUtil.e("split1", split[1]);
                    // xy must be two integers separated by "*". For example, "3*2" gives s0 = 3
                    // columns and s1 = 2 rows. Spaces are trimmed, but a missing "*" or a
                    // non-numeric part throws.
                    int s0 = Integer.parseInt(split[0].trim());
                    int s1 = Integer.parseInt(split[1].trim());
                    LogUtil.e("sssssssssss", s0 + ("s1==") + s1);
                    for(int i = 0; i<s1 ; i++){//遍历表格的行

                        TableRow tableRow = new TableRow(mContext);
                        //当前行的所有数据
                        List<String> strings = tabBean.getInfo().get(i);
                        for(int j = 0; j<s0; j++){//表格的列
                            //每列要添加的数据
                            if (j < strings.size()) {
                                if (strings.get(j).contains("</p>")) {
                                    // Both tags are removed: "<p>5</p>" becomes "<p>5<p>" and then
                                    // "5".
                                    String replace = strings.get(j).replace("</p>", "<p>");
                                     String replace1 = replace.replace("<p>", "");
                                    LogUtil.e("replace1=" + j, replace1);
                                    tv = new TextView(mContext);
                                    tv.setText(replace1);
                                } else {
                                     tv = new TextView(mContext);
                                    tv.setText(strings.get(j));
                                }
                                //水平居中
                                tv.setGravity(Gravity.CENTER);
                                tv.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()),0,0,0);
                                // Width 0 with weight 1 gives every cell in the row an equal share
                                // of the row's width.
                                tv.setLayoutParams(new TableRow.LayoutParams(0,WC, 1));
                                tableRow.addView(tv);
                                tableRow.setBackgroundResource(R.drawable.tv_form_shape);
                                //水平垂直居中
                                tableRow.setGravity(Gravity.CENTER);
                            }
                        }
                        table1.addView(tableRow, new TableLayout.LayoutParams(
                                MP, WC, 1));
                    }
                    // The last row gets 12 dp on three sides and 40 dp below.
                    if (position == getCount()-1) {
                        //添加下边距
                        convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                    }
                }
                break;

            /**加载文本*/
            case TEXT_VIEW:
             convertView = View.inflate(mContext, R.layout.item_text_view, null);
                tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                // getTextSize is in pixels and font_up_size is added as-is. The row is freshly
                // inflated each time, so the increase applies once rather than adding up.
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv_content.getTextSize()+font_up_size);
                    tv_content.setText("        " + all_datas.get(position));
                // Only the last row gets 40 dp of bottom padding; its other paddings are kept from
                // the layout.
                if (position == getCount()-1) {
                    //添加下边距
                    tv_content.setPadding(tv_content.getPaddingLeft(), tv_content.getPaddingTop(), tv_content.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }

                break;

            /**加载图片*/
            case IMAGE_VIEW:
             convertView = View.inflate(mContext, R.layout.item_image_view, null);
                iv_spannable = (ImageView) convertView.findViewById(R.id.iv_spannable);
                for (int i = 0; i < index_img.size(); i++) {
                    if (index_img.get(i) == position) {
                        // index_img holds only positions whose marker matched an image key, so
                        // imgBean is found here.
                        final ImgBean imgBean = getImgBean(getKey(all_datas.get(position)));
                        // As with tables, the image entry is the one whose key matches this row's
                        // marker; an empty src leaves the row with no image loaded.
                        if (!TextUtils.isEmpty(imgBean.getSrc())) {
                            // The target writes only to the views of the row it was built for, so
                            // a load that finishes late still acts on its own row.
                            final View rowView = convertView;
                            final ImageView rowImage = iv_spannable;
                            SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                    //过小的图片不显示
                                    if (resource.getWidth() < 50 && resource.getHeight() < 50) {
                                        rowView.setVisibility(View.GONE);
                                    } else {
                                        Drawable drawable = new BitmapDrawable(resource);
                                        rowView.setVisibility(View.VISIBLE);
                                        rowImage.setImageDrawable(drawable);
                                        rowImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The tap opens ImageViewSmoothActivity with the
                                                // image address as the "src" extra.
                                                Intent intent = new Intent(mContext, ImageViewSmoothActivity.class);
                                                intent.putExtra("src", imgBean.getSrc());
                                                mContext.startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            };
                            // mContext must be an Activity for this cast. The request itself uses
                            // the application context, so it follows the application's lifecycle
                            // rather than this screen's.
                            Glide.with(((Activity)mContext).getApplicationContext())
                                    .load(imgBean.getSrc())
                                    .asBitmap()
                                    .into(simpleTarget);
                        }
                        break;
                    }
                }
                // Same last-row padding as tables: 12 dp on three sides and 40 dp below.
                if (position == getCount()-1) {
                    //添加下边距
                    convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }

                break;
            default:
                break;
        }

        return convertView;
    }
    /**
     * Extra text size in pixels added to text rows; it is 0 until setFontSizeUP is called.
     */
    private float font_up_size;
    /**
     * Does not redraw, so only text rows built after this call use the new size.
     */
    public void setFontSizeUP(float sp) {
        this.font_up_size = sp;

    }

}
