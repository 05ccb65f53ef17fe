/*
 * Declares a single callback, create, which is handed a SwipeMenu.
 */
package com.pelvavex.yidongzixishi.mview;

/**
 * 侧滑菜单创建者接口
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu swipeMenu);
}
