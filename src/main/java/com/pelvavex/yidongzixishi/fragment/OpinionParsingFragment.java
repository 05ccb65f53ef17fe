/*
 * Renders a reviewed true-or-false question from a wrong-question record: loadData fills the
 * material and title through QuestionText, highlights the icon the user chose, writes the correct
 * and user answers as text, and shows the parsing. All content comes from the record and paper
 * data given to the constructor, and the only later state change is the material panel's open
 * flag, flipped by a tap.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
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
import com.pelvavex.yidongzixishi.bean.DataBeanX;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;
import com.pelvavex.yidongzixishi.customview.MTextView;

/**
 * 判断题解析:答案 "1" 为对、"2" 为错(与 OpinionFragment 相同);标出用户的选择,显示正确答案、用户答案和解析。
 */
@SuppressLint("ValidFragment")
public class OpinionParsingFragment extends BaseFragment {

    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_user_answer)
    TextView tvUserAnswer;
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
    @BindView(R.id.tv_question_title)
    MTextView tvQuestionTitle;
    @BindView(R.id.tv_open_close_material)
    TextView tvOpenCloseMaterial;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_choice_right)
    LinearLayout llChoiceRight;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.ll_choice_error)
    LinearLayout llChoiceError;

    /**
     * Both set once by the constructor and read only in loadData.
     */
    private DataWrongBean dataWrongBean;
    private DataBeanX data;
    private boolean isOpenMaterial;

    public OpinionParsingFragment(DataWrongBean dataWrongBean, DataBeanX data, ViewPager viewpager) {
        this.dataWrongBean = dataWrongBean;
        this.data = data;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(mActivity, R.layout.fragment_opinion_parsing, null);
    }

    @Override
    public void loadData() {
        QuestionText.material(this, dataWrongBean.getWrongtopic_material(), dataWrongBean.getWrongtopic_material_img(), data.getExampaper_img(),
                rlMaterial, viewMaterialLine, llMaterialContent, tvMaterial);
        QuestionText.show(this, tvQuestionTitle, dataWrongBean.getWrongtopic_typename(),
                QuestionText.segments(dataWrongBean.getWrongtopic_title(), dataWrongBean.getWrongtopic_titleimg()), data.getExampaper_img());
        String userAnswer = dataWrongBean.getUser_correctanswer();
        // Only an exact 1 gives the right icon its selected image, and only an exact 2 does so for
        // the wrong icon; a null, empty or any other answer leaves both plain.
        ivRight.setImageResource(TextUtils.equals(userAnswer, "1") ? R.drawable.btn_right_sel : R.drawable.zhengquexuanxiang);
        ivError.setImageResource(TextUtils.equals(userAnswer, "2") ? R.drawable.btn_wrong_sel : R.drawable.btn_wrong);
        // answerText maps 1 and 2 to their labels and shows any other value unchanged.
        tvRightAnswer.setText(answerText(dataWrongBean.getWrongtopic_correctanswer()));
        // A null or empty user answer shows the unanswered label instead of going through
        // answerText.
        tvUserAnswer.setText(TextUtils.isEmpty(userAnswer) ? "未作答" : answerText(userAnswer));
        // The parsing uses the same segment and image rendering as the title, with null where the
        // title passes the type name.
        QuestionText.show(this, tvParsing, null,
                QuestionText.segments(dataWrongBean.getWrongtopic_parsing(), dataWrongBean.getWrongtopic_parsing_img()), data.getExampaper_img());
    }

    /**
     * TextUtils.equals accepts null, so a null answer falls through and null is returned; 1
     * becomes 对, 2 becomes 错, and A stays A.
     */
    private String answerText(String answer) {
        if (TextUtils.equals(answer, "1")) {
            return "对";
        } else if (TextUtils.equals(answer, "2")) {
            return "错";
        }
        return answer;
    }

    @OnClick(R.id.ll_open_close_material)
    public void onClick() {
        // Flips the material panel and keeps the returned state for the next tap.
        isOpenMaterial = QuestionText.toggleMaterial(isOpenMaterial, tvOpenCloseMaterial, ivMaterial, llMaterialContent);
    }
}
