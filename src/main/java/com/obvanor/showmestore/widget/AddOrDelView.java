/*
 * A quantity stepper made of a plus button, plus a minus button and a count text once the count is
 * above zero. In automatic mode a click changes the count itself; otherwise the click only reports
 * the count through changeListener. check then refreshes the text, the visibility and the max
 * limit. Moving between zero and a positive count plays a slide-and-rotate animation. Tapping the
 * count opens KeyBoardView so the listener can apply a typed number.
 */
package com.obvanor.showmestore.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvanor.showmestore.R;

public class AddOrDelView extends FrameLayout {
    private static final int DURATION = 200;
    private ImageView delImageView;
    private ImageView addImageView;
    private TextView numTextView;
    /**
     * Any value of zero or below means there is no upper limit, because check enforces max only
     * when it is positive.
     */
    private int max = -1;
    private int num = 0;
    private boolean isDoAnimotor = true;
    private boolean isMin = false;
    private changeListener changeListener;
    private int move;
    private boolean isAutomatism;
    /**
     * Needed by KeyBoardView.openKeyBoard, so the constructor's cast requires the context to be an
     * Activity.
     */
    private Activity activity;


    public ImageView getAddImageView() {
        return addImageView;
    }

    public AddOrDelView(@NonNull Context context) {
        this(context, null);
    }

    public AddOrDelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddOrDelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = ((Activity) context);
        init();
        check();
    }

    private void init() {
        View view;
        if (isMin) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_addordel_min,null);
            isDoAnimotor = false;
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_addordel, null);
        }

        delImageView = (ImageView) view.findViewById(R.id.iv_del_item);
        addImageView = (ImageView) view.findViewById(R.id.iv_add_item);
        numTextView = (TextView) view.findViewById(R.id.tv_num_item);

        addView(view);
        // Measuring with unspecified sizes gives the layout's natural width, which is the distance
        // the minus button slides in and out.
        view.measure(0,0);
        move = view.getMeasuredWidth();
        delImageView.setVisibility(GONE);
        numTextView.setVisibility(GONE);

        delImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In automatic mode the count changes first, so the listener gets the new value.
                // Otherwise it gets the unchanged count and has to call setNum or set itself.
                if (isAutomatism)
                    del();
                if (changeListener != null)
                    changeListener.del(num);
                check();
            }
        });

        addImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAutomatism)
                    add();
                if (changeListener != null)
                    changeListener.add(num);
                check();
            }
        });
        numTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed number is only passed to changeNum, and the shown count stays the same
                // until the listener sets it.
                KeyBoardView.openKeyBoard(activity,max, new KeyBoardView.KeyBoardListener() {
                    @Override
                    public void onShopNum(int num) {
                        if (changeListener != null)
                            changeListener.changeNum(num,max);
                    }
                });
            }
        });

    }

    /**
     * Collapses the stepper: the plus rotates to 90 degrees while the minus slides right by move,
     * spins and fades. The count text drops to alpha 0 at once.
     */
    public void doDelAnimator(){
        delImageView.setVisibility(VISIBLE);
        numTextView.setVisibility(VISIBLE);
        ObjectAnimator rotation1 = ObjectAnimator.ofFloat(addImageView,"rotation",0,90);
        ObjectAnimator tranX1 = ObjectAnimator.ofFloat(delImageView,"translationX",0,move);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(delImageView,"alpha",1,0);
        ObjectAnimator rotation11 = ObjectAnimator.ofFloat(delImageView,"rotation",0,180);
        ObjectAnimator alpha11 = ObjectAnimator.ofFloat(numTextView,"alpha",0,0);
        AnimatorSet set = new AnimatorSet();
        set.play(rotation1).with(tranX1).with(alpha1).with(rotation11).with(alpha11);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // setNumByAnimotor stores the new count right after starting this animation, so by
                // the end num holds the new value and a zero hides both views.
                if (num <= 0) {
                    delImageView.setVisibility(GONE);
                    numTextView.setVisibility(GONE);
                }
            }
        });
        set.start();

    }
    /**
     * Reverses doDelAnimator: the minus slides back from move to 0 and the count fades in.
     */
    public void doAddAnimator(){
        delImageView.setVisibility(VISIBLE);
        numTextView.setVisibility(VISIBLE);
        ObjectAnimator rotation1 = ObjectAnimator.ofFloat(addImageView,"rotation",90,0);
        ObjectAnimator tranX1 = ObjectAnimator.ofFloat(delImageView,"translationX",move,0);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(delImageView,"alpha",0,1);
        ObjectAnimator rotation11 = ObjectAnimator.ofFloat(delImageView,"rotation",180,0);
        ObjectAnimator alpha11 = ObjectAnimator.ofFloat(numTextView,"alpha",0,1);
        AnimatorSet set = new AnimatorSet();
        set.play(rotation1).with(tranX1).with(alpha1).with(rotation11).with(alpha11);
        set.setDuration(DURATION);
        set.start();
    }

    /**
     * In the min layout this never shows the minus button or the count.
     */
    private void check(){
        numTextView.setText(String.valueOf(num));
        if(num > 0 && !isMin){
            delImageView.setVisibility(VISIBLE);
            numTextView.setVisibility(VISIBLE);
        }
        if(max > 0){
            // The plus turns gray and disabled only when the count equals max exactly, and
            // changeListener.max fires on every check made at that value.
            if(num == max) {
                addImageView.setImageResource(R.mipmap.shopcar_add_gray);
                addImageView.setEnabled(false);
                if(changeListener != null)
                    changeListener.max(num,max);
            }else {
                addImageView.setImageResource(R.mipmap.shopcar_add);
                addImageView.setEnabled(true);
            }
        }
    }

    public void setChangeListener(AddOrDelView.changeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void add(){
        setNumByAnimotor(num+1);
    }
    public void del(){
        setNumByAnimotor(num-1);
    }

    public boolean isAutomatism() {
        return isAutomatism;
    }

    public void setAutomatism(boolean automatism) {
        isAutomatism = automatism;
    }

    public void setDoAnimotor(boolean doAnimotor) {
        isDoAnimotor = doAnimotor;
    }

    /**
     * Rebuilds the children for the chosen layout. The new views start hidden and show no count
     * until the next call that runs check.
     */
    public void setMin(boolean min) {
        isMin = min;
        removeAllViews();
        init();
    }

    /**
     * For example, 3 to 0 plays the collapse, 0 to 2 plays the expansion, 2 to 3 only refreshes,
     * and 1 to -1 hides the views without animation. Animations run only while isDoAnimotor is
     * true.
     */
    public void setNumByAnimotor(int num){
        if(this.num > 0 && num == 0 && isDoAnimotor)
            doDelAnimator();
        else if(this.num == 0 && num > 0 && isDoAnimotor)
            doAddAnimator();
        else if(num <= 0){
            delImageView.setVisibility(GONE);
            numTextView.setVisibility(GONE);
        }
        this.num = num;
        check();
    }
    public void set(int num,int max) {
        // Max is set first so the check inside setNum compares against the new limit.
        setMax(max);
        setNum(num);
    }

    public int getNum() {
        return num;
    }

    /**
     * Sets the count with no animation, and hides the minus button and the count when the value is
     * zero or below.
     */
    public void setNum(int num) {
        this.num = num;
        if(num <= 0){
            delImageView.setVisibility(GONE);
            numTextView.setVisibility(GONE);
        }
        check();

    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * add and del receive the count after a click. changeNum receives a typed number with the
     * current max, and max receives the count when it reaches the limit.
     */
    public interface changeListener{

        void changeNum(int newNum,int max);
        void add(int num);
        void del(int num);
        void max(int num,int max);
    }
}
