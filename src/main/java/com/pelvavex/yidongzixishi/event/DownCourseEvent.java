/*
 * Mutable holder with two separate shapes: one constructor fills the three CourseSample lists, and
 * the other fills only the CourseMuluLessonsBean download list. Whichever fields a constructor
 * does not set stay null until a setter is called, so a reader must know which shape it was given.
 * Only the three CourseSample lists appear in toString.
 */
package com.pelvavex.yidongzixishi.event;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.yidongzixishi.bean.CourseMuluLessonsBean;

import java.util.ArrayList;
import java.util.List;

public class DownCourseEvent {
    private List<CourseSample> first;
    private ArrayList<CourseMuluLessonsBean> datalistdownload;
    private List<CourseSample> allData;
    private List<CourseSample> ohterData;

    /**
     * The arguments are not in field order: the second one becomes ohterData and the third becomes
     * allData.
     */
    public DownCourseEvent(List<CourseSample>  first, List<CourseSample> ohter, List<CourseSample> allData) {
        this.first = first;
        this.allData = allData;
        this.ohterData = ohter;
    }

    /**
     * first, allData and ohterData stay null with this constructor.
     */
    public DownCourseEvent(ArrayList<CourseMuluLessonsBean> datalistdownload) {
        this.datalistdownload = datalistdownload;
    }

    public List<CourseSample> getOhterData() {
        return ohterData;
    }

    public void setOhterData(List<CourseSample> ohterData) {
        this.ohterData = ohterData;
    }

    public List<CourseSample> getFirst() {
        return first;
    }

    public void setFirst(List<CourseSample> first) {
        this.first = first;
    }

    public List<CourseSample> getAllData() {
        return allData;
    }

    public void setAllData(List<CourseSample> allData) {
        this.allData = allData;
    }

    @Override
    public String toString() {
        return "DownCourseEvent{" +
                "first=" + first +
                ", allData=" + allData +
                ", ohterData=" + ohterData +
                '}';
    }

    public ArrayList<CourseMuluLessonsBean> getDatalistdownload() {
        return datalistdownload;
    }

    public void setDatalistdownload(ArrayList<CourseMuluLessonsBean> datalistdownload) {
        this.datalistdownload = datalistdownload;
    }
}
