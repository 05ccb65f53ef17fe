/*
 * Callback that receives a raw JSON string, with separate signals for general and network errors.
 */
package com.pelvavex.yidongzixishi.interfaces;

public interface BaseIF {

    void getHttpData(String json);

    void requestError();

    void requestErrorNet();

}
