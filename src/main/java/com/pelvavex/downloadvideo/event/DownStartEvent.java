/*
 * Carries the download entry whose state changed to started.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

/**
 * 下载列表开始状态变化通知 business
 */
public class DownStartEvent {
    private DownEntityGen downEntityN;

    public DownStartEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }

    /**
     * The setter is named setDownEntityGen while the getter is getDownEntityN.
     */
    public void setDownEntityGen(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }
}
