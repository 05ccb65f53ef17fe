/*
 * Relays connectivity-change broadcasts to every handler in the shared static list, which pages
 * join and leave themselves; other broadcast actions are ignored.
 */
package com.pelvavex.yidongzixishi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播：通知 mListeners 中的每个页面
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Public and static, so any code can add or remove handlers, and a handler left in the list
     * keeps being called.
     */
    public static List<netEventHandler> mListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // 复制一份，监听者在回调里移除自己也不会出错
            for (netEventHandler handler : new ArrayList<>(mListeners)) {
                handler.onNetChange();
            }
        }
    }

    public interface netEventHandler {
        void onNetChange();
    }
}
