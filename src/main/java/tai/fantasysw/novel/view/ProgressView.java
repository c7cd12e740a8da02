/*
 * Draws a filled rectangle from the left edge whose width is the given percentage of the view's
 * width, in a single color that starts as red.
 */
package tai.fantasysw.novel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    //画笔
    private Paint paint;
    //View宽度
    private int width;
    //View高度
    private int height;
    //进度
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化一下paint
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        //防抖动
        paint.setDither(true);
        //抗锯齿
        paint.setAntiAlias(true);
        //画笔宽度
        paint.setStrokeWidth(10);
        //画笔颜色
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math: with a width of 300 and progress 45 the bar ends at 300*45/100 = 135;
        // until onSizeChanged runs, width is 0 and nothing shows.
        canvas.drawRect(0,0,width*progress/100,height,paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * 设置进度条颜色
     */
    public void setColor(int color) {
        // Only the paint changes here; the new color appears on the next redraw, such as the one
        // setProgress triggers.
        paint.setColor(color);
    }


    /**
     * 设置进度条进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        //重绘View,会重新调用onDraw()方法
        invalidate();
    }

}
