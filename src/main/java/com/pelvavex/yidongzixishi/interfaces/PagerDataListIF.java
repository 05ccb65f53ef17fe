/*
 * Paper-loading callback that tells no network apart from a connection that returns no data.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.PaperBean;

public interface PagerDataListIF {
    // 成功获取
    void getPagerData(PaperBean paperBean);

    // 无网络
    void requestNoNet();

    // 有网但是无数据
    void havaNetNoData();
}
