/*
 * Callback that receives a LoginOutBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.LoginOutBean;

public interface LoginOutIF {
    void setLoginOutData(LoginOutBean loginOutBean);

    void requestError();
}
