/*
 * Draws a horizontal track with evenly spaced dots and a round thumb that snaps to one of
 * segmentCount positions, picked by tapping or dragging. The gap between dots is recomputed from
 * the view width whenever the size or the count changes, and thumbX is derived from currentSegment
 * and that gap. onDraw and findNearestSegment both place dot i at paddingLeft + i * segmentWidth,
 * so drawing and hit-testing always agree. Touches go through selectSegment, which moves the
 * thumb, redraws and notifies the listener only for user-driven changes.
 */
package com.oblafen.horsebrowser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oblafen.horsebrowser.R;

/**
 * 分段式进度条视图组件
 */
public class SegmentSeekBarView extends View {

    public int segmentCount = 5;
    public int currentSegment = 0;
    /**
     * Despite the name, this is the distance between neighbouring dot centres, not the width of a
     * segment; it stays 0 until the view has been sized.
     */
    public float segmentWidth;
    public float thumbRadius = 20f;
    /**
     * Pixel x of the thumb centre, always rederived from currentSegment by updateThumbPosition
     * rather than set directly.
     */
    public float thumbX = 0f;
    
    // 画笔
    public Paint trackPaint;     // 轨道画笔
    public Paint progressPaint;  // 进度画笔
    public Paint thumbPaint;     // 滑块画笔
    public Paint textPaint;      // 文字画笔
    public Paint dotPaint;       // 刻度点画笔
    
    // 尺寸
    public int paddingLeft = 40;
    public int paddingRight = 40;
    public int defaultHeight = 60;
    public int paddingBottom = 40;
    
    // 颜色
    public int trackColor = Color.parseColor("#E0E0E0");
    public int progressColor = Color.parseColor("#2196F3");
    public int thumbColor = Color.parseColor("#2196F3");
    public int inactiveColor = Color.parseColor("#BDBDBD");
    public int activeColor = Color.parseColor("#2196F3");
    public int textColor = Color.parseColor("#757575");
    
    // 监听器
    public SegmentChangeListener segmentChangeListener;
    
    // 状态
    public boolean isTracking = false;
    
    public SegmentSeekBarView(Context context) {
        this(context, null);
    }
    
    public SegmentSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SegmentSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // 获取属性
        initAttributes(attrs);
    }
    
    /**
     * 初始化属性
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Each attribute falls back to the field's initial value when the XML does not set it;
            // the array must be recycled once read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentSeekBarView);
            segmentCount = typedArray.getInt(R.styleable.SegmentSeekBarView_segmentCount, 5);
            currentSegment = typedArray.getInt(R.styleable.SegmentSeekBarView_currentSegment, 0);
            trackColor = typedArray.getColor(R.styleable.SegmentSeekBarView_segmentBackgroundColor, trackColor);
            progressColor = typedArray.getColor(R.styleable.SegmentSeekBarView_progressColors, progressColor);
            thumbColor = typedArray.getColor(R.styleable.SegmentSeekBarView_thumbColor, thumbColor);
            inactiveColor = typedArray.getColor(R.styleable.SegmentSeekBarView_segmentUnselectedColor, inactiveColor);
            activeColor = typedArray.getColor(R.styleable.SegmentSeekBarView_segmentSelectedColor, activeColor);
            textColor = typedArray.getColor(R.styleable.SegmentSeekBarView_textColor, textColor);
            typedArray.recycle();
        }
        
        // 确保当前分段在有效范围内
        if (currentSegment < 0) currentSegment = 0;
        // Clamping runs after the count is read, so an XML currentSegment larger than segmentCount
        // lands on the last dot.
        if (currentSegment >= segmentCount) currentSegment = segmentCount - 1;
        
        // 初始化画笔
        initPaints();
        
        // 启用触摸事件
        setClickable(true);
    }
    
    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // 轨道画笔
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(8f);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setAntiAlias(true);
        
        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(8f);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        
        // 刻度点画笔
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        
        // 滑块画笔
        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setShadowLayer(4, 2, 2, Color.parseColor("#40000000"));
        
        // 文字画笔
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // 计算分段宽度
        updateSegmentWidth();
    }
    
    /**
     * 更新分段宽度
     */
    public final void updateSegmentWidth() {
        int availableWidth = getWidth() - paddingLeft - paddingRight;
        if (segmentCount > 1) {
            // Dots sit at both ends, so n dots have n - 1 gaps: a 480 px wide view with 40 px
            // padding each side leaves 400 px, and 5 segments give 100 px gaps with dots at 40,
            // 140, 240, 340 and 440.
            segmentWidth = (float) availableWidth / (segmentCount - 1);
        } else {
            segmentWidth = 0;
        }
        
        // 更新滑块位置
        updateThumbPosition();
    }
    
    /**
     * 更新滑块位置
     */
    public final void updateThumbPosition() {
        thumbX = paddingLeft + (currentSegment * segmentWidth);
    }

    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // 计算中心Y坐标
        int centerY = getHeight() / 2;
        
        // 绘制轨道
        canvas.drawLine(paddingLeft, centerY, getWidth() - paddingRight, centerY, trackPaint);
        
        // 绘制进度
        canvas.drawLine(paddingLeft, centerY, thumbX, centerY, progressPaint);
        
        // 绘制刻度点
        for (int i = 0; i < segmentCount; i++) {
            float x = paddingLeft + (i * segmentWidth);
            
            // 绘制刻度点（简化样式）
            if (i <= currentSegment) {
                dotPaint.setColor(activeColor);
            } else {
                dotPaint.setColor(inactiveColor);
            }
            
            // 绘制刻度点
            canvas.drawCircle(x, centerY, 12, dotPaint);
            
            // 绘制白色内圆
            Paint innerDotPaint = new Paint();
            innerDotPaint.setColor(Color.WHITE);
            innerDotPaint.setStyle(Paint.Style.FILL);
            innerDotPaint.setAntiAlias(true);
            canvas.drawCircle(x, centerY, 6, innerDotPaint);
        }
        
        // 绘制滑块（简化的圆形）
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        
        // 添加滑块高光效果
        Paint highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#80FFFFFF"));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAntiAlias(true);
        // A small translucent circle offset up and left of the thumb centre acts as a highlight.
        canvas.drawCircle(thumbX - 4, centerY - 4, 6, highlightPaint);
    }
    
    /**
     * 设置选中的分段
     */
    public void setCurrentSegment(int segment) {
        // Passes fromUser as false, so setting the value in code never fires onSegmentChanged; an
        // index outside 0 to segmentCount - 1 still throws.
        selectSegment(segment, false);
    }
    
    /**
     * 选中分段
     * @param segment 分段索引
     * @param fromUser 是否由用户触发
     */
    public void selectSegment(int segment, boolean fromUser) {
        // Valid indexes run from 0 to segmentCount - 1.
        if (segment < 0 || segment >= segmentCount) {
            throw new IllegalArgumentException("Segment index out of range: " + segment);
        }
        
        int oldSegment = currentSegment;
        currentSegment = segment;
        
        // 更新滑块位置
        updateThumbPosition();
        
        // 重绘
        invalidate();
        
        // 通知监听器
        if (fromUser && segmentChangeListener != null && oldSegment != currentSegment) {
            segmentChangeListener.onSegmentChanged(currentSegment);
        }
    }
    
    /**
     * 获取当前选中的分段
     */
    public int getCurrentSegment() {
        return currentSegment;
    }
    
    /**
     * 获取当前选中的分段值
     */
    public int getCurrentSegmentValue() {
        // One-based form of the selection: index 0 reports 1, index 4 of 5 reports 5.
        return currentSegment + 1;
    }
    
    /**
     * 设置分段数量
     */
    public void setSegmentCount(int segmentCount) {
        if (segmentCount < 2) {
            throw new IllegalArgumentException("Segment count must be at least 2");
        }
        
        this.segmentCount = segmentCount;
        
        // 确保当前分段在有效范围内
        if (currentSegment >= segmentCount) {
            // Shrinking the count pulls a now out-of-range selection back to the last dot without
            // calling onSegmentChanged.
            currentSegment = segmentCount - 1;
        }
        
        // 更新分段宽度
        updateSegmentWidth();
        
        // 重绘
        invalidate();
        
        // 通知监听器
        if (segmentChangeListener != null) {
            // Fires on every call, even when the new count equals the old one.
            segmentChangeListener.onSegmentCountChanged(segmentCount);
        }
    }
    
    /**
     * 设置分段改变监听器
     */
    public void setOnSegmentChangeListener(SegmentChangeListener listener) {
        segmentChangeListener = listener;
    }
    
    /**
     * 设置颜色
     */
    public void setColors(int progressColor, int thumbColor) {
        this.progressColor = progressColor;
        this.thumbColor = thumbColor;
        // Selected dots follow the progress colour; onDraw reads activeColor on each pass, so
        // dotPaint needs no update here.
        this.activeColor = progressColor;
        
        // 更新画笔
        progressPaint.setColor(progressColor);
        thumbPaint.setColor(thumbColor);
        
        // 重绘
        invalidate();
    }
    
    /**
     * 设置滑块半径
     */
    public void setThumbRadius(float radius) {
        // Only redraws: the radius does not enter the layout or the dot spacing.
        this.thumbRadius = radius;
        
        // 重绘
        invalidate();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 开始触摸
                isTracking = true;
                // A tap on the track jumps straight to the nearest dot, not only a drag of the
                // thumb.
                selectSegmentAt(event.getX());
                
                // 提供触觉反馈
                performHapticFeedback(android.view.HapticFeedbackConstants.CONTEXT_CLICK);
                return true;
                
            case MotionEvent.ACTION_MOVE:
                // 移动
                if (isTracking) {
                    selectSegmentAt(event.getX());
                }
                return true;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 结束触摸
                isTracking = false;
                
                // 通知监听器
                if (segmentChangeListener != null) {
                    // Reports the final index on every release or cancel, even when the gesture
                    // left the selection unchanged.
                    segmentChangeListener.onStopTrackingTouch(currentSegment);
                }
                return true;
        }
        
        // Any other action value is passed on to the default View handling.
        return super.onTouchEvent(event);
    }
    
    /**
     * 在指定X坐标选择分段
     */
    public final void selectSegmentAt(float x) {
        int newSegment = findNearestSegment(x);
        
        // Skipping an unchanged index avoids a redraw on every move event while the finger stays
        // nearest the same dot.
        if (newSegment != currentSegment) {
            selectSegment(newSegment, true);
        }
    }

    
    /**
     * 查找最近的分段
     */
    public final int findNearestSegment(float x) {
        // 查找最近的分段
        int nearestSegment = 0;
        float minDistance = Float.MAX_VALUE;
        
        // Scans every dot and keeps the closest; with 100 px gaps starting at 40, x = 190 is 50 px
        // from both dot 1 and dot 2, and because the test is strictly less than, the lower index 1
        // wins.
        for (int i = 0; i < segmentCount; i++) {
            float segmentX = paddingLeft + (i * segmentWidth);
            float distance = Math.abs(x - segmentX);
            
            // Positions left of the first dot or right of the last dot map to the end dots, so
            // dragging past the track edge clamps.
            if (distance < minDistance) {
                minDistance = distance;
                nearestSegment = i;
            }
        }
        
        return nearestSegment;
    }
    
    /**
     * 分段改变监听器
     */
    public interface SegmentChangeListener {
        /**
         * 分段改变回调
         */
        void onSegmentChanged(int segment);
        
        /**
         * 停止触摸回调
         */
        default void onStopTrackingTouch(int segment) {}
        
        /**
         * 分段数量改变回调
         */
        default void onSegmentCountChanged(int count) {}
    }
}
