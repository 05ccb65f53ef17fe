/*
 * Reuses the single-choice parsing screen unchanged, passing the wrong-question record and paper
 * data straight to SingleParsingFragment's constructor.
 */
package com.pelvavex.yidongzixishi.fragment;

import android.annotation.SuppressLint;

import com.pelvavex.yidongzixishi.bean.DataBeanX;
import com.pelvavex.yidongzixishi.bean.DataWrongBean;

/**
 * 多选题解析:与单选题解析显示相同,用户答案可含多个选项(如 "AC"),每个选过的选项都标出。
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceParsingFragment extends SingleParsingFragment {

    public MultipleChoiceParsingFragment(DataWrongBean dataWrongBean, DataBeanX data) {
        super(dataWrongBean, data);
    }
}
