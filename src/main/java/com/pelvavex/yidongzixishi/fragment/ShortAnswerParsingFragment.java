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
import com.pelvavex.yidongzixishi.customview.MTextView;
import com.pelvavex.yidongzixishi.customview.MyScrollView2;

import java.util.List;

/**
 * 简答题解析:题干、材料、用户写的答案,解析前先列出参考答案。
 */
@SuppressLint("ValidFragment")
public class ShortAnswerParsingFragment extends BaseFragment {

    @BindView(R.id.tv_parsing)
    MTextView tvParsing;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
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
    @BindView(R.id.scroll2)
    MyScrollView2 mScroll2;

    private DataWrongBean dataWrongBean;
    private DataBeanX data;
    private boolean isOpenMaterial;

    public ShortAnswerParsingFragment(DataWrongBean dataWrongBean, DataBeanX data) {
        this.dataWrongBean = dataWrongBean;
        this.data = data;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(mActivity, R.layout.fragment_short_answer_parsing, null);
    }

    @Override
    public void loadData() {
        QuestionText.material(this, dataWrongBean.getWrongtopic_material(), dataWrongBean.getWrongtopic_material_img(), data.getExampaper_img(),
                rlMaterial, viewMaterialLine, llMaterialContent, tvMaterial);
        QuestionText.show(this, tvQuestionTitle, dataWrongBean.getWrongtopic_typename(),
                QuestionText.segments(dataWrongBean.getWrongtopic_title(), dataWrongBean.getWrongtopic_titleimg()), data.getExampaper_img());
        String userAnswer = dataWrongBean.getUser_correctanswer();
        tvAnswerContent.setText(TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer);
        List<String> parsing = QuestionText.segments(dataWrongBean.getWrongtopic_parsing(), dataWrongBean.getWrongtopic_parsing_img());
        if (!TextUtils.isEmpty(dataWrongBean.getWrongtopic_correctanswer())) {
            parsing.add(0, "参考答案：" + dataWrongBean.getWrongtopic_correctanswer() + "\n");
        }
        QuestionText.show(this, tvParsing, null, parsing, data.getExampaper_img());
    }

    @OnClick(R.id.ll_open_close_material)
    public void onClick() {
        isOpenMaterial = QuestionText.toggleMaterial(isOpenMaterial, tvOpenCloseMaterial, ivMaterial, llMaterialContent);
    }
}
