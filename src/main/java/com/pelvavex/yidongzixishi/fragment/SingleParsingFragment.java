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
import com.pelvavex.yidongzixishi.bean.DataBeanX;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;
import com.pelvavex.yidongzixishi.bean.WrongtopicContentBean;
import com.pelvavex.yidongzixishi.customview.MTextView;

/**
 * 单选题解析:题干、材料、选项(标出用户选过的),正确答案、用户答案和解析。
 */
@SuppressLint("ValidFragment")
public class SingleParsingFragment extends BaseFragment {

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
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_current_answer)
    TextView tvCurrentAnswer;
    @BindView(R.id.tv_parsing)
    MTextView tvParsing;

    private DataWrongBean dataWrongBean;
    private DataBeanX data;
    private boolean isOpenMaterial;

    public SingleParsingFragment(DataWrongBean dataWrongBean, DataBeanX data) {
        this.dataWrongBean = dataWrongBean;
        this.data = data;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(mActivity, R.layout.fragment_choice_parsing, null);
    }

    @Override
    public void loadData() {
        QuestionText.material(this, dataWrongBean.getWrongtopic_material(), dataWrongBean.getWrongtopic_material_img(), data.getExampaper_img(),
                rlMaterial, viewMaterialLine, llMaterialContent, tvMaterial);
        QuestionText.show(this, tvQuestionTitle, dataWrongBean.getWrongtopic_typename(),
                QuestionText.segments(dataWrongBean.getWrongtopic_title(), dataWrongBean.getWrongtopic_titleimg()), data.getExampaper_img());
        String userAnswer = dataWrongBean.getUser_correctanswer();
        llChoice.removeAllViews();
        if (dataWrongBean.getWrongtopic_content() != null) {
            for (WrongtopicContentBean content : dataWrongBean.getWrongtopic_content()) {
                String name = content.getWrongtopic_selectname();
                View row = QuestionText.option(this, llChoice, name, content.getWrongtopic_selecttitle(),
                        content.getWrongtopic_selecttitleimg(), data.getExampaper_img());
                // 用户答案是选项名连成的串,单选时就是一个选项名
                QuestionText.mark(row, !TextUtils.isEmpty(userAnswer) && !TextUtils.isEmpty(name) && userAnswer.contains(name));
            }
        }
        tvRightAnswer.setText(dataWrongBean.getWrongtopic_correctanswer());
        tvCurrentAnswer.setText(TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer);
        QuestionText.show(this, tvParsing, null,
                QuestionText.segments(dataWrongBean.getWrongtopic_parsing(), dataWrongBean.getWrongtopic_parsing_img()), data.getExampaper_img());
    }

    @OnClick(R.id.ll_open_close_material)
    public void onClick() {
        isOpenMaterial = QuestionText.toggleMaterial(isOpenMaterial, tvOpenCloseMaterial, ivMaterial, llMaterialContent);
    }
}
