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
import com.pelvavex.yidongzixishi.bean.DataBean;
import com.pelvavex.yidongzixishi.bean.DataOutBean;
import com.pelvavex.yidongzixishi.bean.ExampaperContentBean;
import com.pelvavex.yidongzixishi.customview.MTextView;
import com.pelvavex.yidongzixishi.event.SubmitEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选题:选中的选项名(如 "A")记在共用的 hash_select_answers 里,键为 partId_model_questionid_currentnum;
 * 选完自动翻到下一题,最后一题选完时发 SubmitEvent 弹出交卷提示(与 OpinionFragment 相同)。
 */
@SuppressLint("ValidFragment")
public class SingleChoiceFragment extends BaseFragment {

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
    @BindView(R.id.iv_material)
    ImageView iv_material;

    private DataBean dataBean;
    private DataOutBean data;
    private ViewPager viewpager;
    private HashMap<String, String> hash_select_answers;
    private int position;
    private String key;
    private List<ExampaperContentBean> contents = new ArrayList<>();
    private List<View> optionRows = new ArrayList<>();
    private boolean isOpenMaterial;
    private boolean isPrepare = false;

    public SingleChoiceFragment(DataBean dataBean, DataOutBean data, ViewPager viewpager, HashMap<String, String> hash_select_answers, int position) {
        this.dataBean = dataBean;
        this.data = data;
        this.viewpager = viewpager;
        this.hash_select_answers = hash_select_answers;
        this.position = position;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(mActivity, R.layout.fragment_choice, null);
    }

    @Override
    public void loadData() {
        key = dataBean.getExampaper_paperid() + "_" + dataBean.getExampaper_model() + "_"
                + dataBean.getExampaper_questionid() + "_" + dataBean.getExampaper_currentnum();
        QuestionText.material(this, dataBean.getExampaper_material(), dataBean.getExampaper_material_img(), data.getExampaper_img(),
                rlMaterial, viewMaterialLine, llMaterialContent, tvMaterial);
        QuestionText.show(this, tvQuestionTitle, dataBean.getExampaper_typename(),
                QuestionText.segments(dataBean.getExampaper_title(), dataBean.getExampaper_titleimg()), data.getExampaper_img());
        llChoice.removeAllViews();
        optionRows.clear();
        if (dataBean.getExampaper_content() != null) {
            contents = dataBean.getExampaper_content();
        }
        for (final ExampaperContentBean content : contents) {
            View row = QuestionText.option(this, llChoice, content.getExampaper_selectname(), content.getExampaper_selecttitle(),
                    content.getExampaper_selecttitleimg(), data.getExampaper_img());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(content.getExampaper_selectname());
                }
            });
            optionRows.add(row);
        }
        lazyLoad();
        isPrepare = true;
    }

    private void choose(String name) {
        hash_select_answers.put(key, name);
        lazyLoad();
        if (position != data.getData().size() - 1) {
            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
        } else {//如果是最后一题
            EventBus.getDefault().post(new SubmitEvent(true));
        }
    }

    /**
     * 按记下的答案标出选中的选项(重做清空答案后再次显示时也会刷新)
     */
    private void lazyLoad() {
        String answer = hash_select_answers.get(key);
        for (int i = 0; i < optionRows.size(); i++) {
            QuestionText.mark(optionRows.get(i), TextUtils.equals(answer, contents.get(i).getExampaper_selectname()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepare) {
            lazyLoad();
        }
    }

    @OnClick(R.id.ll_open_close_material)
    public void onClick() {
        isOpenMaterial = QuestionText.toggleMaterial(isOpenMaterial, tvOpenCloseMaterial, iv_material, llMaterialContent);
    }
}
