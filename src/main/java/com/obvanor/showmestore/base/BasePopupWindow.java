/*
 * Base class for pop-up windows built from a layout resource: the constructor inflates the layout,
 * wraps it in a focusable PopupWindow and hands it to the subclass's bindView for wiring.
 * Protected helpers find views in that layout and set text, colors, clicks and animations, each
 * returning this for chaining. A display type, optionally with an anchor view, decides in show
 * where the window appears. An optional list of AnimationHelper entries runs entry animations on
 * show and holds back the real dismissal until the exit animations have had time to play.
 */
package com.obvanor.showmestore.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 普通的弹出框窗口，复写bindView即可
 */
public abstract class BasePopupWindow {


    /**
     * Display types; setType maps anything outside 0 to 8 onto TYPE_CENTER. The four TYPE_VIEW_
     * values need an anchor, set through setType(View, int) or setType(int, int), before show.
     */
    public static final int TYPE_CENTER = 0;//中间显示，默认
    public static final int TYPE_VIEW_BOTTOM = 1;//指定view下面显示
    public static final int TYPE_VIEW_TOP = 2;//指定view上面显示
    public static final int TYPE_VIEW_LEFT = 3;//指定view左边显示
    public static final int TYPE_VIEW_RIGHT = 4;//指定view右边显示
    public static final int TYPE_BOTTOM = 5;//底部显示
    public static final int TYPE_TOP = 6;//顶部显示
    public static final int TYPE_LEFT = 7;//左边显示
    public static final int TYPE_RIGHT = 8;//右边显示

    private static final String TAG = "BasePopupWindow";
    private PopupWindow mPopupWindow;
    private Activity mContext;
    private int mType;
    private int mWidth;
    private int mHeight;
    private View mView;
    /**
     * Read in initView during construction only.
     */
    private boolean canCancel = true;
    /**
     * Optional; when null or empty, show starts no animations and dismiss closes the window at
     * once.
     */
    private List<AnimationHelper> helpers;
    /**
     * Anchor for the TYPE_VIEW_ types; stays null until one of the anchor-taking setType overloads
     * runs.
     */
    private View mChild;

    public BasePopupWindow(Activity context, int layoutId) {
        this(context, layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Activity context, int layoutId, boolean canCancel) {
        this(context, layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, canCancel);
    }

    public BasePopupWindow(Activity context, int layoutId, int width, int height) {
        this(context, layoutId, width, height, true);
    }

    /**
     * bindView is called from here, so it runs before any subclass field initializers or subclass
     * constructor body; inside bindView a subclass must not rely on its own fields.
     */
    public BasePopupWindow(Activity context, int layoutId, int width, int height, boolean canCancel) {
        this.mContext = context;
        this.mWidth = width;
        this.mHeight = height;
        // Inflated without a parent, so the PopupWindow is its only container.
        this.mView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
        this.canCancel = canCancel;
        initView();
    }

    /**
     * 初始化PopupWindow
     */
    @SuppressLint("WrongConstant")
    private void initView() {
        mPopupWindow = new PopupWindow(mView, mWidth, mHeight, true);
        // Measuring with 0 specs (unspecified) gives the content's natural height, which show
        // needs for TYPE_VIEW_TOP before the window has ever been laid out.
        mPopupWindow.getContentView().measure(0, 0);
        // Giving the window a background is what lets outside touches and the back key close it,
        // so a window built with canCancel false gets none.
        if (canCancel)
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setSoftInputMode(1);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs last, so subclasses can already use findView and the setters, which all search
        // mView.
        bindView(mContext, mView);
    }

    /**
     * 设置点击后取消窗口
     *
     * @param res 控件id
     */
    protected BasePopupWindow setCancelId(int... res) {
        // Ids not found in the layout are skipped silently. Each found view closes the window
        // through dismiss(), so any exit animations still run.
        for (int id : res) {
            View view = mView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        return this;
    }

    /**
     * 设置点击后执行操作
     *
     * @param res             控件id
     * @param onClickListener 点击监听
     */
    protected BasePopupWindow setDoId(int res, View.OnClickListener onClickListener) {
        View view = mView.findViewById(res);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * 设置文本内容
     */
    protected BasePopupWindow setTextViewText(int res, String str) {
        // findView infers its type from the assignment, so an id that names a view of another
        // class fails with a ClassCastException here.
        TextView textView = findView(res);
        if (textView != null) {
            textView.setText(str);
        }
        return this;
    }

    /**
     * 设置文本内容
     */
    protected BasePopupWindow setEditTextViewText(int res, String str) {
        EditText textView = findView(res);
        if (textView != null) {
            textView.setText(str);
        }
        return this;
    }

    /**
     * 设置文本颜色
     */
    protected BasePopupWindow setTextViewTextColor(int res, int color) {
        TextView textView = findView(res);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * 获取文本内容
     */
    protected String getTextViewStr(int res) {
        TextView textView = findView(res);
        // Concatenating with an empty string turns the CharSequence into a String.
        return textView.getText() + "";
    }

    /**
     * 查找View
     */
    protected <T extends View> T findView(int res) {
        return mView.findViewById(res);
    }

    /**
     * 获取ImageView
     */
    protected ImageView getImageView(int res) {
        return (ImageView) findView(res);
    }

    /**
     * 添加动画
     */
    public BasePopupWindow setAnimations(List<AnimationHelper> helpers) {
        this.helpers = helpers;
        return this;
    }

    /**
     * Does nothing when the id is not in the layout or the animation id is 0, so an
     * AnimationHelper may leave in or out at 0 to skip that phase.
     */
    protected BasePopupWindow startAnimation(int animation, int res) {
        View mView = this.mView.findViewById(res);
        if (mView != null && animation != 0) {
            mView.startAnimation(AnimationUtils.loadAnimation(mContext, animation));
        }
        return this;
    }

    public BasePopupWindow setType(View layout, int type) {
        this.mChild = layout;
        setType(type);
        return this;
    }

    /**
     * 设置消失监听事件
     */
    public BasePopupWindow setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
        return this;
    }

    /**
     * 设置是否可取消
     */
    public BasePopupWindow setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public BasePopupWindow setType(int id, int type) {
        // The anchor is looked up in the activity's view hierarchy, not in the pop-up's own
        // layout.
        this.mChild = mContext.findViewById(id);
        setType(type);
        return this;
    }

    /**
     * 获得显示类型
     */
    public int getType() {
        return mType;
    }

    /**
     * 设置显示类型，超出范围时为居中
     */
    public BasePopupWindow setType(int type) {
        // E.g. 9 or -1 falls back to 0, TYPE_CENTER.
        if (type < 0 || type > 8) {
            this.mType = 0;
        } else
            this.mType = type;
        return this;
    }

    /**
     * 显示
     */
    public void show(View child, int type) {
        setType(child, type);
        show();
    }

    public void show(int id, int type) {
        setType(id, type);
        show();
    }

    public void show(int type) {
        setType(type);
        show();
    }

    /**
     * 显示
     */
    public void show(List<AnimationHelper> helpers) {
        setAnimations(helpers);
        show();
    }

    /**
     * 显示
     */
    public void show(List<AnimationHelper> helpers, int type) {
        setType(type);
        show(helpers);

    }

    /**
     * 显示
     */
    public void show() {
        // Posting to the activity's content root delays the work until that view has been attached
        // and laid out, so anchor sizes are known and the window has a parent window to attach to.
        View root = mContext.findViewById(android.R.id.content);
        root.post(new Runnable() {
            @Override
            public void run() {
                int x = 0, y = 0;
                if (helpers != null && helpers.size() > 0) {
                    for (AnimationHelper animationHelper : helpers) {
                        // Entry animations start on views inside the pop-up layout just before the
                        // window is shown.
                        startAnimation(animationHelper.getIn(), animationHelper.getRes());
                    }
                }
                switch (mType) {
                    case TYPE_VIEW_BOTTOM:
                        // showAsDropDown puts the window's top-left at the anchor's bottom-left
                        // plus x and y; the other TYPE_VIEW_ cases shift from that point.
                        mPopupWindow.showAsDropDown(mChild, x, y);
                        break;
                    case TYPE_VIEW_TOP:
                        x = 0;
                        // Moves up by the pop-up's measured height plus the anchor's height, e.g.
                        // 200 + 48 gives y = -248, so the pop-up's bottom meets the anchor's top.
                        y = -mPopupWindow.getContentView().getMeasuredHeight() - mChild.getHeight();
                        mPopupWindow.showAsDropDown(mChild, x, y);
                        break;
                    case TYPE_VIEW_LEFT:
                        // Shifts left by the width the window was created with and up by the
                        // anchor's height, so the tops line up.
                        x = -mPopupWindow.getWidth();
                        y = -mChild.getHeight();
                        mPopupWindow.showAsDropDown(mChild, x, y);
                        break;
                    case TYPE_VIEW_RIGHT:
                        // Starts at the anchor's right edge, raised by the anchor's height so the
                        // tops line up.
                        x = mChild.getWidth();
                        y = -mChild.getHeight();
                        mPopupWindow.showAsDropDown(mChild, x, y);
                        break;
                    case TYPE_BOTTOM:
                        // The screen-edge types ignore mChild and place the window by gravity
                        // against the content root with zero offsets.
                        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.BOTTOM, x, y);
                        break;
                    case TYPE_TOP:
                        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.TOP, x, y);
                        break;
                    case TYPE_LEFT:
                        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.LEFT, x, y);
                        break;
                    case TYPE_RIGHT:
                        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.RIGHT, x, y);
                        break;
                    case TYPE_CENTER:
                    // setType never stores a value outside 0 to 8, and default keeps center as the
                    // fallback here as well.
                    default:
                        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.CENTER, x, y);
                        break;
                }
            }
        });
    }

    /**
     * 消失，并在time毫秒后执行callBack
     */
    public void dismiss(Runnable callBack, int time) {
        // The callback's delay counts from now and is separate from the exit-animation delay, e.g.
        // time 200 with a 450 ms exit animation runs the callback while the window is still
        // visible.
        mView.postDelayed(callBack, time);
        dismiss();
    }

    /**
     * 消失，并在300毫秒后执行callBack
     */
    public void dismiss(Runnable callBack) {
        dismiss(callBack, 300);
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (helpers != null && helpers.size() > 0) {
            // Waits for the longest exit animation but never less than 300 ms: durations 200 and
            // 450 give 450, durations 100 and 150 give 300.
            int dis = 300;
            for (AnimationHelper animationHelper : helpers) {
                startAnimation(animationHelper.getOut(), animationHelper.getRes());
                dis = Math.max(dis, animationHelper.getDuration());
            }
            // Posted on the pop-up's own root so the window stays open while the exit animations
            // play.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopupWindow.dismiss();
                }
            }, dis);
        } else {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 绑定view
     */
    public abstract void bindView(Activity context, View v);

    /**
     * One animated view in the pop-up: res is its id, in and out are animation resource ids (0
     * skips that phase), and duration in ms only lengthens the dismissal delay.
     */
    public static class AnimationHelper {
        private int res;
        private int in;
        private int out;
        private int duration;

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public int getOut() {
            return out;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

}
