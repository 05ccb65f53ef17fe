/*
 * Draws a filled background shape behind its children: a circle sized for an avatar, a rectangle
 * running under the text, and a smaller circle capping the right end. All three are filled as one
 * path before the children draw on top. onMeasure sums the children's widths and fixes the avatar
 * size. onLayout places the first child and records its left margin in imgWidthMargin, and
 * dispatchDraw uses these fields to shape the background. imgWidthMargin is only written during
 * layout, so a measure pass before the first layout reads it as 0.
 */
package com.pelvavex.toolslibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvavex.toolslibrary.R;
import com.pelvavex.toolslibrary.utils.DensityUtil;

/**
 * 自定义直播背景
 */
public class LivingBackground extends RelativeLayout {

    /**
     * Kept for the dip-to-pixel conversions in onMeasure.
     */
    private Context context;
    /**
     * Sum of the measured widths of the second and third children, set in onMeasure; it sets how
     * far right the rectangle and end circle reach.
     */
    private int textWidth;//文字宽
    private int imgWidth;//头像宽高
    /**
     * Height of the shape in pixels, 43dp, the same as the avatar size.
     */
    private int heightLength;
    /**
     * Left margin of the first child, written in onLayout and used to adjust the width in
     * onMeasure and to inset every shape in dispatchDraw.
     */
    private int imgWidthMargin;

    public LivingBackground(Context context) {
        super(context);
        this.context = context;
    }

    public LivingBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LivingBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    /**
     * The parent measure pass runs first so that each child has a measured width to read. At least
     * three children are needed, since indices 1 and 2 are read directly and getChildAt returns
     * null for a missing index.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        int mwidth = 0;
        for (int i = 0; i < childCount; i++) {
            // The total width of all children is the wrap-content width before the padding and
            // margin adjustment.
            mwidth = mwidth + getChildAt(i).getMeasuredWidth();
        }
        textWidth = getChildAt(1).getMeasuredWidth() + getChildAt(2).getMeasuredWidth();
        imgWidth = DensityUtil.dip2px(context, 43);
        heightLength = DensityUtil.dip2px(context, 43);

        // With an exact width, the spec size is kept as it is.
        if (widthMode == MeasureSpec.EXACTLY) {
        } else {//计算视图真实宽
            // Example: children 120, 80 and 60 px wide, left paddings of 10 on the two text
            // children, and a margin of 8 give 260 + 20 − 8 = 272.
            widthSize = mwidth;
            widthSize += getChildAt(1).getPaddingLeft()
                    + getChildAt(2).getPaddingLeft() - imgWidthMargin;
        }
        // An exact height is replaced by 43dp in pixels; other modes keep the spec size.
        if (heightMode == MeasureSpec.EXACTLY) {//固定高度时使用头像高
            heightSize = heightLength;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Paints the shape before super.dispatchDraw so the children appear above it. Example with
     * imgWidth 129 and margin 8: the rectangle spans top 12 to bottom 117, and the end circle has
     * radius (129 − 24) / 2 = 52 in integer math. That matches the rectangle's half height, so the
     * right end is rounded. WINDING fill makes the overlapping shapes fill as one solid area.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint();
        //构造Path
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_5a5a5a));
        Path path = new Path();
        //圆形
        path.addCircle(imgWidth / 2, imgWidth / 2, imgWidth / 2, Path.Direction.CW);

        //长方形
        RectF rectF = new RectF(imgWidth - imgWidthMargin * 4 ,
                ((float) (imgWidthMargin * 1.5)),
                imgWidth + textWidth - imgWidthMargin * 3,
                ((float) heightLength - (float) (imgWidthMargin * 1.5)));
        path.addRect(rectF, Path.Direction.CW);

        //绘制外圈
        paint.setColor(getResources().getColor(R.color.color_5a5a5a));
        path.addCircle(imgWidth + textWidth - imgWidthMargin * 3, imgWidth / 2, (heightLength - imgWidthMargin * 3) / 2, Path.Direction.CW);
        //FillType
        path.setFillType(Path.FillType.WINDING);

        //close()
        path.close();
        //绘制Path
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }

    /**
     * Positions only the first child, at its left margin from the top, and saves that margin for
     * drawing; super.onLayout then applies the RelativeLayout rules. The child's layout params
     * must be MarginLayoutParams for the cast.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //获取子布局个数
        int childCount = getChildCount();
        int cl = 0, ct = 0, cr = 0, cb = 0;
        int cWidth = 0, cHeight = 0;
        MarginLayoutParams cParams = null;

        //只为第一个子布局指定位置
        for (int j = 0; j < 1; j++) {
            View childView = this.getChildAt(j);
            cWidth = childView.getMeasuredWidth();
            cHeight = childView.getMeasuredHeight();
            cParams = (MarginLayoutParams) childView.getLayoutParams();

            switch (j) {
                case 0:
                    cl = 0 + cParams.leftMargin;
                    // The stored margin is read by onMeasure and dispatchDraw on later passes.
                    imgWidthMargin = cl;
                    break;
            }
            cr = cl * 2 + cWidth;
            cb = ct + cHeight;
            //摆放子布局
            childView.layout(cl, ct, ct, cb);
        }
        super.onLayout(changed, l, t, r, b);
    }

}
