/*
 * Turns one study-detail record into list rows: the info markup is cut at paragraph tags into
 * trimmed rows, and rows whose "<...-->" marker equals a tab ref or an image key are flagged as
 * table or image rows. The constructor does all parsing, so the row set is fixed once built;
 * getCount and getItemViewType then read all_datas and the two index lists. getView builds a new
 * view for every call by type: a grid from the tab's size and cells, a Glide-loaded picture that
 * opens ImageViewSmoothActivity on tap, or indented text enlarged by setFontSizeUP.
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
import com.pelvavex.yidongzixishi.bean.BeiKaoDetailDataBean;
import com.pelvavex.yidongzixishi.bean.ImgBean;
import com.pelvavex.yidongzixishi.bean.TabBean;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BeiKaoDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Raw paragraph markup for all rows; it is cut apart only once, in the constructor.
     */
    private final String info;
    private final List<ImgBean> img;
    private final List<TabBean> tab;
    /**
     * Working views of the row built most recently; each getView call overwrites them, so they
     * only reflect the last row built.
     */
    private TableLayout table1;
    private TextView tv;
    /**
     * getItemViewType returns one of these; getView inflates a new layout for every row whatever
     * convertView holds, so rows of different types never share a recycled view.
     */
    private static final int TAB_VIEW = 0;
    private static final int TEXT_VIEW = 1;
    private static final int IMAGE_VIEW = 2;
    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
    private TextView tv_content;
    /**
     * One entry per list row, in order; a list position is an index into this list and matches the
     * positions stored in index_tab and index_img.
     */
    private ArrayList<String> all_datas;
    /**
     * Row positions whose marker matched a tab ref (index_tab) or an image key (index_img);
     * initData fills them once and a row lands in at most one of them.
     */
    private ArrayList<Integer> index_tab = new ArrayList<>();
    private ArrayList<Integer> index_img = new ArrayList<>();
    private ArrayList<Integer> index_small_img = new ArrayList<>();
    private ImageView iv_content;
    private ImageView iv_spannable;
    /**
     * Set in the table branch of getView and kept between calls; it belongs to the current row
     * only because that row's position is in index_tab.
     */
    private TabBean tabBean;
    private boolean isReload;

    /**
     * Parses right away, so info must be non-null, and img and tab must be non-null whenever a row
     * has a marker, because both are searched then.
     */
    public BeiKaoDetailAdapter(Context mContext, BeiKaoDetailDataBean beiKaoDetailDataBean) {
        this.mContext = mContext;
        this.info = beiKaoDetailDataBean.getInfo();
        this.img = beiKaoDetailDataBean.getImg();
        this.tab = beiKaoDetailDataBean.getTab();
        this.all_datas = new ArrayList<>();
        initData(this.info);
    }

    private int num;
    /**
     * Scratch values of initData's last marker slice; only initData reads them.
     */
    private int start;
    private int end;
    private String substring;

    /**
     * Cuts materials into rows, then records row indexes for tables and images; a row whose marker
     * matches neither keeps its raw text and shows as text.
     */
    private void initData(String materials) {

        // Example: "<p>Intro</p><p><!--a--></p>" becomes "<p>Intro<p><p><!--a--><p>", which splits
        // to "", "Intro", "", "<!--a-->"; String.split drops trailing empty pieces.
        String[] data = materials.replace("</p>", "<p>").split("<p>");
        for (int i = 0; i < data.length; i++) {
            String s = data[i];
            // Empty pieces from leading or adjacent tags are skipped, so the example keeps two
            // rows, "Intro" at 0 and "<!--a-->" at 1. isEmpty runs before trim, so a piece of only
            // spaces still becomes an empty row.
            if (!TextUtils.isEmpty(s)) {
                all_datas.add(s.trim());
            }
        }
        Log.e("TAGmaterial", "=====all_datas==choice=====" + all_datas);

        //获取img图片以及tab表格
        for (int i = 0; i < all_datas.size(); i++) {
            String str = all_datas.get(i);
            // A row counts as a marker only when it holds "<" and a "-->" after it; the slice taken
            // runs from the first "<" through the closing "-->", so its three characters are kept
            // to match the stored ref or key exactly.
            if (str.contains("<") && str.indexOf("-->", str.indexOf("<")) >= 0) {
                start = str.indexOf("<");
                end = str.indexOf("-->", start);
                LogUtil.e("imgBean", "++00++" + start + "++00++" + end + "===00===" + str);
                substring = str.substring(start, end + 3);
                // Both lists are searched, and a tab match takes precedence over an image match
                // for the same marker.
                TabBean tabBean = getTabBean(substring);
                ImgBean imgBean = getImgBean(substring);
                if (tabBean != null) {
                    index_tab.add(i);
                } else if (imgBean != null) {
                    index_img.add(i);
                }
            }
        }
        LogUtil.e("index_img", "" + index_img.size());
        LogUtil.e("index_tab", "" + index_tab.size());
    }

    /** The marker of a row: from its first "<" through the first "-->" after it. */
    private String getKey(String s) {
        // Called only for rows in index_tab or index_img, which initData has already shown to
        // contain both "<" and "-->".
        int st = s.indexOf("<");
        return s.substring(st, s.indexOf("-->", st) + 3);
    }

    /**
     * Linear search returning the first tab whose ref equals the marker exactly, or null when none
     * does.
     */
    private TabBean getTabBean(String substring) {
        for (TabBean tabBeans : tab) {
            if (TextUtils.equals(substring, tabBeans.getRef())) {
                return tabBeans;
            }
        }
        return null;
    }

    /**
     * Same search over image keys; if keys repeat, the first equal one wins.
     */
    private ImgBean getImgBean(String substring) {
        for (ImgBean imgBeans : img) {
            if (TextUtils.equals(substring, imgBeans.getImgkey())) {
                return imgBeans;
            }
        }
        return null;
    }

    /**
     * Checks image positions, then table positions, and falls back to text; with index_img holding
     * [1], position 1 gives IMAGE_VIEW and position 0 gives TEXT_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        int num = 0;
        // 有小图时全部按文本显示
        for (int i = num; i < index_small_img.size(); i++) {

            return TEXT_VIEW;
        }
        for (int j = 0; j < index_img.size(); j++) {
            if (index_img.get(j) == position) {
                return IMAGE_VIEW;
            }
        }
        for (int j = 0; j < index_tab.size(); j++) {
            if (index_tab.get(j) == position) {
                return TAB_VIEW;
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

    /**
     * Builds each row from scratch by its type; the convertView passed in is replaced in every
     * branch.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case TAB_VIEW:
                convertView = View.inflate(mContext, R.layout.item_tab_view, null);
                table1 = (TableLayout) (convertView.findViewById(R.id.table1));
                // Each table row is paired with the tab whose ref matches its marker, as in
                // initData.
                for (int i = 0; i < index_tab.size(); i++) {
                    if (index_tab.get(i) == position) {
                        tabBean = getTabBean(getKey(all_datas.get(position)));
                        break;
                    }
                }
                // xy holds the size as "columns*rows", split on a literal asterisk; "3*2" gives s0
                // = 3 cells per row and s1 = 2 rows. With an empty xy no row is added and the
                // last-row padding below is skipped.
                if (!TextUtils.isEmpty(tabBean.getXy())) {
                    String[] split = tabBean.getXy().split("\\*");
                    LogUtil.e("split0", split[0]);
                    LogUtil.e("split1", split[1]);

                    int s0 = Integer.parseInt(split[0].trim());
                    int s1 = Integer.parseInt(split[1].trim());
                    LogUtil.e("sssssssssss", s0 + "s1==" + s1);
                    // Reads info list j for table row j, so info must hold at least s1 lists.
                    for (int j = 0; j < s1; j++) {
                        TableRow tableRow = new TableRow(mContext);
                        List<String> strings = tabBean.getInfo().get(j);
                        for (int k = 0; k < s0; k++) {
                            // Cells past a row's list length are skipped; the cells that remain
                            // share the row width equally, each with zero width and weight 1.
                            if (k < strings.size()) {
                                // When a cell holds "</p>", both "<p>" and "</p>" are removed from
                                // it.
                                if (strings.get(k).contains("</p>")) {
                                    String replace = strings.get(k).replace("</p>", "<p>");
                                    String replace1 = replace.replace("<p>", "");
                                    LogUtil.e("replace1=" + k, "" + replace1);

                                    tv = new TextView(mContext);
                                    tv.setText(replace1);
                                } else {
                                    tv = new TextView(mContext);
                                    tv.setText(strings.get(k));
                                }
                                tv.setGravity(Gravity.CENTER);
                                tv.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()), 0, 0, 0);
                                tv.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                                tableRow.addView(tv);
                                tableRow.setBackgroundResource(R.drawable.tv_form_shape);
                                tableRow.setGravity(Gravity.CENTER);
                            }
                        }
                        //表格
                        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                        table1.addView(tableRow, layoutParams);
                    }
                    // Only the last row gets 12dp on three sides and 40dp at the bottom, so the
                    // list ends with space below it.
                    if (position == (getCount() - 1)) {
                        convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                    }
                }

                break;
            case TEXT_VIEW:
                convertView = View.inflate(mContext, R.layout.item_text_view, null);
                tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                // font_up_size is added in pixels on top of the layout's size, so 0 leaves the
                // layout size unchanged.
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv_content.getTextSize() + font_up_size);
                // Eight spaces indent the paragraph's first line.
                tv_content.setText("        " + all_datas.get(position));
                // Only the bottom padding changes here; the layout's other paddings are kept.
                if (position == (getCount() - 1)) {
                    tv_content.setPadding(tv_content.getPaddingLeft(), tv_content.getPaddingTop(), tv_content.getPaddingRight()
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }
                break;
            case IMAGE_VIEW:
                convertView = View.inflate(mContext, R.layout.item_image_view, null);
                iv_spannable = (ImageView) convertView.findViewById(R.id.iv_spannable);
                // Each image row is paired with the image whose key matches its marker, as in
                // initData.
                for (int i = 0; i < index_img.size(); i++) {
                    if (index_img.get(i) == position) {
                        final ImgBean imgBean = getImgBean(getKey(all_datas.get(position)));
                        // A row whose image has an empty src starts no load and keeps the inflated
                        // layout as it is.
                        if (!TextUtils.isEmpty(imgBean.getSrc())) {
                            // The row's own views are captured, so a load that finishes late
                            // writes to its own row.
                            final View rowView = convertView;
                            final ImageView rowImage = iv_spannable;
                            // mContext must be an Activity or this cast throws; Glide gets the
                            // application context, so the load is not bound to the activity's
                            // lifecycle.
                            Glide.with(((Activity) mContext).getApplicationContext()).load(imgBean.getSrc())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                                            // Pictures under 50 pixels on both sides hide the
                                            // whole row: 40×30 is hidden, while 40×60 is shown
                                            // because its height reaches 50.
                                            if ((resource.getWidth()) < 50 && resource.getHeight() < 50) {
                                                rowView.setVisibility(View.GONE);
                                            } else {
                                                Drawable drawable = new BitmapDrawable(resource);
                                                rowView.setVisibility(View.VISIBLE);
                                                rowImage.setImageDrawable(drawable);
                                                // A tap passes the same src to
                                                // ImageViewSmoothActivity under the extra "src".
                                                rowImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, ImageViewSmoothActivity.class);
                                                        intent.putExtra("src", imgBean.getSrc());
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            }
                                        }
                                    });
                            // Leaves the search loop once a load has been started for this row.
                            break;
                        }
                    }
                }

                if (position == (getCount() - 1)) {
                    convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics()));
                }
                break;
        }

        return convertView;

    }

    /**
     * Extra text size in pixels for text rows; it is 0 until setFontSizeUP is called.
     */
    private float font_up_size;

    /**
     * Read only while getView builds text rows, so rows already on screen keep their size until
     * the list rebuilds them.
     */
    public void setFontSizeUP(float textSize) {
        this.font_up_size = textSize;
    }
}
