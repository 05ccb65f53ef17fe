/*
 * Generic callback in which the implementer picks the bean type T delivered on success.
 */
package com.pelvavex.yidongzixishi.interfaces;

/**
 * 班级信息
 */
public interface LessonGetInfoIF<T> {
    /* 班级详情信息已经获得 */
    void setLessonInfoData(T lessonInfoBean);

    void requestError();
}
