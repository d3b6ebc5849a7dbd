/*
 * Draws a background whose bottom edge curves downward, filled with a horizontal color gradient.
 * onDraw paints a rectangle that reaches the middle of a bottom oval and then paints the oval with
 * the same left-to-right gradient, so the two shapes join into one band with a curved bottom. The
 * oval height and both colors come from the OvalBgView styleable attributes, with 50 px and the
 * two color resources as defaults.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.obvanor.showmestore.R;

public class OvalBgView extends View {

    private Context context;
    private int ovalHeight;
    private int starColor;
    private int endColor;
    private Paint ovalPaint;

    /**
     * All constructors chain here; the defaults set first are overwritten by initView with the
     * attribute values or the same defaults.
     */
    public OvalBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ovalHeight = 50;
        starColor = getResources().getColor(R.color.color_6db831);
        endColor = getResources().getColor(R.color.colorTheme);
        this.context = context;
        initPaint();
        initView(attrs);
    }

    public OvalBgView(Context context) {
        this(context,null);
    }

    public OvalBgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }
    private void initPaint(){
        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
        ovalPaint.setColor(getResources().getColor(R.color.colorTheme));
    }

    /**
     * Reads styleable indexes 0, 1 and 2 as oval height, start color and end color.
     */
    private void initView(AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.OvalBgView);
        if (typedArray != null){
            ovalHeight = typedArray.getDimensionPixelOffset(0,50);
            starColor = typedArray.getColor(1,getResources().getColor(R.color.color_6db831));
            endColor = typedArray.getColor(2,getResources().getColor(R.color.colorTheme));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With height 200 and ovalHeight 50 the rectangle spans 0 to 175 and the oval 150 to 200,
        // so the rectangle covers the oval's upper half and only its lower curve shows; integer
        // division makes 51 act like 50 for the rectangle.
        RectF rectF = new RectF(0,0,getWidth(),getHeight() - ovalHeight / 2);
        RectF oval = new RectF(0,getHeight() - ovalHeight,getWidth(),getHeight());
        // The gradient runs across the full width and is rebuilt on each draw so it follows size
        // changes; it replaces the solid color set in initPaint.
        Shader shader = new LinearGradient(0,0,getWidth(),0,new int[]{starColor,endColor},null, Shader.TileMode.CLAMP);
        ovalPaint.setShader(shader);
        canvas.drawOval(oval,ovalPaint);
        canvas.drawRect(rectF,ovalPaint);
    }
}
