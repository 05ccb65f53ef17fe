/*
 * Raw JSON callback. Unlike the downloadvideo ResponseIF, it has no nologin method.
 */
package com.pelvavex.yidongzixishi.interfaces;

/* 公共的返回信息的父接口 */
public interface ResponseIF {
    void getHttpData(String json);

    void requestError();

    void requestErrorNet();
}
