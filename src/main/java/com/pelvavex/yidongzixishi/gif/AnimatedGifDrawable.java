/*
 * Turns a GIF stream into a frame animation: GifDecoder decodes it, and each frame becomes a 16dp
 * square BitmapDrawable added with that frame's delay as its duration. A caller steps through
 * frames itself with nextFrame, reading the current one with getDrawable and getFrameDuration, and
 * the UpdateListener is told after each step.
 */
package com.pelvavex.yidongzixishi.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pelvavex.yidongzixishi.util.DensityUtil;

import java.io.InputStream;

/**
 * 描述：将GIF的每帧图像循环添加
 */
public class AnimatedGifDrawable extends AnimationDrawable {
    /**
     * Frame position kept here, apart from AnimationDrawable's own playback; it starts at the
     * first frame.
     */
    private int mCurrentIndex = 0;
    private UpdateListener mListener;

    public AnimatedGifDrawable(Context ctx,InputStream is, UpdateListener listener) {
        mListener = listener;
        GifDecoder decoder = new GifDecoder();
        // 读取输入流并解析
        decoder.read(is);
        // 将GIF的每帧图像渲染到Drawable上，然后循环添加，就成了帧动画
        for (int i = 0; i < decoder.getFrameCount(); i ++) {
            Bitmap bitmap = decoder.getFrame(i);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, DensityUtil.dip2px(ctx,16), DensityUtil.dip2px(ctx,16));
            int len = decoder.getDelay(i);
            addFrame(drawable, len);
            if (i == 0) {
                // The whole drawable gets the same 16dp bounds, set once together with the first
                // frame.
                setBounds(0, 0, DensityUtil.dip2px(ctx,16), DensityUtil.dip2px(ctx,16));
            }
        }
    }

    /**
     * 每帧加载分两次： 读取-> 绘制。
     * 读取第一次在初始化时完成,这里需要每次 执行一帧绘制
     */
    public void nextFrame() {
        // Wraps to the start: with 3 frames, index 2 becomes (2+1)%3 = 0. Needs at least one
        // decoded frame, since % 0 throws ArithmeticException.
        mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
        if (mListener != null) {
            mListener.update();
        }
    }

// 得到当前帧显示的延迟时间
    public int getFrameDuration() {
        return getDuration(mCurrentIndex);
    }

// 得到当前帧画面
    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    public interface UpdateListener {
        void update();
    }
}
