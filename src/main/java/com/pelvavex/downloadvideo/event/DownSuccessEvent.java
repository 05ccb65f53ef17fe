/*
 * Carries the download entry that finished downloading.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

/**
 * 下载成功的状态 business
 */
public class DownSuccessEvent {
    private DownEntityGen downEntityN;

    public DownSuccessEvent(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }

    public DownEntityGen getDownEntityN() {
        return downEntityN;
    }

    public void setDownEntityN(DownEntityGen downEntityN) {
        this.downEntityN = downEntityN;
    }
}
