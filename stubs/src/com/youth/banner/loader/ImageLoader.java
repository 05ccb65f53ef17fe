package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the youth Banner image loader: the app decides how one image path is shown in an ImageView. */
public abstract class ImageLoader {
    /**
     * Unlike youth Banner's ImageLoader, this stub has no createImageView(), which there gives a
     * plain new ImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
