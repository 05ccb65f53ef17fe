package com.pelvavex.yidongzixishi.event;

/**
 * 刷新题库首页数据事件
 */

public class RefreshTikuFirstEvent {
}
