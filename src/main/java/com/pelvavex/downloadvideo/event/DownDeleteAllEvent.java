/*
 * Signal with no data for deleting the whole download list.
 */
package com.pelvavex.downloadvideo.event;

/**
 * 下载列表删除所有状态变化通知 business--删除全部
 */
public class DownDeleteAllEvent {
    public DownDeleteAllEvent() {
    }
}
