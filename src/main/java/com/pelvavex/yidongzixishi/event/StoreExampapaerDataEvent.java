/*
 * Holds a single String that is set once in the constructor; there is no setter.
 */
package com.pelvavex.yidongzixishi.event;

public class StoreExampapaerDataEvent {

    private String dailyPracticeBean;
    public StoreExampapaerDataEvent(String dailyPracticeBean) {
        this.dailyPracticeBean = dailyPracticeBean;
    }

    public String getDailyPracticeBean() {
        return dailyPracticeBean;
    }

}
