/*
 * Forwards each time-tick broadcast to a single listener and ignores other actions.
 */
package com.pelvavex.yidongzixishi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 每分钟的时间广播（ACTION_TIME_TICK），转给监听者检查直播是否开始
 */
public class TimeBroadCastReceiver extends BroadcastReceiver {
    /**
     * Only one listener is held: setting a new one replaces the old one, and setting null stops
     * the forwarding.
     */
    private OnCurrentTimeListener listener;

    public void setOnCurrentTimeListener(OnCurrentTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction()) && listener != null) {
            listener.getCurrentTime();
        }
    }

    public interface OnCurrentTimeListener {
        void getCurrentTime();
    }
}
