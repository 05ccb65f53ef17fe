/*
 * Mutable holder for a list of strings given to the constructor.
 */
package com.pelvavex.yidongzixishi.event;

import java.util.ArrayList;

public class DownPauseSomeMaterialEvent {



    /**
     * The constructor always replaces this empty list, so passing null leaves the field null.
     */
    private ArrayList<String> pauselist =new ArrayList<>();

    public DownPauseSomeMaterialEvent(ArrayList<String> pauselist) {
        this.pauselist = pauselist;

    }


    public ArrayList<String> getPauselist() {
        return pauselist;
    }

    public void setPauselist(ArrayList<String> pauselist) {
        this.pauselist = pauselist;
    }

}
