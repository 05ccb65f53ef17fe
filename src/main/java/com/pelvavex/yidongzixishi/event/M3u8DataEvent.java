/*
 * Mutable holder for one M3u8Bean; toString prints that bean inside the event's own name.
 */
package com.pelvavex.yidongzixishi.event;

import com.pelvavex.downloadvideo.bean.M3u8Bean;

public class M3u8DataEvent {
    private M3u8Bean m3u8Bean;

    public M3u8DataEvent(M3u8Bean m3u8Bean) {
        this.m3u8Bean = m3u8Bean;
    }

    public M3u8Bean getM3u8Bean() {
        return m3u8Bean;
    }

    public void setM3u8Bean(M3u8Bean m3u8Bean) {
        this.m3u8Bean = m3u8Bean;
    }

    @Override
    public String toString() {
        return "M3u8DataEvent{" +
                "m3u8Bean=" + m3u8Bean +
                '}';
    }
}
