/*
 * Mutable holder for one boolean flag, set in the constructor and read back with isSubmit.
 */
package com.pelvavex.yidongzixishi.event;

public class SubmitEvent {

    private boolean isSubmit;

    public SubmitEvent(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }
}
