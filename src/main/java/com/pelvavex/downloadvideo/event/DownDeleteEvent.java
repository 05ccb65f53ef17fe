/*
 * Carries the single download entry whose deletion changed the download list.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

/**
 * 下载列表删除状态变化通知 business
 */
public class DownDeleteEvent {
    /**
     * Stored as passed; null is accepted.
     */
    private DownEntityGen downEntityGen;

    public DownDeleteEvent(DownEntityGen downEntityGen) {
        this.downEntityGen = downEntityGen;
    }

    public DownEntityGen getDownEntityGen() {
        return downEntityGen;
    }

    public void setDownEntityGen(DownEntityGen downEntityGen) {
        this.downEntityGen = downEntityGen;
    }
}
