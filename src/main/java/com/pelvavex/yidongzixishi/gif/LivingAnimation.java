/*
 * Slides a view horizontally to the middle of the screen over two seconds, making it visible as
 * the slide starts and hiding it when the slide ends.
 */
package com.pelvavex.yidongzixishi.gif;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class LivingAnimation {
    public static void animation(final Activity activity, final View view1){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;

        AnimationSet animationSet = new AnimationSet(true);
        // Offsets are in pixels relative to the view's laid-out position: from one view width to
        // the left, to screen centre minus half the width. With a 1080px screen and a 200px view
        // it moves from -200 to 440. The view must already be measured, otherwise its width reads
        // 0.
        TranslateAnimation animation = new TranslateAnimation(-view1.getMeasuredWidth(), mScreenWidth/2-view1.getMeasuredWidth()/2, 0, 0);
        animation.setDuration(2000);// 设置动画持续时间
        animationSet.addAnimation(animation);
        view1.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the view's space in the layout.
                view1.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
