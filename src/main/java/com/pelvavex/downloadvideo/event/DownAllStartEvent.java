/*
 * Signal with no data that all downloads should start.
 */
package com.pelvavex.downloadvideo.event;

/**
 * 下载全部开始
 */
public class DownAllStartEvent {
    public DownAllStartEvent(){

    }
}
