/*
 * An after-sales progress screen. It reads a return id from the bundle, asks the presenter for
 * that return's logs, and shows them in a vertical list through RgProgressListAdapter. A four-step
 * header is highlighted up to a stage by setRGTitle, and initView fixes that stage at 2. The title
 * bar's right button opens customer service when logged in, or the login screen otherwise. Of the
 * presenter callbacks, only the logs callback does anything here.
 */
package com.obvanor.showmestore.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.RgProgressListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementContract;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderReturnsListData;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.utils.Constants;

import java.util.ArrayList;

/**
 * 售后进度界面
 */
public class AfterProgressActivity extends BaseSMActivity<OrderReturnManagementPresenter> implements OrderReturnManagementContract.view {

    @BindView(R.id.titleBar_afterprogress)
    TitleBar titleBar;
    @BindView(R.id.iv_tjsq_rgtitle)
    ImageView ivTjsq;
    @BindView(R.id.tv_tjsq_rgtitle)
    TextView tvTjsq;
    @BindView(R.id.lin_tjsq_rgtitle)
    LinearLayout linTjsq;
    @BindView(R.id.iv_kfsl_rgtitle)
    ImageView ivKfsl;
    @BindView(R.id.tv_kfsl_rgtitle)
    TextView tvKfsl;
    @BindView(R.id.lin_kfsl_rgtitle)
    LinearLayout linKfsl;
    @BindView(R.id.iv_smsh_rgtitle)
    ImageView ivSmsh;
    @BindView(R.id.tv_smsh_rgtitle)
    TextView tvSmsh;
    @BindView(R.id.lin_smsh_rgtitle)
    LinearLayout linSmsh;
    @BindView(R.id.tv_wctk_rgtitle)
    TextView tvWctk;
    @BindView(R.id.recyclerView_afterprogress)
    RecyclerView recyclerView;
    /**
     * The adapter is created with no data and receives the log list later in
     * orderReturnsLogsSuccess.
     */
    private RgProgressListAdapter rgProgressListAdapter;
    /**
     * The id arrives as a string from the bundle and must be a decimal integer for
     * Integer.parseInt below.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_progress;
    }

    @Override
    protected void initView() {
        rgProgressListAdapter = new RgProgressListAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rgProgressListAdapter);

        // Stage 2 highlights the first three steps. The fourth step, tvWctk, stays in its reset
        // colours.
        setRGTitle(2);
    }

    @Override
    protected void initData() {
        id = mBundle.getString("id", "");
        // An empty id closes the screen at once. The title bar listeners are only set in the other
        // branch.
        if (id.isEmpty()) {
            showToast("id错误");
            finish();
        } else {
            getPresenter().orderReturnsLogs(Integer.parseInt(id));
            titleBar.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleBar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login flag is read at tap time, so logging in elsewhere takes effect
                    // without reopening the screen.
                    if (Constants.IS_LOGIN) {
                        showUniversal("webCustomerService");
                    } else {
                        showNextActivity(LoginActivity.class);
                    }

                }
            });
        }
    }

    /**
     * Stage n highlights steps 0 to n. It also switches the icons between those steps (icons 0 to
     * n-1) to the "pre" image. Each level calls itself with n-1 before applying its own changes,
     * so the inner initRGTitle resets run first and cannot wipe this level's highlights. Trace for
     * 2: reset, recurse to 1, reset, recurse to 0. Step 0 is highlighted, then level 1 sets icon 0
     * and step 1, then level 2 sets icon 1 and step 2. Values outside 0 to 3 only reset.
     */
    private void setRGTitle(int i) {
        initRGTitle();
        switch (i) {
            case 3:
                setRGTitle(2);
                ivSmsh.setImageResource(R.mipmap.afterservise_dhicon_pre);
                tvWctk.setBackgroundResource(R.color.colorBg);
                tvWctk.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                setRGTitle(1);
                ivKfsl.setImageResource(R.mipmap.afterservise_dhicon_pre);
                linSmsh.setBackgroundResource(R.color.colorBg);
                tvSmsh.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                setRGTitle(0);
                ivTjsq.setImageResource(R.mipmap.afterservise_dhicon_pre);
                linKfsl.setBackgroundResource(R.color.colorBg);
                tvKfsl.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 0:
                linTjsq.setBackgroundResource(R.color.colorBg);
                tvTjsq.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
        }
    }

    /**
     * This restores every step to a white background, grey text and the plain icon. setRGTitle
     * relies on it as its starting state.
     */
    private void initRGTitle() {
        linTjsq.setBackgroundResource(R.color.colorWhite);
        tvTjsq.setTextColor(getResources().getColor(R.color.color_999999));
        ivTjsq.setImageResource(R.mipmap.afterservise_dhicon);

        linKfsl.setBackgroundResource(R.color.colorWhite);
        tvKfsl.setTextColor(getResources().getColor(R.color.color_999999));
        ivKfsl.setImageResource(R.mipmap.afterservise_dhicon);

        linSmsh.setBackgroundResource(R.color.colorWhite);
        tvSmsh.setTextColor(getResources().getColor(R.color.color_999999));
        ivSmsh.setImageResource(R.mipmap.afterservise_dhicon);

        tvWctk.setBackgroundResource(R.color.colorWhite);
        tvWctk.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * The received log list replaces the adapter's data and fills the progress list.
     */
    @Override
    public void orderReturnsLogsSuccess(ArrayList<LogsData> data) {
        rgProgressListAdapter.setData(data);
    }

    @Override
    public void orderReturnsSaveSuccess(OrderReturnsSaveResponse.DataBean data) {

    }

    @Override
    public void orderReturnsCancelSuccess() {

    }

    @Override
    public void orderReturnsListSuccess(OrderReturnsListData data) {

    }

    @Override
    public void orderReturnsViewSuccess(OrderReturnsViewData data) {

    }
}
