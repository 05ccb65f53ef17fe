/*
 * Shows one multiple-choice question page: loadData draws the material and title through
 * QuestionText, builds one clickable row per option, and marks the rows already chosen. A tap
 * calls toggle, which recomputes the whole answer from every option and writes it into the map
 * passed in by the caller, under a key built from the paper, model, question and position.
 * lazyLoad repaints each row's mark from that map, and runs again when the page becomes visible
 * after loadData, so the marks follow the map. optionRows and contents are index-aligned, which
 * the repaint depends on.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.base.BaseFragment;
import com.pelvavex.yidongzixishi.bean.DataBean;
import com.pelvavex.yidongzixishi.bean.DataOutBean;
import com.pelvavex.yidongzixishi.bean.ExampaperContentBean;
import com.pelvavex.yidongzixishi.customview.MTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多选题:点选项切换选中,答案是选中的选项名按选项顺序连起来(如 "AC",不加逗号,
 * 交卷与离线判分都按整串与正确答案比较),记在共用的 hash_select_answers 里。
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceFragment extends BaseFragment {

    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.view_material_line)
    View viewMaterialLine;
    @BindView(R.id.tv_material)
    MTextView tvMaterial;
    @BindView(R.id.ll_material_content)
    LinearLayout llMaterialContent;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;

    private DataBean dataBean;
    private DataOutBean data;
    /**
     * Owned by the caller; this fragment only reads and writes the entry under its own key, and
     * deselecting every option leaves an empty string there rather than removing the entry.
     */
    private HashMap<String, String> hash_select_answers;
    /**
     * Null until loadData fills it; toggle and the repaint still run only afterwards, because rows
     * exist only after loadData and the visibility repaint waits for isPrepare.
     */
    private String key;
    private List<ExampaperContentBean> contents = new ArrayList<>();
    /**
     * One row per entry of contents, in the same order; lazyLoad pairs them by index.
     */
    private List<View> optionRows = new ArrayList<>();
    private boolean isOpenMaterial;
    /**
     * Stays false until loadData has built the rows, so a visibility change before that does not
     * try to repaint.
     */
    private boolean isPrepare = false;

    /**
     * The three objects are stored as passed, so answers written later go straight into the
     * caller's map.
     */
    public MultipleChoiceFragment(DataBean dataBean, DataOutBean data, HashMap<String, String> hash_select_answers) {
        this.dataBean = dataBean;
        this.data = data;
        this.hash_select_answers = hash_select_answers;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(mActivity, R.layout.fragment_choice, null);
    }

    @Override
    public void loadData() {
        // For example, paper id 12, model 1, question 305 and number 4 give the key 12_1_305_4; a
        // null part would appear as the text null in the key.
        key = dataBean.getExampaper_paperid() + "_" + dataBean.getExampaper_model() + "_"
                + dataBean.getExampaper_questionid() + "_" + dataBean.getExampaper_currentnum();
        QuestionText.material(this, dataBean.getExampaper_material(), dataBean.getExampaper_material_img(), data.getExampaper_img(),
                rlMaterial, viewMaterialLine, llMaterialContent, tvMaterial);
        QuestionText.show(this, tvQuestionTitle, dataBean.getExampaper_typename(),
                QuestionText.segments(dataBean.getExampaper_title(), dataBean.getExampaper_titleimg()), data.getExampaper_img());
        // Clearing both lists first keeps them in step and stops a second loadData from stacking
        // duplicate rows.
        llChoice.removeAllViews();
        optionRows.clear();
        // A null option list keeps the current contents (empty on first load), so no rows are
        // built from it.
        if (dataBean.getExampaper_content() != null) {
            contents = dataBean.getExampaper_content();
        }
        for (final ExampaperContentBean content : contents) {
            View row = QuestionText.option(this, llChoice, content.getExampaper_selectname(), content.getExampaper_selecttitle(),
                    content.getExampaper_selecttitleimg(), data.getExampaper_img());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(content.getExampaper_selectname());
                }
            });
            optionRows.add(row);
        }
        // Paints marks for an answer already in the map, e.g. rows A and C for a stored AC, before
        // isPrepare lets visibility changes repaint.
        lazyLoad();
        isPrepare = true;
    }

    /**
     * 切换一个选项,重新按选项顺序拼出答案
     */
    private void toggle(String name) {
        // Walks every option in list order, so the answer follows option order, not click order:
        // with options A to D, C stored and a tap on A, A flips to selected and is appended, B is
        // skipped, C is appended, D is skipped, giving AC; tapping C again gives A.
        StringBuilder answer = new StringBuilder();
        for (ExampaperContentBean content : contents) {
            String selectName = content.getExampaper_selectname();
            boolean selected = isSelected(selectName);
            if (TextUtils.equals(selectName, name)) {
                selected = !selected;
            }
            if (selected) {
                answer.append(selectName);
            }
        }
        // The rebuilt string replaces the old one outright, then every row is repainted from it.
        hash_select_answers.put(key, answer.toString());
        lazyLoad();
    }

    /**
     * Selection is a substring test on the stored answer: with AC stored, A and C count as
     * selected and B does not; an empty answer or an empty name is never selected.
     */
    private boolean isSelected(String selectName) {
        String answer = hash_select_answers.get(key);
        return !TextUtils.isEmpty(answer) && !TextUtils.isEmpty(selectName) && answer.contains(selectName);
    }

    /**
     * Assumes optionRows and contents have equal size, which loadData sets up by building one row
     * per option.
     */
    private void lazyLoad() {
        for (int i = 0; i < optionRows.size(); i++) {
            QuestionText.mark(optionRows.get(i), isSelected(contents.get(i).getExampaper_selectname()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repaints from the map each time the page becomes visible, but only once loadData has
        // built the rows.
        if (isVisibleToUser && isPrepare) {
            lazyLoad();
        }
    }

    @OnClick(R.id.ll_open_close_material)
    public void onClick() {
        // toggleMaterial receives the current open state and its result is stored for the next
        // tap.
        isOpenMaterial = QuestionText.toggleMaterial(isOpenMaterial, tvOpenCloseMaterial, ivMaterial, llMaterialContent);
    }
}
