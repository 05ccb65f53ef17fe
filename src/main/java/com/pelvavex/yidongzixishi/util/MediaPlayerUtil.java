/*
 * Wraps one MediaPlayer at a time for a stream. mediaStart releases any current player, builds a
 * new one and prepares it asynchronously, and playback starts from the prepared callback.
 * mediaOnDestroy can be called any number of times.
 */
package com.pelvavex.yidongzixishi.util;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 直播间的拉流播放（每条线路新建一个实例，换线路或退出时 mediaOnDestroy 释放）
 */
public class MediaPlayerUtil {
    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public MediaPlayerUtil(Activity activity) {
        this.activity = activity;
    }

    public void mediaStart(String url) {
        mediaOnDestroy();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Skips starting if the activity began finishing while the stream was preparing.
                if (!activity.isFinishing()) {
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.e("MediaPlayerUtil", "what=" + what + ",extra=" + extra);
                // Returning true marks the error as handled, so the completion listener isn't
                // called after it.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            LogUtil.e("MediaPlayerUtil", url + "," + e.getMessage());
        }
    }

    public void mediaOnDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
