package com.pelvavex.yidongzixishi.event;

/**
 * Posted when a course's catalogue is loaded: true when at least one of its videos can be
 * downloaded, so the download-all/pause control can be enabled.
 */
public class AllDownOrPauseEvent {

    private boolean canDownLoad;

    public AllDownOrPauseEvent(boolean canDownLoad) {
        this.canDownLoad = canDownLoad;
    }

    public boolean isCanDownLoad() {
        return canDownLoad;
    }

    /**
     * Changes this instance in place; a subscriber holding it reads the new value.
     */
    public void setCanDownLoad(boolean canDownLoad) {
        this.canDownLoad = canDownLoad;
    }
}
