/*
 * Receives an M3u8Bean paired with its course id, plus a message and dialog show and hide
 * requests.
 */
package com.pelvavex.yidongzixishi.interfaces;

import com.pelvavex.downloadvideo.bean.M3u8Bean;

public interface M3u8DataIF {
    void getM3u8Data(M3u8Bean bean, String courseId);

    void message(String msg);

    void showDialog();

    void hideDialog();
}
