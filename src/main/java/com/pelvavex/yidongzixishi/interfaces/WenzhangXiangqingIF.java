/*
 * Callback that receives a WenzhangXiangqingBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.WenzhangXiangqingBean;

public interface WenzhangXiangqingIF {
    void setWenzhangxiangqingBean(WenzhangXiangqingBean wenzhangxiangqingBean);

    void requestError();
}
