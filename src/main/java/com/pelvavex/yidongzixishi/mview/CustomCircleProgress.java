/*
 * A square View that draws a thin base ring plus a progress arc starting at 12 o'clock and shaded
 * with a sweep gradient. In stroke style it also draws the current number and a second caption in
 * the middle. Colours, sizes, max and style come from styleable attributes read in the
 * constructor. updateAnim stores a target and starts ProgressAnimation, which sets the shown
 * number and sweep angle on each frame and posts a redraw. onDraw then rebuilds the paints and
 * geometry from those fields. The setters only store values without invalidating, so changes show
 * on the next draw.
 */
package com.pelvavex.yidongzixishi.mview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.pelvavex.yidongzixishi.R;

import java.text.DecimalFormat;

public class CustomCircleProgress extends View {
    private float textSize;
    private int max;
    private boolean textIsDisplayed;

    private ProgressAnimation animation;
    /**
     * 圆形颜色
     */
    private int roundColor;
    /**
     * 圆形进度的颜色
     */
    private int roundProgressColor;
    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * Number drawn in the centre, stepped from 0 up to progress by the animation.
     */
    private int updateProgress;
    private int centre;

    private float textWidth;


    private RectF oval;
    /**
     * 进度扫过的度数
     */
    private float mSweepAnglePer;

    private Paint mRoundPaint = new Paint();
    private Paint mRoundProgressPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private Paint mTextSecondPaint = new Paint();

    /**
     * Match the style attribute values; any other value draws no arc, because the switch has no
     * default, and no text, because text needs STROKE.
     */
    private static final int STROKE = 0;
    private static final int FILL = 1;

    /**
     * Gradient stops for the progress arc; with null positions SweepGradient spaces them evenly
     * around the circle.
     */
    private int[] colors = {getResources().getColor(R.color.color_50c7ff),
            getResources().getColor(R.color.color_50c7ff),
            getResources().getColor(R.color.color_50c7ff),
            getResources().getColor(R.color.color_50c7ff),
            getResources().getColor(R.color.color_50c7ff),
            getResources().getColor(R.color.color_58ebff),
            getResources().getColor(R.color.color_50c7ff)
    };


    private int style;
    private DecimalFormat fnum = new DecimalFormat("0.0");
    private float textWidth2;
    private int radius;
    private int textSecondColor;
    private float textSecondSize;
    private String textSecond;
    /**
     * Target value of the current animation; mSweepAnglePer and updateProgress are derived from
     * it.
     */
    private int progress;

    public CustomCircleProgress(Context context) {
        this(context, null);
    }

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgress);


        roundColor = mTypedArray.getColor(R.styleable.CustomCircleProgress_roundColor, 0xFFFF0000);
        roundProgressColor = mTypedArray.getColor(R.styleable.CustomCircleProgress_roundProgressColor, 0xFF00FF00);
        textColor = mTypedArray.getColor(R.styleable.CustomCircleProgress_textColor, 0xFF00FF00);
        // getDimension returns pixels, so the fallbacks of 15 and 5 are raw pixels, not dp.
        textSize = mTypedArray.getDimension(R.styleable.CustomCircleProgress_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.CustomCircleProgress_roundWidth, 5);
        max = mTypedArray.getInteger(R.styleable.CustomCircleProgress_max, 100);
        textIsDisplayed = mTypedArray.getBoolean(R.styleable.CustomCircleProgress_textIsDisplayed, true);
        style = mTypedArray.getInt(R.styleable.CustomCircleProgress_style, 0);
        textSecondColor=mTypedArray.getColor(R.styleable.CustomCircleProgress_textSecondColor, 0xFFFF0000);
        textSecondSize=mTypedArray.getDimension(R.styleable.CustomCircleProgress_textSecondSize, 15);
        textSecond=mTypedArray.getString(R.styleable.CustomCircleProgress_textSecond);
        mTypedArray.recycle();
        init();
        animation = new ProgressAnimation();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth =
                MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight =
                MeasureSpec.getSize(heightMeasureSpec);
        // Forces a square using the smaller spec size, e.g. 300×200 gives 200×200; the spec mode
        // is ignored.
        setMeasuredDimension(Math.min(measureWidth, measureHeight),
                Math.min(measureWidth, measureHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only width is read, which relies on onMeasure having made the view square.
        centre = getWidth() / 2; //获取圆心的x坐标
        // Pulling the radius in by half the ring width keeps a full-width stroke inside the
        // bounds; width 200 with roundWidth 10 gives centre 100 and radius 95.
        radius = (int) (centre - roundWidth / 2); //圆环的半径
        mRoundPaint.setColor(roundColor); //设置圆环的颜色
        mRoundPaint.setStyle(Paint.Style.STROKE); //设置空心
        // The base ring uses a third of roundWidth, so it looks thinner than the progress arc
        // drawn at full width.
        mRoundPaint.setStrokeWidth(roundWidth / 3); //设置圆环的宽度
        mRoundPaint.setAntiAlias(true);  //消除锯齿

        mTextPaint.setStrokeWidth(0);
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(textSize);

        // Measured each frame, so the number stays horizontally centred as its digit count
        // changes; its baseline sits at the centre.
        textWidth = mTextPaint.measureText("" + updateProgress);


        mTextSecondPaint.setStrokeWidth(0);
        mTextSecondPaint.setColor(textSecondColor);
        mTextSecondPaint.setTextSize(textSecondSize);
        mTextSecondPaint.setAntiAlias(true);
        textWidth2 = mTextSecondPaint.measureText(textSecond);

        mRoundProgressPaint.setStrokeWidth(roundWidth);  //设置进度的圆环宽度
        oval = new RectF(centre - radius, centre - radius, centre + radius,
                centre + radius);

        SweepGradient sweepGradient = new SweepGradient(centre, centre, colors, null);
        mRoundProgressPaint.setShader(sweepGradient);
        canvas.drawCircle(centre, centre, radius, mRoundPaint);  //画出圆环
        if (textIsDisplayed && style == STROKE) {
            canvas.drawText(updateProgress + "", centre - textWidth / 2, centre, mTextPaint);
            // The caption's baseline is 20dp below the centre, converted to pixels for the current
            // screen density.
            canvas.drawText(textSecond, centre - textWidth2 / 2, centre+ TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20, getResources().getDisplayMetrics()), mTextSecondPaint);

        }

        switch (style) {    //设置进度是实心还是空心
            case STROKE: {
                mRoundProgressPaint.setStyle(Paint.Style.STROKE);
                // -90 starts the sweep at the top, and positive angles run clockwise.
                canvas.drawArc(oval, -90, mSweepAnglePer, false, mRoundProgressPaint);
                break;
            }
            case FILL: {
                mRoundProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true draws a filled wedge; zero progress is skipped entirely.
                if (progress != 0)
                    canvas.drawArc(oval, -90, mSweepAnglePer, true, mRoundProgressPaint);
                break;
            }
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        // max is the value that maps to a full 360 degree sweep.
        if (max < 0) {
            throw new IllegalArgumentException("max can't be less than zero");
        }
        this.max = max;
    }

    /**
     * 设置进度的圆环颜色
     *
     * @param roundColor
     */
    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    public int getRoundColor() {
        return roundColor;
    }

    /**
     * 设置进度的圆环的进度颜色
     *
     * @param roundProgressColor
     */
    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }


    /**
     * 设置进度的字体颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 设置进度字体的大小
     *
     * @param textSize
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 设置进度圆环的宽度
     *
     * @param roundWidth
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    /**
     * 设置当前进度,加上动画
     */
    public void updateAnim(int progress, int time) {
        // Each call replays from 0 up to the new value rather than from the previous one; time is
        // the duration in milliseconds. A value above max sweeps past 360.
        if (progress < 0) {
            throw new IllegalArgumentException("progress can't be less than zero");
        }
        this.progress = progress;
        setAnimationTime(time);
        startAnimation(animation);
    }

    private void setAnimationTime(int time) {
        animation.setDuration(time);   //设置动画时间
    }


    /**
     * 一个用以计算的内部类
     */
    public class ProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Example with progress 75 and max 100 at interpolatedTime 0.5: updateProgress is 37,
            // since 37.5 is truncated, and the sweep is 135 degrees.
            updateProgress = (int) (progress * interpolatedTime);
            mSweepAnglePer = progress * interpolatedTime * 360 / max;
            // Requests onDraw, which reads the two fields set above.
            postInvalidate();
        }
    }
}
