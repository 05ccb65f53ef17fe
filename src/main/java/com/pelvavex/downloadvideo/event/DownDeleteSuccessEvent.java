/*
 * Signal with no data that deleting finished downloads succeeded.
 */
package com.pelvavex.downloadvideo.event;

/**
 * 已下载列表删除成功变化通知 business
 */
public class DownDeleteSuccessEvent {
    public DownDeleteSuccessEvent() {
    }
}
