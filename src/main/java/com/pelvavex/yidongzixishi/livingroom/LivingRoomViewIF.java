/*
 * Single callback that asks an implementer to refresh its room data.
 */
package com.pelvavex.yidongzixishi.livingroom;

public interface LivingRoomViewIF {
    /**
     * 刷新数据
     */
    void refreshRoomData();
}
