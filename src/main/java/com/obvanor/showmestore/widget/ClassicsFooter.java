/*
 * A load-more footer for SmartRefreshLayout that shows a spinning logo and a status text. It
 * inflates layout_loadding and returns that inflated view from getView rather than this
 * FrameLayout, so everything shown lives there. onStateChanged picks the text for each drag state,
 * and onFinish swaps in the success or failure text. setHint replaces all five texts, and the
 * other RefreshFooter callbacks do nothing.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obvanor.showmestore.R;

public class ClassicsFooter extends FrameLayout implements RefreshFooter {
    /**
     * This inflated layout is what the refresh layout displays; this FrameLayout never adds it as
     * a child.
     */
    private View LoadView;
    private ImageView ivLogo;
    private TextView tvLodding;
    private Context context;
    private FrameLayout frameLayout;
    private String pullDown = "上拉加载上一分类";
    private String loading = "正在加载...";
    private String release = "释放立即加载";
    private String Success = "加载成功";
    private String fail = "加载失败";

    /**
     * There is only a Context constructor, so the footer can be built in code but not inflated
     * from XML.
     */
    public ClassicsFooter(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LoadView = View.inflate(getContext(), R.layout.layout_loadding,null);
        ivLogo = (ImageView) LoadView.findViewById(R.id.iv_logo_lodding);
        tvLodding = (TextView) LoadView.findViewById(R.id.tv_lodding);
        frameLayout = (FrameLayout) LoadView.findViewById(R.id.frame_loading);
    }

    /**
     * The argument order is pull, release, loading, success, fail, which differs from the field
     * order.
     */
    public void setHint(String pullDown, String release, String loading,String success,String fail) {
        this.pullDown = pullDown;
        this.release = release;
        this.loading = loading;
        Success = success;
        this.fail = fail;
    }

    /**
     * Returning false tells the refresh layout that this footer does not take on a no-more-data
     * state.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return LoadView;
    }

    /**
     * Translate moves the footer together with the content as it is dragged.
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    /**
     * Returns the delay in milliseconds the layout waits before closing the footer, here 10, so
     * the result text shows only briefly.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success)
            tvLodding.setText(Success);
        else
            tvLodding.setText(fail);
        return 10;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The logo spin restarts on every state change, not only while loading.
        ivLogo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_360));
        // States not listed, such as a finished load, keep whatever text was set last, for example
        // by onFinish.
        switch (newState){
            case None:
            case PullUpToLoad:
                tvLodding.setText(pullDown);
                break;
            case Loading:
                tvLodding.setText(loading);
                break;
            case ReleaseToLoad:
                tvLodding.setText(release);
                break;
        }
    }
}
