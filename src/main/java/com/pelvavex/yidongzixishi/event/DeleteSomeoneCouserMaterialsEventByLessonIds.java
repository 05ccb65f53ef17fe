/*
 * Mutable holder for a list of lesson id strings plus an isComplete flag, both set by the
 * constructor.
 */
package com.pelvavex.yidongzixishi.event;

import java.util.ArrayList;

public class DeleteSomeoneCouserMaterialsEventByLessonIds {

    /**
     * The getter and setter are named in the singular but read and replace this whole list; the
     * stored reference is the caller's list itself.
     */
    private ArrayList<String> CourseItemBeanNIds;
    private boolean isComplete;

    public ArrayList<String> getCourseItemBeanNId() {
        return CourseItemBeanNIds;
    }

    public void setCourseItemBeanNId(ArrayList<String> CourseItemBeanNId) {
        this.CourseItemBeanNIds = CourseItemBeanNId;
    }
    public DeleteSomeoneCouserMaterialsEventByLessonIds(ArrayList<String> CourseItemBeanNId, boolean isComplete ) {
        this.CourseItemBeanNIds = CourseItemBeanNId;
        this.isComplete =isComplete;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
