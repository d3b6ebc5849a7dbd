/*
 * Supplies a pull-down header for SmartRefreshLayout that shows a logo image and a hint line, both
 * inflated from layout_loadding2. While the user drags, onMoving scales the logo with the pull
 * percentage and swaps it to an animated drawable once the pull passes full height. onStateChanged
 * sets the hint text for each refresh state and restores the static logo when a pull starts over
 * or is dropped, and onFinish shows the success or failure text. All five hint strings can be
 * replaced through setHint, which takes effect the next time each state is shown.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obvanor.showmestore.R;

public class ClassicsHeader2 extends FrameLayout implements RefreshHeader {

    private Context context;
    private View LoadView;
    private ImageView ivLogo;
    private TextView tvLodding;
    private String pullDown = "下拉加载上一分类";//下拉加载
    private String refreshing = "正在加载...";//正在刷新
    private String release = "释放立即加载";//释放刷新
    private String Success = "加载成功";//加载成功
    private String fail = "加载失败";//加载失败

    /**
     * Set when the pull first reaches full height, so the animated drawable is assigned once per
     * crossing instead of on every move event.
     */
    private boolean  hasSetPullDownAnim = false;

    public ClassicsHeader2(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent; getView hands this inflated view, not the FrameLayout itself,
        // to the refresh layout.
        LoadView = View.inflate(getContext(), R.layout.layout_loadding2, null);
        ivLogo = (ImageView) LoadView.findViewById(R.id.iv_logo_lodding2);
        tvLodding = (TextView) LoadView.findViewById(R.id.tv_lodding2);
        ivLogo.setImageResource(R.drawable.loading1);
    }

    /**
     * Arguments come in the order pull, release, refreshing, success, failure, which differs from
     * the order the fields are declared in.
     */
    public void setHint(String pullDown,String release,String refreshing,String Success,String fail){
        this.pullDown = pullDown;
        this.release = release;
        this.refreshing = refreshing;
        this.Success = Success;
        this.fail = fail;

    }

    @Override
    @NonNull
    public View getView() {
        return LoadView;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the refresh layout move the header along with the content instead
        // of stretching it or keeping it fixed.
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
        if (isDragging){
            // Below full pull the logo scales with the drag, e.g. percent 0.4 draws it at 40%
            // size; dropping back under 1 clears the flag so the next crossing swaps the image
            // again.
            if (percent < 1){
                ivLogo.setScaleX(percent);
                ivLogo.setScaleY(percent);
                if (hasSetPullDownAnim){
                    hasSetPullDownAnim = false;
                }
            }
            // At or past full pull the animated drawable replaces the static one, and the flag
            // stops it being set again until the pull drops below 1.
            if (percent >=1  && !hasSetPullDownAnim){
                ivLogo.setImageResource(R.drawable.loading_gif);
                hasSetPullDownAnim = true;
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {


    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            tvLodding.setText(Success);
        } else {
            tvLodding.setText(fail);
        }
        // The refresh layout waits these 200 ms with the result text visible before it closes the
        // header.
        return 200;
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
        switch (newState) {
            // None and PullDownToRefresh share a branch so a dropped or restarted pull puts the
            // static logo back after onMoving switched to the animated one.
            case None:
            case PullDownToRefresh:
                ivLogo.setImageResource(R.drawable.loading1);
                tvLodding.setText(pullDown);
                break;
            case Refreshing:
                tvLodding.setText(refreshing);
                break;
            case ReleaseToRefresh:
                tvLodding.setText(release);
                break;
            // Other states change neither image nor text, so the result text written by onFinish
            // stays in place.
            default:
                break;
        }
    }
}
