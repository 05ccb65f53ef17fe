package com.pelvavex.toolslibrary.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /**
     * 显示图片
     * @param activity
     * @param imgUrl 网络中图片的地址
     * @param imageView 需要设置的控件
     * @param defaultImg 默认的Id
     */
    public static void showImgWithDefaultImg(Activity activity, String imgUrl, ImageView imageView, int defaultImg){
        // Glide.with on a finishing activity can fail, so a closing screen skips the load
        // entirely; the placeholder is the resource id shown until the URL loads.
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .load(imgUrl).placeholder(defaultImg).into(imageView);
        }
    }

    /**
     * 显示图片
     * @param activity
     * @param imgUrl 图片的地址
     * @param imageView 需要设置的控件
     */
    public static void showImg(Activity activity, String imgUrl, ImageView imageView){
        // Same finishing check as above; without a placeholder the view keeps its old content
        // until the load completes.
        if (!activity.isFinishing()) {
            Glide.with(activity)
                    .load(imgUrl).into(imageView);
        }
    }

}
