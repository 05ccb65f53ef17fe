/*
 * Callback that receives a PackageListBean, or an error with no arguments.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.yidongzixishi.bean.PackageListBean;

public interface GetPackageListIF {
    void setPackageList(PackageListBean packageListBean);// 整体班级详情数据已经获取

    void requestError();
}
