package com.pelvavex.yidongzixishi.event;

/**
 * Posted when the register screen's opening animation has ended, so the chooser resets its card.
 */
public class EnterEvent {

    private boolean isEnd;

    public EnterEvent(boolean isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * Returns the flag given to the constructor or set later through setEnd.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
