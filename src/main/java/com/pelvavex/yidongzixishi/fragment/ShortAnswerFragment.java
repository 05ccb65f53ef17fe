/*
 * Shows one short-answer question and records the learner's typed answer. loadData reads the
 * question fields from the DataBean and has filterData split the title and material HTML into
 * segments. setTitleData and setMaterialData then build spanned text, and any segment naming a
 * known image is swapped for a Glide-loaded ImageSpan. The answer lives in the hash_select_answers
 * map passed to the constructor, keyed by paper id, model, question id and current number. It is
 * written on each edit, when the page is hidden and on a ShortAnswerEvent, and lazyLoad reads it
 * back; loadData registers with EventBus and onDetach unregisters.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.pelvavex.yidongzixishi.event.ShortAnswerEvent;
import com.pelvavex.yidongzixishi.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for one short-answer question: renders the title and optional material with inline
 * images and keeps the typed answer in the shared hash_select_answers map under
 * partId_model_questionid_currentnum. The non-default constructor is why the ValidFragment lint is
 * suppressed; DailyPracticeActivity keeps no state of its pages, so the system never re-creates one.
 */
@SuppressLint("ValidFragment")
public class ShortAnswerFragment extends BaseFragment {


    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Whether the material panel is expanded; it starts false, matching the GONE state set in
     * loadData, and only onClick flips it.
     */
    private boolean isOpenMaterial;
    private String title_str;
    /**
     * Assigned by filterData only inside its empty-list guard; setMaterialData tests these to
     * decide whether there is any material to build.
     */
    private String exampaper_material;
    private String exampaper_material_img;
    private DataBean dataBean;
    private DataOutBean data;
    private List<ExampaperImgBean> exampaper_img;
    private HashMap<String, String> hash_select_answers;
    /**
     * Material text with image spans; created in setMaterialData and mutated by each material
     * image target until every one has arrived.
     */
    private SpannableStringBuilder spannableStringBuilder;
    private String partId;
    private String model;
    private String questionid;
    private String currentnum;
    /**
     * Screen width minus 48dp in pixels, the widest an inline image is drawn; e.g. 1080px at
     * density 3 gives 1080 - 144 = 936.
     */
    private int materialWidth;
    /**
     * Title and material segments in display order; each is either plain text or an image key
     * looked up in exampaper_img.
     */
    private ArrayList<String> all_title_datas = new ArrayList<>();
    private ArrayList<String> all_material_datas = new ArrayList<>();
    private SpannableStringBuilder titleSpannableStringBuilder;

    /**
     * The map is held by reference, so answers written here are visible to whoever passed it in.
     */
    public ShortAnswerFragment(DataBean dataBean, DataOutBean data, HashMap<String, String> hash_select_answers) {
        this.dataBean = dataBean;
        this.data = data;
        this.hash_select_answers = hash_select_answers;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = View.inflate(mActivity, R.layout.fragment_short_answer, null);
        return view;
    }

    /**
     * Count image targets that have finished; when a count equals its segment list size the full
     * spanned text is pushed to the view. loadData and onDestroy reset them so a reload counts
     * from zero.
     */
    private int material_image_count = 0;
    private int title_image_count;
    /**
     * Set after the first filterData, so setUserVisibleHint does not touch etDescribe or the key
     * fields before loadData has run.
     */
    private boolean isPrepare = false;
    private boolean isClick = false;

    @Override
    public void loadData() {
        // Guarded because loadData can run again on the same instance, and EventBus rejects
        // registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        material_image_count = 0;
        title_image_count = 0;
        // These four values form the answer key and must be set before filterData, whose lazyLoad
        // reads the stored answer with them.
        partId = dataBean.getExampaper_paperid();
        model = dataBean.getExampaper_model();
        questionid = dataBean.getExampaper_questionid();
        currentnum = dataBean.getExampaper_currentnum();
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int metricWidth = metric.widthPixels;
        materialWidth = (int) (metricWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // Material starts collapsed on every load.
        llMaterialContent.setVisibility(View.GONE);
        String exampaper_material = dataBean.getExampaper_material();
        String exampaper_material_img = dataBean.getExampaper_material_img();
        // The material header and its divider show only when the question has material text or a
        // material image.
        if (TextUtils.isEmpty(exampaper_material) && TextUtils.isEmpty(exampaper_material_img)) {
            rlMaterial.setVisibility(View.GONE);
            viewMaterialLine.setVisibility(View.GONE);
        } else {
            rlMaterial.setVisibility(View.VISIBLE);
            viewMaterialLine.setVisibility(View.VISIBLE);

        }

        // Order matters: filterData fills exampaper_img and the segment lists that the two
        // builders read. It also restores the saved answer before saveAnswer attaches the watcher,
        // so on the first load that restore does not write back into the map.
        filterData();
        setTitleData();
        setMaterialData();
        saveAnswer();

    }

    /**
     * Wires the answer box so that every edit stores the filtered text under the question key;
     * touching the title hides the soft keyboard.
     */
    private void saveAnswer() {
        etDescribe.clearFocus();
        etDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etDescribe.setFocusable(true);
                etDescribe.setFocusableInTouchMode(true);
                etDescribe.requestFocus();
            }
        });
        etDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtered on each edit, so a typed newline or tab never reaches the map; e.g.
                // "a:b\nc" is stored as "abc".
                String replace = stringFilter(etDescribe.getText().toString());
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, replace);
            }
        });
        tvQuestionTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager service = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (service != null) {
                    if (mActivity.getCurrentFocus() != null) {
                        service.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the touch unconsumed, so the link movement method still
                // delivers taps to image spans.
                return false;
            }
        });
    }

    /**
     * Joins the material segments into one string and records [start, length, src] for each
     * segment that names a known image. The text is shown at once and images are spliced in as
     * they load.
     */
    private void setMaterialData() {
        StringBuffer material_buffer = new StringBuffer();
        int material_start_position = 0;
        if (!TextUtils.isEmpty(exampaper_material) || !TextUtils.isEmpty(exampaper_material_img)) {
            ArrayList<ArrayList<String>> arrayLists_material = new ArrayList<>();
            for (int i = 0; i < all_material_datas.size(); i++) {
                String material_str = all_material_datas.get(i);
                material_buffer.append(material_str);
                // A segment counts as an image key only if it contains both "<" and "-->" and
                // matches an imgkey exactly; otherwise it stays plain text.
                if (material_str.contains("<") && material_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(material_str);
                    if (imageBean != null) {
                        String src = imageBean.getSrc();
                        ArrayList<String> span_image_materials = new ArrayList<>();
                        // Offsets are stored as strings because they share one ArrayList<String>
                        // with the src, and they are parsed back below; e.g. a segment "ab"
                        // followed by a 20-character key gives start 2, length 20.
                        span_image_materials.add("" + material_start_position);
                        span_image_materials.add("" + material_str.length());
                        span_image_materials.add(src);
                        arrayLists_material.add(span_image_materials);
                    }
                }
                // Advanced for every segment, image or not, so each start equals the summed
                // lengths of the preceding segments in material_buffer.
                material_start_position = material_start_position + material_str.length();
            }
            // Without images the text goes through setMText once; with images the raw text is
            // shown via setText until the last image target replaces it.
            if (arrayLists_material.size() == 0) {
                tvMaterial.setMText(material_buffer.toString());
            } else {
                tvMaterial.setText(material_buffer.toString());
            }
            if (arrayLists_material.size() > 0) {
                // One builder shared by all targets, created before any load starts so no target
                // sees it unset.
                spannableStringBuilder = new SpannableStringBuilder(material_buffer);
                for (int i = 0; i < arrayLists_material.size(); i++) {
                    ArrayList<String> materials = arrayLists_material.get(i);
                    int start_position = Integer.parseInt(materials.get(0));
                    int span_image_length = Integer.parseInt(materials.get(1));
                    String image_src = materials.get(2);
                    SimpleTarget simpleTarget3 = setTarget3(start_position, span_image_length, image_src, arrayLists_material);
                    setMaterialSpanna(image_src, simpleTarget3);
                }
            }
        }
    }

    private void setMaterialSpanna(String src, SimpleTarget simpleTarget3) {
        // Bound to this fragment, so Glide ties the request to the fragment's lifecycle.
        Glide.with(this)
                .load(src)
                .asBitmap()
                .into(simpleTarget3);//到文本中
    }

    /**
     * Builds the Glide target for one material image. It scales the bitmap and covers the key text
     * with an image span plus a ClickSpan for the source, then redraws the material view once all
     * material images have arrived.
     */
    private SimpleTarget setTarget3(int start_position, int span_image_length, String image_src, ArrayList<ArrayList<String>> arrayLists_material) {
        SimpleTarget<Bitmap> target3 = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                float scaleNum = 0;
                //第一步：调用BitmapDrawable(Bitmap b)方法创建一个BitmapDrawable对象
                Drawable drawable = new BitmapDrawable(resource);
                //bitmap.getWidth()获取原始宽度，bitmap.getHeight()获取原始高度

                int resourceWidth = resource.getWidth();
                int resourceHeight = resource.getHeight();
                setDrawableBound(drawable, scaleNum, resourceWidth, resourceHeight);
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);//基线对齐
                // Both spans cover the whole key text, so the key characters are not drawn and a
                // tap anywhere on the image reaches the ClickSpan.
                spannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                spannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what lets the ClickSpan receive taps.
                tvMaterial.setMovementMethod(LinkMovementMethod.getInstance());

                material_image_count++;
                int size = arrayLists_material.size();
                // Images may finish in any order; only the arrival that brings the count up to the
                // list size pushes the builder to the view.
                if (size == material_image_count) {
                    tvMaterial.setMText(spannableStringBuilder);
                    tvMaterial.invalidate();
                }
            }
        };
        return target3;
    }

    /**
     * Same scheme as setMaterialData for the title, with a coloured "[typename]  " prefix placed
     * ahead of the segments.
     */
    private void setTitleData() {
        if (!TextUtils.isEmpty(dataBean.getExampaper_title()) || !TextUtils.isEmpty(dataBean.getExampaper_titleimg())) {
            String exampaper_typename = dataBean.getExampaper_typename();
            ArrayList<ArrayList<String>> arrayLists_title = new ArrayList<>();
            StringBuffer buffer = new StringBuffer();
            buffer.append("[" + exampaper_typename + "]  ");
            // Segment offsets start after the prefix; for typename "简答" the prefix "[简答]  " has
            // length 6, so the first segment begins at 6.
            int title_start_position = buffer.length();
            for (int i = 0; i < all_title_datas.size(); i++) {
                title_str = all_title_datas.get(i);
                buffer.append(title_str);
                if (title_str.contains("<") && title_str.contains("-->")) {
                    ExampaperImgBean imageBean = getImageBean(title_str);
                    if (imageBean != null) {
                        String imageTitleSrc = imageBean.getSrc();
                        ArrayList<String> span_image_titles = new ArrayList<>();
                        span_image_titles.add(title_start_position + "");
                        span_image_titles.add(title_str.length() + "");
                        span_image_titles.add(imageTitleSrc);
                        arrayLists_title.add(span_image_titles);
                    }
                }
                title_start_position = title_start_position + title_str.length();
            }

            titleSpannableStringBuilder = new SpannableStringBuilder(buffer);
            // Colours only the bracketed type name: length + 2 covers both brackets, e.g. 0..4 for
            // "[简答]", leaving the two spaces plain.
            titleSpannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_26bdf8)), 0, exampaper_typename.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            if (arrayLists_title.size() == 0) {
                tvQuestionTitle.setMText(titleSpannableStringBuilder);
            } else {
                tvQuestionTitle.setText(titleSpannableStringBuilder);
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
     * Title counterpart of setTarget3: the view comes in as a parameter, and the redraw uses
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
                ImageSpan imagespan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);//基线对齐
                titleSpannableStringBuilder.setSpan(imagespan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ClickSpan clickSpan = new ClickSpan(mActivity, image_src);
                titleSpannableStringBuilder.setSpan(clickSpan, start_position, start_position + span_image_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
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
        // Uses the application context, so the request is not tied to the fragment's lifecycle; a
        // placeholder shows while it loads.
        Glide.with(mActivity.getApplicationContext())
                .load(imgSrc)
                .asBitmap()
                .placeholder(R.drawable.chenggong)
                .into(simpleTarget);//到文本中

    }

    /**
     * Linear search of exampaper_img for an exact imgkey match. It returns null when none matches,
     * and the caller then leaves the segment as plain text.
     */
    private ExampaperImgBean getImageBean(String image_substring) {
        ExampaperImgBean bean = null;
        Iterator<ExampaperImgBean> iterator = exampaper_img.iterator();
        while (iterator.hasNext()) {
            bean = iterator.next();
            if (bean.getImgkey().equals(image_substring)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Under 300px wide, images are drawn at 3x. Images wider than materialWidth are shrunk to it.
     * Otherwise the scale is an integer ratio. For 400px with materialWidth 936 it gives f = 2 plus
     * 136 remainder, so 936px wide.
     */
    private void setDrawableBound(Drawable drawable, float scaleNum, int resourceWidth, int resourceHeight) {
        if (resourceWidth < 300) {
            drawable.setBounds(0, 0, resourceWidth * 3, resourceHeight * 3);
        } else {
            int divideWidth = 0;
            float f;
            // shrink wide images; otherwise integer ratio and the remainder pads the width up to materialWidth
            if (resourceWidth > materialWidth) {
                // Float division here because f is below 1; e.g. 1872px wide with 936 gives f =
                // 0.5, so 936px.
                f = (float) materialWidth / resourceWidth;
            } else {
                // Integer division, then the remainder widens the image to exactly materialWidth;
                // e.g. 500px gives f = 1 and remainder 436.
                f = materialWidth / resourceWidth;
                divideWidth = materialWidth % resourceWidth;
            }

            // The remainder is added to the width only, so the height keeps the integer ratio;
            // e.g. 400x200 with 936 becomes 936x400.
            drawable.setBounds(0, 0, (int) (resourceWidth * f) + divideWidth, (int) (resourceHeight * f));
        }
    }

    /**
     * Splits title and material HTML on <p>/</p> into non-empty segments and appends the first
     * paragraph of each image field. The lists are filled only while empty, so a second loadData
     * does not duplicate segments. An empty exampaper_title adds no text segments.
     */
    private void filterData() {
        // Read on every call, unlike the guarded lists, so getImageBean always searches the
        // current DataOutBean's images.
        exampaper_img = data.getExampaper_img();
        if (all_title_datas.size() == 0) {
            String exampaper_title = dataBean.getExampaper_title();
            // Turning every </p> into <p> lets one split cut on both tags; empty pieces from
            // adjacent tags are dropped below.
            String[] split_title = TextUtils.isEmpty(exampaper_title) ? new String[0] : exampaper_title.replace("</p>", "<p>").split("<p>");
            for (int i = 0; i < split_title.length; i++) {
                String title_data = split_title[i];
                if (!TextUtils.isEmpty(title_data)) {
                    all_title_datas.add(title_data);
                }
            }
            String exampaper_titleimg = dataBean.getExampaper_titleimg();
            if (!TextUtils.isEmpty(exampaper_titleimg)) {
                if (exampaper_titleimg.contains("</p>")) {
                    String[] split2 = exampaper_titleimg.replace("</p>", "<p>").split("<p>");
                    // Only the first paragraph is kept; e.g. "key</p>" yields "key".
                    all_title_datas.add(split2[0]);
                } else {
                    all_title_datas.add(exampaper_titleimg);
                }
            }
        }

        if (all_material_datas.size() == 0) {
            exampaper_material = dataBean.getExampaper_material();
            exampaper_material_img = dataBean.getExampaper_material_img();
            if (!TextUtils.isEmpty(exampaper_material)) {
                String[] split1 = exampaper_material.replace("</p>", "<p>").split("<p>");
                for (int i = 0; i < split1.length; i++) {
                    String material = split1[i];
                    if (!TextUtils.isEmpty(material)) {
                        all_material_datas.add(material);
                    }
                }
            }
            if (!TextUtils.isEmpty(exampaper_material_img)) {
                if (exampaper_material_img.contains("</p>")) {
                    String[] materialsImg = exampaper_material_img.replace("</p>", "<p>").split("<p>");
                    all_material_datas.add(materialsImg[0]);
                } else {
                    all_material_datas.add(exampaper_material_img);
                }
            }
        }

        // Restores the saved answer before isPrepare is set; on the first load no TextWatcher is
        // attached yet.
        lazyLoad();
        isPrepare = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a later loadData on this instance counts image arrivals from zero.
        material_image_count = 0;
        title_image_count = 0;
    }

    /**
     * Toggles the material panel, swapping the label text and icon to match the new state.
     */
    @OnClick({R.id.ll_open_close_material})
    public void onClick() {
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

    /**
     * Pager visibility drives the sync: becoming visible reloads the saved answer into the box,
     * and leaving saves the box text. Both wait for isPrepare, since the key fields are unset
     * before loadData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isPrepare) {
                lazyLoad();
            }
        } else {
            if (isPrepare) {
                String replace = stringFilter(etDescribe.getText().toString());
                hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, replace);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Restores the answer stored under this question's key and puts the cursor at its end; an
     * absent or empty entry clears the box.
     */
    private void lazyLoad() {
        String pre_answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
        if (!TextUtils.isEmpty(pre_answer)) {
            etDescribe.setText(pre_answer);
            etDescribe.setSelection(pre_answer.length());
        } else {
            etDescribe.setText("");
        }
    }

    /**
     * Runs on the main thread. true saves the filtered text; false clears both the
     * box and the stored answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortAnswer(ShortAnswerEvent event) {
        if (event.isTrue()) {
            String replace = stringFilter(etDescribe.getText().toString());
            LogUtil.e("etDescribe", replace);
            hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, replace);
        } else {
            // setText fires the TextWatcher, which also stores the empty string under the key.
            etDescribe.setText("");
            hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with the register in loadData, so a detached fragment no longer receives
        // ShortAnswerEvents.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param str
     * @return 过滤特殊字符
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Inside the brackets \\: is an escaped colon. The class therefore removes / : * ? < > | "
        // plus newline and tab, and keeps backslashes.
        String regEx = "[/\\:*?<>|\"\n\t]";  //要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }
}
