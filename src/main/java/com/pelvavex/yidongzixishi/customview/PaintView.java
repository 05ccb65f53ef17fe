/*
 * Draws one stroke as a polyline. getPointsData rebuilds the path and sets the colour, then
 * requests a redraw; onDraw strokes that path with a 3dp pen that has rounded caps and joins. Each
 * call replaces the previous stroke completely.
 */
package com.pelvavex.yidongzixishi.customview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.List;

/**
 * 直播课件上老师的一笔画线：getPointsData 给出这一笔的点（已换算成屏幕坐标）和颜色，
 * 按顺序连成折线盖在课件上。颜色写法如 "#ff0000"、"ff0000" 或 "0xff0000"，空或认不出时用红色。
 */
public class PaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public PaintView(Activity activity) {
        super(activity);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * activity.getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void getPointsData(List<Float> xPoints, List<Float> yPoints, String color) {
        mPaint.setColor(parseColor(color));
        mPath.reset();
        // Uses the shorter list's length, so extra coordinates are ignored; empty lists leave the
        // path empty and nothing is drawn.
        int count = Math.min(xPoints.size(), yPoints.size());
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                mPath.moveTo(xPoints.get(i), yPoints.get(i));
            } else {
                mPath.lineTo(xPoints.get(i), yPoints.get(i));
            }
        }
        if (count == 1) {
            // 只有一个点时画成一个圆点
            mPath.lineTo(xPoints.get(0) + 0.1f, yPoints.get(0));
        }
        invalidate();
    }

    private static int parseColor(String color) {
        if (color == null) {
            return Color.RED;
        }
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        } else if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        try {
            if (hex.length() == 6) {
                // Six digits are RGB with full opacity forced; for example, "ff0000" becomes
                // 0xffff0000.
                return 0xff000000 | Integer.parseInt(hex, 16);
            }
            if (hex.length() == 8) {
                // Eight digits are ARGB and are parsed as a long, because values above 7fffffff
                // overflow an int parse; the cast keeps the low 32 bits. For example, "80ff0000"
                // is a half-transparent red.
                return (int) Long.parseLong(hex, 16);
            }
        } catch (NumberFormatException ignored) {
            // 认不出的颜色用默认红色
        }
        // Any other length falls through to red.
        return Color.RED;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}
