/*
 * Carries the download entry whose download failed.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

/**
 * 下载失败的状态 business
 */
public class DownFailEvent {
    /**
     * Stored as given; null is not checked.
     */
    private DownEntityGen downEntityN;

    public DownFailEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }

    public void setDownEntityN(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }
}
