/*
 * Signal with no data that all downloads should pause.
 */
package com.pelvavex.downloadvideo.event;

/**
 * 下载全部暂停
 */
public class DownAllPausEvent {
    public DownAllPausEvent(){

    }
}
