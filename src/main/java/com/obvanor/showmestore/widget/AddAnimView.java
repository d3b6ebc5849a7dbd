/*
 * Draws a red dot that flies along a quadratic curve from a start point to an end point. Callers
 * set the two ends from views or raw coordinates and then call startAnim. Each onDraw paints the
 * dot at distance len along the path, and start then moves it on by one twelfth of the path and
 * redraws until the end. The move flag and len are the state shared by startAnim, onDraw and
 * start.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class AddAnimView extends View {
    private PathMeasure pathMeasure;
    private float len = 0;

    float starx;
    float stary;

    float tox;
    float toy;

    private int screenWidth, screenHight;

    private boolean move;

    private Paint paint;

    private int dotRadius;
    public AddAnimView(Context context) {
        this(context,null);
    }

    public AddAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AddAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHight = context.getResources().getDisplayMetrics().heightPixels;
        // By default the dot flies from the right screen edge at half height to x=50 at
        // three-quarter height. With integer math, a 1920-pixel-high screen gives y values of 960
        // and 1440.
        starx = screenWidth;
        stary = screenHight/2;

        tox = 50;
        toy = screenHight/4*3;
        // The dot radius scales with screen width, for example 1080/80 = 13 pixels.
        dotRadius = screenWidth/80;
        paint = new Paint();
        paint.setAntiAlias(true);

        setClickable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.moveTo(starx,stary);
        // The control point sits halfway across at the start's height, so the curve leaves level
        // and then bends toward the end.
        path.quadTo((starx + tox)/2,stary,tox,toy);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawPath(path,paint);


        if(move) {
            pathMeasure = new PathMeasure(path, false);
            float[] mCurrentPosition = new float[2];
            pathMeasure.getPosTan(len, mCurrentPosition, new float[2]);
            int dotX = (int) mCurrentPosition[0];
            int dotY = (int) mCurrentPosition[1];
            if (len == pathMeasure.getLength())
                return;
            paint.setColor(Color.RED);
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
            start();
        }
    }

    public void startAnim(){
        // 延迟150毫秒后开始动画
        postDelayed(new Runnable() {
            @Override
            public void run() {
                move = true;
                len = 0;
                invalidate();
            }
        },150);

    }

    public void setStartEndView(View startView,View endView){
        setStartView(startView);
        setEndView(endView);
    }
    public void setStartView(View startView){
        Rect s = new Rect();
        startView.getGlobalVisibleRect(s);
        starx = s.centerX();
        // The start is placed one view-height above the view's centre, so a rect spanning y 100 to
        // 200 gives y 50.
        stary = s.centerY() - s.height();
    }
    public void setStartXY(float x,float y){
        starx = x;
        stary = y;
    }
    public void setEndView(View endView){
        Rect e = new Rect();
        endView.getGlobalVisibleRect(e);
        tox = e.centerX();
        toy = e.centerY() - e.height();
    }
    public void setEndXY(float x,float y){
        tox = x;
        toy = y;
    }
    public void startAnim(View startView,View endView){
        setStartEndView(startView,endView);
        startAnim();
    }

    private void start(){
        // Twelve equal steps cover the path. Math.min clamps float rounding so the last step lands
        // exactly on the length, which clears move, and the next frame draws no dot.
        len += pathMeasure.getLength()/12;
        len = Math.min(len, pathMeasure.getLength());
        if(len == pathMeasure.getLength())
            move = false;
        invalidate();
    }
}
