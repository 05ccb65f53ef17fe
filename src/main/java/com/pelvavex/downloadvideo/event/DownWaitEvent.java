/*
 * Carries the download entry whose state changed to waiting.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

/**
 * 下载列表等待中状态变化通知 business
 */
public class DownWaitEvent {
    private DownEntityGen downEntityN;

    public DownWaitEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }

    public void setDownEntityN(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }
}
