package com.pelvavex.toolslibrary.interfaces;

/**
 * Description:无数据或者无网络连接接口
 */
public interface NoDataOrNoNetConnectIF {

    /**
     * 无数据或者无网络连接时需要执行的方法
     */
    void noDataOrNoNetConnect();
}
