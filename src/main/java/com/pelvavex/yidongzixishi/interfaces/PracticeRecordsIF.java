/*
 * Receives a PracticeRecordsBean, one bean type for every listed record kind, or an error.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.PracticeRecordsBean;

/**
 * 模拟考试列表/模拟考试成绩/历史试题/历届试题
 */
public interface PracticeRecordsIF {
    void setPracticRecordsBean(PracticeRecordsBean practiceRecordsBean);

    void requestError();
}
