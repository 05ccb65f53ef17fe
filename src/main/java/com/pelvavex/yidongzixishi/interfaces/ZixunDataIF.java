/*
 * Callback that receives a ZixunBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.ZixunBean;

public interface ZixunDataIF {
    void setZixunData(ZixunBean zixunBean);

    void requestError();
}
