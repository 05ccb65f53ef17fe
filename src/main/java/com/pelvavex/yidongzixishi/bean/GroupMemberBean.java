package com.pelvavex.yidongzixishi.bean;

/**
 * One member of an exam group (ExamTypeDataBean) in the course filter.
 */
public class GroupMemberBean {
}
