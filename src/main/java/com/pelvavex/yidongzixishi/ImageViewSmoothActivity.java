/*
 * Full-screen image viewer: the image source comes from the "src" intent extra and is loaded with
 * Glide behind a progress placeholder. A touch listener on the image drags it with one finger and
 * pinch-zooms it with two by rewriting the ImageView matrix. Two touch-downs within 400 ms close
 * the activity. Gesture state lives in the listener instance, while the tap counter and timestamps
 * live in the activity.
 */
package com.pelvavex.yidongzixishi;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.util.LogUtil;

public class ImageViewSmoothActivity extends BaseActivity {

    private GestureDetector gestureDetector = null;
    /**
     * Double-tap state: count tallies touch-downs, and the two timestamps hold the times of the
     * first and second down in a pair.
     */
    private long firClick, secClick;
    private int count;
    private String src;
    private ImageView img;
    private RelativeLayout rl;

    @Override
    public int getContentId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        src = getIntent().getStringExtra("src");
        LogUtil.e("src", "==src==" + src);
        img = (ImageView) findViewById(R.id.img);
        loadDrawable();
        gestureDetector = new GestureDetector(this, new MyOnGestureListener());
        img.setOnTouchListener(new TounchListener());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadDrawable() {
        Glide.with(ImageViewSmoothActivity.this)
                .load(src)
                .placeholder(R.drawable.progress_drawable)
                .into(img);
    }

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }
    }

    private class TounchListener implements View.OnTouchListener {
        /**
         * matrix is the transform being built and applied. currentMaritx is the image matrix
         * captured when a gesture starts, and every move recomputes matrix from it rather than
         * adding to the previous step.
         */
        private PointF startPoint = new PointF();
        private Matrix matrix = new Matrix();
        private Matrix currentMaritx = new Matrix();
        private static final int DRAG = 1;
        private static final int ZOOM = 2;
        private int mode = 0;
        private float startDis = 0;
        private PointF midPoint;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = DRAG;
                    // Captures the base for a drag, so moves are measured from where the finger
                    // went down.
                    currentMaritx.set(img.getImageMatrix());
                    startPoint.set(event.getX(), event.getY());
                    count++;
                    // For example, downs at 1000 ms and 1300 ms differ by 300, which is under 400,
                    // so the activity finishes; downs at 1000 and 1500 ms do nothing. Either way
                    // the pair is reset, so the next down starts a new pair.
                    if (count == 1) {
                        firClick = System.currentTimeMillis();
                    } else if (count == 2) {
                        secClick = System.currentTimeMillis();
                        if (secClick - firClick < 400) {
                            finish();
                        }
                        count = 0;
                        firClick = 0;
                        secClick = 0;
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Mode is cleared first, so if the two fingers start within 10 px of each
                    // other, neither drag nor zoom runs until a new gesture.
                    mode = 0;
                    startDis = distance(event);
                    if (startDis > 10f) {
                        mode = ZOOM;
                        midPoint = mid(event);
                        currentMaritx.set(img.getImageMatrix());
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The matrix scale type is needed for setImageMatrix to take effect; it is set
                    // on the first move and stays set.
                    img.setScaleType(ImageView.ScaleType.MATRIX);
                    if (mode == DRAG) {
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        matrix.set(currentMaritx);
                        matrix.postTranslate(dx, dy);
                    } else if (mode == ZOOM) {
                        float endDis = distance(event);
                        if (endDis > 10f) {
                            // The scale is relative to the start distance, e.g. 100 px growing to
                            // 150 px gives 1.5x about the midpoint. A pinch ignored at the start
                            // never reaches this branch.
                            float scale = endDis / startDis;
                            matrix.set(currentMaritx);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // After one of two fingers lifts, mode stays 0, so the remaining finger does
                    // not drag until a new touch-down.
                    mode = 0;
                    break;
            }
            // The last computed matrix is reapplied on every event, including touch-downs.
            img.setImageMatrix(matrix);
            return true;
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1, so the event must carry two pointers; for
     * example, (0,0) and (30,40) give 50.
     */
    private static float distance(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Midpoint of pointers 0 and 1; for example, (0,0) and (100,50) give (50,25).
     */
    private static PointF mid(MotionEvent event) {
        float midx = event.getX(1) + event.getX(0);
        float midy = event.getY(1) + event.getY(0);
        return new PointF(midx / 2, midy / 2);
    }
}
