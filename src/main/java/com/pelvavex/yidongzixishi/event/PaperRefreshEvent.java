package com.pelvavex.yidongzixishi.event;

/**
 * Posted after a paper is submitted or its report is left, so the paper list reloads.
 */
public class PaperRefreshEvent {

    private boolean isRefresh;

    public PaperRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Changes this instance in place; nothing here copies or resets the flag.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
