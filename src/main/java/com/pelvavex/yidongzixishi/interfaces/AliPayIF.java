/*
 * Callback that receives an AliPayBean, or a request error with no details.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.AliPayBean;

public interface AliPayIF {

    void setAliPayData(AliPayBean aliPayBean);

    void requestError();
}
