/*
 * Shows one true/false question as a page of a ViewPager: a title, an optional material block that
 * can be opened and closed, and two answer buttons. loadData reads the question fields, and
 * filterData splits the title and material HTML into paragraph segments. setTitleData and
 * setMaterialData then join those segments into spannable text, and Glide loads each image whose
 * key matches a segment, replacing that segment with a clickable image span. Answers are stored in
 * a map shared with the caller, under a key built from paper id, model, question id and current
 * number. lazyLoad restores the button icons from that map when the page is first prepared and
 * again whenever it becomes visible.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.DataBean;
import com.pelvavex.yidongzixishi.bean.DataOutBean;
import com.pelvavex.yidongzixishi.bean.ExampaperImgBean;
import com.pelvavex.yidongzixishi.customview.ClickSpan;
import com.pelvavex.yidongzixishi.customview.MTextView;
import com.pelvavex.yidongzixishi.event.SubmitEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This fragment's constructor takes arguments, so this annotation silences lint's check that
 * fragments use only a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class OpinionFragment extends BaseFragment {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.ll_choice_right)
    LinearLayout llChoiceRight;
    @BindView(R.id.ll_choice_error)
    LinearLayout llChoiceError;

    /**
     * The question shown on this page; its getters supply the answer key parts, title, material
     * and type name.
     */
    private DataBean dataBean;
    /**
     * The whole paper; it supplies the question count used to detect the last page and the image
     * table used for key lookups.
     */
    private DataOutBean data;
    private ViewPager viewpager;
    private int position;
    /**
     * The same map object the caller passed in, so answers written here are visible to the caller;
     * values are "1" for right and "2" for wrong.
     */
    private HashMap<String, String> hash_select_answers;
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    private String title_str;
    private String exampaper_material;
    private String exampaper_material_img;
    private int materialWidth;
    private List<ExampaperImgBean> exampaper_img;
    private boolean isOpenMaterial;
    /**
     * Filled once by filterData; an empty list is what tells filterData to build it.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    /**
     * Mutated from Glide callbacks as each material image arrives, then pushed to tvMaterial once
     * all have arrived.
     */
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * Counts material images loaded so far; the full spannable is shown only when this equals the
     * number of queued images.
     */
    private int material_image_count = 0;
    private SpannableStringBuilder titleSpannableStringBuilder;
    private int title_image_count;
    /**
     * Set only after filterData has run, so setUserVisibleHint does not call lazyLoad before the
     * key fields are read.
     */
    private boolean isPrepare = false;
    private int dataSize;

    public OpinionFragment(DataBean dataBean, DataOutBean data, ViewPager viewpager, HashMap<String, String> hash_select_answers, int position) {
        this.dataBean = dataBean;
        this.data = data;
        this.viewpager = viewpager;
        this.hash_select_answers = hash_select_answers;
        this.position = position;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = View.inflate(mActivity, R.layout.fragment_opinion, null);
        return view;
    }

    @Override
    public void loadData() {
        // These four values joined with "_" form the key for this question in hash_select_answers.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        // materialWidth is the screen width minus 48dp. It is the target width for scaling images,
        // and it is used in the scaling when the image is wider than 300 px.
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The material body starts hidden, which matches isOpenMaterial starting as false for the
        // toggle in onClick().
        llMaterialContent.setVisibility(View.GONE);
        // Used by the answer clicks to tell whether this page is the last one.
        dataSize = data.getData().size();
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The material header and its divider appear only if there is material text or a material
        // image.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);
        }
        // filterData must run first: it sets the exampaper_material fields and fills the segment
        // lists that both builders read.
        filterData();
        setTitleData();
        setMaterialData();
    }

    @OnClick({R.id.ll_choice_right, R.id.ll_choice_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_right:  //对
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "1");//1是对
                ivRight.setImageResource(R.drawable.btn_right_sel);
                ivError.setImageResource(R.drawable.btn_wrong);
                // With dataSize 10, positions 0 to 8 advance the pager, and position 9 posts a
                // SubmitEvent instead.
                if (position != dataSize - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {//如果是最后一题
                    EventBus.getDefault().post(new SubmitEvent(true));
                }
                break;
            case R.id.ll_choice_error:   //错
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "2");//2是错
                ivRight.setImageResource(R.drawable.btn_right);
                ivError.setImageResource(R.drawable.btn_wrong_sel);
                if (position != dataSize - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {//如果是最后一题
                    EventBus.getDefault().post(new SubmitEvent(true));
                }
                break;
        }
    }

    private void setMaterialData() {
        StringBuffer builder = new StringBuffer();
        // count is the character offset in builder where the current segment starts, so image
        // spans can be placed later.
        int count = 0;
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                builder.append(material_str);
                // A segment is treated as an image only if it contains "<" and "-->" and also
                // exactly equals an imgkey in exampaper_img; otherwise it stays as plain text.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        // Each entry is a string triple of start offset, length and image URL; for
                        // example, after a 5-character segment, a 12-character key gives start 5
                        // and length 12.
                        span_image_materials.add("" + count);
                        span_image_materials.add(material_str.length() + "");
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                count = count + material_str.length();
            }
            // With no images the text is final now; with images, plain setText shows the raw text
            // until every image span is ready.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(builder.toString());
            } else {
                tvMaterial.setText(builder.toString());
            }
            if (arrayLists_material.size() > 0) {
                spannableStringBuilder = new SpannableStringBuilder(builder);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);
                    // One Glide target per image, each holding its own span range in its callback.
                    SimpleTarget simpleTarget3 = setTarget3(start_position, span_image_length, image_src, arrayLists_material);
                    setMaterialSpanna(image_src, simpleTarget3);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget simpleTarget3) {
        // Requests are tied to this fragment's lifecycle through Glide.with(this).
        Glide.with(this).load(src).asBitmap().into(simpleTarget3);
    }

    private SimpleTarget setTarget3(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target3 = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                // scaleNum is passed as 0 but is recalculated inside setDrawableBound for wide
                // images.
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The image span covers the key text, so the key is drawn as the image.
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The click span shares the image's range; LinkMovementMethod is what lets the
                // TextView deliver taps to it.
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, (start_position + span_image_length), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());
                material_image_count++;
                int size = arrayLists_material.size();
                // The spannable is pushed to the view only after the last image arrives; if any
                // image never loads, the plain text stays.
                if (size == material_image_count) {
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return target3;
    }

    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer builder = new StringBuffer();
            String exampaper_typename = dataBean.getExampaper_typename();
            // The title starts with the type name in brackets and two spaces, so segment offsets
            // begin after this prefix.
            builder.append("[" + exampaper_typename + "]  ");
            int count = builder.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                builder.append(title_str);
                //说明存在图片
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(count + "");
                        span_image_titles.add(title_str.length() + "");
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                count = count + title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(builder);
            // For the type name "判断", the prefix "[判断]  " has length 6, and the colour span covers
            // 0 to 4, which is exactly the bracketed name.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Without images the title is set immediately; with images nothing is set here and the
            // title appears when the last image loads.
            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            }
            if (arrayLists_title.size() > 0) {
                for (int i = 0; i < arrayLists_title.size(); i++) {
                    ArrayList<String> titles_image = arrayLists_title.get(i);
                    String start_position_string = titles_image.get(0);
                    int start_position = Integer.parseInt(start_position_string);
                    String span_image_length_string = titles_image.get(1);
                    int span_image_length = Integer.parseInt(span_image_length_string);
                    String image_src = titles_image.get(2);
                    SimpleTarget simpleTarget = setTarget(start_position, span_image_length, image_src, arrayLists_title, tvQuestionTitle);
                    setTitleSpanna(image_src, simpleTarget);
                }
            }
        }
    }

    /**
     * Works like setTarget3, but on the title builder and its counter, and it redraws with
     * postInvalidate.
     */
    private SimpleTarget setTarget(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_title, MTextView tvQuestionTitle) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                Drawable drawable = new BitmapDrawable(resource);
                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, (start_position + span_image_length), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvQuestionTitle.setMovementMethod(LinkMovementMethod.getInstance());
                title_image_count++;
                int size = arrayLists_title.size();
                if (size == title_image_count) {
                    tvQuestionTitle.setMText(titleSpannableStringBuilder);
                    tvQuestionTitle.postInvalidate();
                }
            }
        };
        return target;
    }

    private void setTitleSpanna(String imgSrc, SimpleTarget simpleTarget) {
        // Unlike the material loads, these use the application context, so Glide does not tie them
        // to the fragment's lifecycle; a placeholder drawable is given.
        Glide.with(mActivity.getApplicationContext()).load(imgSrc).asBitmap().placeholder(R.drawable.chenggong).into(simpleTarget);
    }

    /**
     * Does a linear scan with exact string equality on imgkey, and returns null when there is no
     * match.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        Iterator<ExampaperImgBean> iterator = exampaper_img.iterator();
        while (iterator.hasNext()) {
            ExampaperImgBean bean = iterator.next();
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight) {
        // Images under 300 px wide are drawn three times larger in both directions; for example,
        // 100x40 becomes 300x120.
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            //此处动态设置图片的大小
            int divideWidth = 0;
            if (resourceWidth > materialWidth) {
                // The division is done in floating point, so wide images are shrunk to
                // materialWidth. For example, a 1000 px image with materialWidth 680 gives a
                // scaleNum of 0.68.
                scaleNum = (float) materialWidth / resourceWidth;
            } else {
                // When the image is narrower, scaleNum is the whole-number multiple that fits. The
                // remainder is then added to the width only, so the width ends up at exactly
                // materialWidth. For example, 400 and 1032 give scaleNum 2 and a remainder of 232,
                // so the width is 1032. The height is scaled by the same ratio as the width, so
                // the aspect ratio is kept.
                scaleNum = materialWidth / resourceWidth;
                divideWidth = materialWidth % resourceWidth;
            }
            int boundWidth = (int) (resourceWidth * scaleNum) + divideWidth;
            // The height is multiplied in long before dividing, so large sizes cannot overflow
            // int; for example, 1000x500 with materialWidth 680 gives 680x340.
            drawable.setBounds(0, 0, boundWidth, (int) ((long) resourceHeight * boundWidth / resourceWidth));
        }
    }

    private void filterData() {
        // This must be set before the builders run, because getImageBean iterates over it.
        exampaper_img = data.getExampaper_img();
        // The emptiness guard keeps a second loadData call from appending the same segments again.
        if (all_title_datas.size() == 0) {
            String exampaper_title = TextUtils.isEmpty(dataBean.getExampaper_title()) ? "" : dataBean.getExampaper_title();
            // Title text is split on paragraph tags, turning "</p>" into "<p>" first so both open
            // and close tags act as one separator. Empty pieces between adjacent tags are dropped,
            // so "<p>a</p><p>b</p>" gives the two segments "a" and "b". A null title is treated
            // as empty.
            String[] title_datas = exampaper_title.replace("</p>", "<p>").split("<p>");
            for (int i = 0; i < title_datas.length; i++) {
                String title_data = title_datas[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }

            // The title image string is added as the final title segment; if it contains "</p>",
            // only the piece before the first paragraph tag is kept.
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                if (exampaper_titleimg.contains("</p>")) {
                    String[] split = exampaper_titleimg.replace("</p>", "<p>").split("<p>");
                    all_title_datas.add(split[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }
        // Material follows the same splitting rules as the title, and also sets the two material
        // fields that setMaterialData checks.
        if (all_material_datas.size() == 0) {
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_img = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                // For example, "<p>x</p><p>y</p>" becomes the segments "x" and "y", because empty
                // pieces are skipped below.
                String[] materials = exampaper_material.replace("</p>", "<p>").split("<p>");
                for (int i = 0; i < materials.length; i++) {
                    String material = materials[i];
                    if (!TextUtils.isEmpty(material))
                        all_material_datas.add(material);
                }
            }
            if (!TextUtils.isEmpty(exampaper_material_img)) {
                if (exampaper_material_img.contains("</p>")) {
                    String[] split = exampaper_material_img.replace("</p>", "<p>").split("<p>");
                    all_material_datas.add(split[0]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }
        // This restores the icons once the key fields exist; isPrepare is then set so later
        // visibility changes can do the same.
        lazyLoad();
        isPrepare = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-syncs the icons from the shared map when the user pages back, since another page's
        // clicks do not touch this one's views.
        if (isVisibleToUser && isPrepare) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // A missing or empty value means this question has not been answered yet.
        String pre_answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        if (!TextUtils.isEmpty(pre_answer)) {
            // When "1" is stored, only the right icon is changed; the wrong icon keeps whatever
            // image it already had.
            if (TextUtils.equals(pre_answer, "1")) {//选择了对
                ivRight.setImageResource(R.drawable.btn_right_sel);
            } else {//选择了错
                ivError.setImageResource(R.drawable.btn_wrong_sel);
            }
        } else {//没有选择
            ivRight.setImageResource(R.drawable.zhengquexuanxiang);
            ivError.setImageResource(R.drawable.btn_wrong);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the image counters so a rebuilt view counts its image loads from zero again.
        material_image_count = 0;
        title_image_count = 0;
    }

    @OnClick(R.id.rl_material)
    public void onClick() {
        // Toggles the material body and switches the label and icon between their open and closed
        // states.
        if (!isOpenMaterial) {
            isOpenMaterial = true;
            tvOpenCloseMaterial.setText("收起材料");
            ivMaterial.setImageResource(R.drawable.shouqicailiao);
            llMaterialContent.setVisibility(View.VISIBLE);

        } else {
            isOpenMaterial = false;
            tvOpenCloseMaterial.setText("打开材料");
            ivMaterial.setImageResource(R.drawable.dakaicailiao);
            llMaterialContent.setVisibility(View.GONE);
        }
    }
}
