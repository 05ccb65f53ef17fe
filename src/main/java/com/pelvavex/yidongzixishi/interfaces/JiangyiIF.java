/*
 * Callback that receives a JiangyiBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.JiangyiBean;

public interface JiangyiIF {
    void setJiangyiData(JiangyiBean jiangyiBean);

    void requestError();
}
