package com.pelvavex.yidongzixishi.event;

/**
 * Result of a WeChat payment: true when it succeeded.
 */
public class WechartEvent {

    /**
     * True when the payment succeeded, false otherwise; the setter changes it in place.
     */
    private boolean b;

    public WechartEvent(boolean b) {
        this.b = b;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }
}
