package com.pelvavex.yidongzixishi.event;

/**
 * To the short-answer pages: true stores the typed text as the answer (before the answer sheet
 * opens), false clears it (on a restart).
 */
public class ShortAnswerEvent {

    /**
     * True stores the typed answer, false clears it; there is no third state.
     */
    private boolean isTrue;

    public ShortAnswerEvent(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }
}
