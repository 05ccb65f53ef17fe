/*
 * Carries several download entries removed together from the download list.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.DownEntityGen;

import java.util.List;

/**
 * 下载列表删除状态变化通知 business-- 多个
 */

public class DownDeleteSeveralEvent {
    /**
     * Holds the caller's list itself, so later changes to that list show here.
     */
    private List<DownEntityGen> downEntityNList;

    public DownDeleteSeveralEvent(List<DownEntityGen> downEntityGen) {
        this.downEntityNList = downEntityGen;
    }

    public List<DownEntityGen> getDownEntityNList() {
        return downEntityNList;
    }

    public void setDownEntityNList(List<DownEntityGen> downEntityNList) {
        this.downEntityNList = downEntityNList;
    }
}
