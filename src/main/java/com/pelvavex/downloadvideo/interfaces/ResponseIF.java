/*
 * Callback set through which an HTTP request reports its reply or failure.
 */
package com.pelvavex.downloadvideo.interfaces;

public interface ResponseIF {

    void requestError();

    void getHttpData(String str);

    void nologin(String msg);

    void requestErrorNet();
}
