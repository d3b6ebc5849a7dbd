/*
 * A form for adding a staff member, with phone and name fields and a job picked from a fixed list
 * of four titles. initView fills the list. initData wires the back button, and makes a tap on the
 * job field open a full-screen bottom popup with a scroll wheel. The popup shares the `job` field
 * with its callbacks: opening it seeds `job` from the job text view, each wheel scroll overwrites
 * `job`, and only the OK button writes it back to the text view.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class AddPersonalActivity extends BaseSMActivity {

    /**
     * The wheel is given this list directly, so a wheel index from onItemSelected maps one-to-one
     * onto a list index. The list order is therefore the display order, and index 0 is the default
     * choice.
     */
    private List<String> jobList = new ArrayList<>();
    /**
     * This is the working selection while the popup is open. A cancelled popup leaves the scrolled
     * value here but not in tvJob. That value is harmless, because the next open re-reads tvJob
     * before using `job`.
     */
    private String job;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpersonal;
    }

    @Override
    protected void initView() {
        // The entries are added in initView, so the list is filled before any tap can open the
        // popup.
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
            public void onClick(View v) {
                showSelJobPopWindow();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @BindView(R.id.titleBar_addpersonal)
    TitleBar titleBar;
    @BindView(R.id.et_phone_addpersonal)
    EditText etPhone;
    @BindView(R.id.et_name_addpersonal)
    EditText etName;
    @BindView(R.id.tv_job_addpersonal)
    TextView tvJob;
    @BindView(R.id.tv_save_addpersonal)
    TextView tvSave;

    /**
     * A new popup and wheel are built on every call, so no wheel position carries over between
     * openings except through tvJob's text.
     */
    private void showSelJobPopWindow() {
        // Re-seeding from the visible text makes a reopened wheel start at the last confirmed job,
        // not at a position that was scrolled and then cancelled.
        job = tvJob.getText().toString();
        BasePopupWindow basePopupWindow = new BasePopupWindow(AddPersonalActivity.this, R.layout.layout_select_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

            @Override
            public void bindView(Activity activity, View view) {
                setDoId(R.id.tv_ok_sel_pop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("选择的职位是" + job);
                        tvJob.setText(job);
                        dismiss();
                    }
                });
                setCancelId(R.id.tv_cancel_sel_pop, R.id.lin_dismiss_sel_pop);
                final LoopView loopView = view.findViewById(R.id.loopView1_sel_pop);
                loopView.setTextSize(21f);
                loopView.setCenterTextColor(getResources().getColor(R.color.colorBlack));
                loopView.setOuterTextColor(getResources().getColor(R.color.color_999999));
                loopView.setDividerColor(getResources().getColor(R.color.colorWhite));
                loopView.setNotLoop();
                loopView.setItems(jobList);

                // On the first open tvJob is empty, so `job` becomes the first entry at wheel
                // position 0. Pressing OK without scrolling therefore confirms jobList.get(0).
                if (TextUtils.isEmpty(job)) {
                    job = jobList.get(0);
                    loopView.setInitPosition(0);
                } else {
                    // The entries are distinct, so at most one index matches. If the text matches
                    // no entry, no initial position is set and `job` keeps that text until the
                    // wheel moves.
                    for (int i = 0; i < jobList.size(); i++) {
                        if (jobList.get(i).equals(job)) {
                            loopView.setInitPosition(i);
                        }
                    }
                }
                // This keeps `job` in step with the wheel so the OK handler can read it without
                // querying the LoopView.
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        job = jobList.get(index);
                    }
                });
            }
        };
        // A single helper slides the panel R.id.lin_selpop with the down-translate in and out
        // animations. TYPE_BOTTOM anchors the popup at the bottom of the screen.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_selpop);
        helper.setIn(R.anim.activity_translate_down_in);
        helper.setOut(R.anim.activity_translate_down_out);
        helpers.add(helper);

        basePopupWindow.show(helpers, BasePopupWindow.TYPE_BOTTOM);
    }
}
