/*
 * Edits the user's personal info, with the job chosen from a fixed list in a bottom wheel popup.
 * The job field holds the shared state: opening the popup seeds job from tvJob's text, scrolling
 * overwrites job, and only OK copies it back into tvJob. The popup reuses the two-wheel selection
 * layout but uses only its first wheel.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料中心--修改资料
 */
public class EditPersonalInfoActivity extends BaseSMActivity {
    @BindView(R.id.tb_epi)
    TitleBar titleBar;
    @BindView(R.id.et_name_epi)
    EditText etName;
    @BindView(R.id.tv_job_epi)
    TextView tvJob;
    @BindView(R.id.tv_save_epi)
    TextView tvSave;
    @BindView(R.id.lin_epi)
    LinearLayout linEpi;
    private List<String> jobList = new ArrayList<>();//岗位
    private String job;//岗位

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personalinfo;
    }

    @Override
    protected void initView() {
        // The list order sets each job's wheel index, and the first entry is the default when no
        // job is shown yet.
        jobList.add("店长");
        jobList.add("采购");
        jobList.add("厨师");
        jobList.add("员工");
    }

    @Override
    protected void initData() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelJobPopWindow();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    //选择岗位
    private void showSelJobPopWindow() {
        // Reading the shown text on every open discards a scroll that was then cancelled.
        job = tvJob.getText().toString();
        BasePopupWindow basePopupWindow = new BasePopupWindow(EditPersonalInfoActivity.this, R.layout.layout_select_popwindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity mContext, View view) {
                //确定
                setDoId(R.id.tv_ok_sel_pop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK works without any scrolling, because job already holds the shown
                        // entry or the default one.
                        showToast("选择的职位是" + job);
                        tvJob.setText(job);
                        dismiss();
                    }
                });
                // Cancelling closes the popup without touching tvJob.
                setCancelId(R.id.tv_cancel_sel_pop, R.id.lin_dismiss_sel_pop);
                LoopView loopView = (LoopView) view.findViewById(R.id.loopView1_sel_pop);
                loopView.setTextSize(21);
                loopView.setCenterTextColor(getResources().getColor(R.color.colorBlack));
                loopView.setOuterTextColor(getResources().getColor(R.color.color_999999));
                loopView.setDividerColor(getResources().getColor(R.color.colorWhite));
                // 滚动不循环
                loopView.setNotLoop();
                //设置原始数据
                loopView.setItems(jobList);

                //设置初始位置
                if (TextUtils.isEmpty(job)) {
                    job = jobList.get(0);
                    loopView.setInitPosition(0);
                } else {
                    // A text that matches no entry sets no position, but job keeps that text, so
                    // OK without scrolling writes it back unchanged.
                    for (int i = 0; i < jobList.size(); i++) {
                        if (jobList.get(i).equals(job)) {
                            loopView.setInitPosition(i);
                        }
                    }
                }
                //滑动监听
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Only scrolling changes job, and the index maps straight into jobList.
                        job = jobList.get(index);
                    }
                });
            }
        };
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_selpop);
        helper.setIn(R.anim.activity_translate_down_in);
        helper.setOut(R.anim.activity_translate_down_out);
        helpers.add(helper);
        // Shown anchored at the bottom, with the slide animations applied to lin_selpop.
        basePopupWindow.show(helpers, BasePopupWindow.TYPE_BOTTOM);
    }
}
