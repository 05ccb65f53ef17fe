/*
 * Captures the MediaPlayer that VideoView hands to its prepared callback by wrapping every
 * listener passed to setOnPreparedListener. The wrapper stores the player before forwarding the
 * callback.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 能取到内部 MediaPlayer 的 VideoView：视频准备好后 getmMediaPlayer() 返回它（之前为 null），
 * 调用方的 OnPreparedListener 照常收到回调。
 */
public class MyVideoView extends VideoView {
    private MediaPlayer mMediaPlayer;

    public MyVideoView(Context context) {
        super(context);
        // Installs the wrapper even when no caller listener is ever set, so the player is still
        // captured.
        setOnPreparedListener(null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(null);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnPreparedListener(null);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                // A null listener, as passed by the constructors, is allowed; in that case only
                // the player is stored.
                if (listener != null) {
                    listener.onPrepared(mp);
                }
            }
        });
    }

    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }
}
