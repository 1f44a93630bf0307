/*
 * Draws a circular progress ring: a full white circle with a green arc over it, whose sweep is
 * progress out of 60. The constructor turns fixed dp sizes into pixels. onMeasure uses those sizes
 * when the parent does not fix the view size, and onDraw centres the ring in the measured size.
 * setProgress stores the value and invalidates, so the next onDraw redraws the arc.
 */
package com.alterix.ai.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import app.runtime.KotlinSupport;

public class RingProgressBar extends View {

    public Paint backgroundPaint;  // 背景画笔
    public Paint progressPaint;    // 进度画笔
    public Paint textPaint;        // 文本画笔
    public float strokeWidth = 6; // 圆环的宽度
    public float radius = 50;      // 圆环的半径
    public int progress = 0;           // 当前进度
    public final int maxProgress = 60; // 最大进度
    public RectF arcBounds;    // 用于绘制圆弧的矩形区域

    public int viewWidth;
    public int viewHeight;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Context currentContext = getContext();
        KotlinSupport.checkNotNull(currentContext, "currentContext");
        // The radius is 27.5dp rounded to whole pixels: at density 2, 27.5 * 2 + 0.5 = 55.5
        // truncates to 55. strokeWidth below is rounded the same way, so 2 * 2 + 0.5 = 4.5 gives
        // 4.
        radius = (int) ((27.5f) * currentContext.getResources().getDisplayMetrics().density + 0.5f);
        currentContext = getContext();
        KotlinSupport.checkNotNull(currentContext, "currentContext");
        strokeWidth = (int) ((2f) * currentContext.getResources().getDisplayMetrics().density + 0.5f);

        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE );  // 背景白色
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        // 初始化进度画笔
        progressPaint = new Paint();
        progressPaint.setColor(Color.GREEN);    // 进度颜色
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // 初始化文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(80);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }



    @Override
    public final void onDraw(Canvas canvas) {

        // The arc rectangle is built on the first draw only and reused afterwards, so it uses the
        // viewWidth and viewHeight measured before that draw. With the 114-pixel default size and
        // radius 55, the diameter is 110, which puts left and top at 2.
        if (null == arcBounds) {
            arcBounds = new RectF();
            // 以整数像素将圆弧区域居中
            int diameter = (int) (radius * 2);
            int left = (viewWidth - diameter) / 2;
            int top = (viewHeight - diameter) / 2;
            arcBounds.set(left, top, left + diameter, diameter + top);
        }

        // Casting to float before dividing keeps the fraction: progress 15 gives 15 / 60 * 360 =
        // 90 degrees. The arc starts at -90, the top of the circle, and sweeps clockwise.
        float angle = (float) progress / maxProgress * 360;

        // 绘制背景圆环
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, backgroundPaint);

        // 绘制进度圆弧
        canvas.drawArc(arcBounds, -90, angle, false, progressPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取 View 的宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Wrap-content and unspecified modes use the ring's diameter plus one stroke width, for
        // example 55 * 2 + 4 = 114 pixels. An exact spec uses the given size as it is.
        viewWidth = (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)
                ? (int) (radius * 2 + strokeWidth) // 默认值
                : widthSize;

        // 获取 View 的高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)
                ? (int) (radius * 2 + strokeWidth) // 默认值
                : heightSize;

        // 保存宽高，用于 onDraw 中的圆心计算
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 设置当前进度
     * @param progress 新的进度值
     */
    @Keep
    public void setProgress(int progress) {
        // No range check is applied; the value is only stored. invalidate schedules the redraw
        // that recomputes the sweep angle.
        this.progress = progress;
        invalidate();
    }
}
