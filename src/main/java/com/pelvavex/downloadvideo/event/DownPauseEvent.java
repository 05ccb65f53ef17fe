/*
 * Carries the download entry whose state changed to paused.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

/**
 * 下载列表暂停状态变化通知 business
 */
public class DownPauseEvent {
    private DownEntityGen downEntityN;

    public DownPauseEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    /**
     * Accessors are named for DownEntityGen while the field is downEntityN.
     */
    public DownEntityGen getDownEntityGen() {
        return downEntityN;
    }

    public void setDownEntityGen(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }
}
