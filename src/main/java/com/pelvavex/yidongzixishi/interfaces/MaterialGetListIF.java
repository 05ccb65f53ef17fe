/*
 * Callback that receives a MaterialBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.MaterialBean;

public interface MaterialGetListIF {
    void setMaterialListData(MaterialBean materialBean);

    void requestError();
}
