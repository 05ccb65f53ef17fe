/*
 * Single-method callback that receives a MobileLoginBean. It declares no error path.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.MobileLoginBean;

public interface MobileLoginIF {
    void setMobileLoginData(MobileLoginBean mobileLoginBean);
}
