/*
 * Delivers a BookUserDataBean on success, with distinct signals for no network and missing data.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.BookUserDataBean;

/* 自定义返回值接口 */
public interface MyBaseIF {
    void MyGetHttpData(BookUserDataBean bookUserDataBean);// 请求成功的时候将返回的数据传递回去

    void MyNoNetError();// 无网络的时候返回


    void MyNoDataError();// 返回试题列表不存在的时候的错误
}
