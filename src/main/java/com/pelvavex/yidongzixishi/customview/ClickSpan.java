/*
 * When the span is tapped, it opens ImageViewSmoothActivity and passes the image address under the
 * extra key src.
 */
package com.pelvavex.yidongzixishi.customview;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelvavex.yidongzixishi.ImageViewSmoothActivity;

/**
 * 题目/材料中图片的点击区域：点击后用大图页打开该图片地址。
 */
public class ClickSpan extends ClickableSpan {
    private final Context mContext;
    private final String mSrc;

    public ClickSpan(Context context, String src) {
        mContext = context;
        mSrc = src;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(mContext, ImageViewSmoothActivity.class);
        intent.putExtra("src", mSrc);
        // No new-task flag is added to the intent, so the context passed in should be an Activity.
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 图片区域不画链接的颜色和下划线
    }
}
