/*
 * Lets the store pick a daily receiving-time window and save it. The text in tvTime, in the form
 * start-end, is the shared state: initTimeList parses it into starTime and endTime and rebuilds
 * both wheel lists from them, and it runs again before each popup opens and on each save. Inside
 * the popup, each wheel's list is bounded by the other wheel's time, and only the OK button writes
 * back to tvTime.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationContract;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.net.data.MemberGetInfoData;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺信息--收货时间
 */

public class DeliveryTimeActivity extends BaseSMActivity<StoreInformationPresenter> implements StoreInformationContract.view {
    @BindView(R.id.titleBar_adt)
    TitleBar titleBar;
    @BindView(R.id.tv_time_adt)
    TextView tvTime;//完整时间
    @BindView(R.id.tv_save_adt)
    TextView tvSave;

    private List<String> starTimeList = new ArrayList<>();//开始时间
    private List<String> endTimeList = new ArrayList<>();//结束时间
    private String starTime, endTime;//选的开始时间和结束时间
    /**
     * Whole hours that bound the wheels: starts begin at star:00 and ends stop at end:00, so with
     * 8 and 22 every slot lies within 08:00–22:00.
     */
    private int star = 8, end = 22;//可选时间范围

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliverytime;
    }

    @Override
    protected void initView() {
        initTimeList();//初始化时间数组
    }

    @Override
    protected void initData() {
        // A missing "time" extra gives null, which the TextView shows as empty, so Save starts
        // disabled and the wheels start at their 08:00–09:00 defaults.
        String time = mBundle.getString("time");
        tvTime.setText(time);
        // The wheels' times follow the time shown, which Save sends as it is.
        initTimeList();
        checkTvTimeNull();

        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择时间
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-parses tvTime so that wheel values from a popup closed by cancel are not
                // carried into the next opening.
                initTimeList();//初始化时间数组
                showSelTimePopWindow();
            }
        });
        //保存
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads starTime/endTime from the text of tvTime, so unconfirmed wheel moves
                // are not sent.
                initTimeList();
                getPresenter().memberReceivingTime(starTime, endTime);
            }
        });
    }

    private void initTimeList() {
        // Blank text falls back to star:00–(star+1):00, which is 08:00–09:00 here. Any other text
        // must be two HH:MM parts joined by '-', the form the OK button writes.
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            starTime = String.format("%02d", star) + ":00";
            endTime = String.format("%02d", star + 1) + ":00";
        } else {
            starTime = tvTime.getText().toString().split("-")[0];
            endTime = tvTime.getText().toString().split("-")[1];
        }
        getStarTimeList(endTime);
        getEndTimeList(starTime);
    }

    //开始时间列表
    private void getStarTimeList(String max) {
        // Builds half-hour start slots from star:00 up to one hour before max. For max 22:00 the
        // loop gives 08:00…20:30 and the extra add gives 21:00. For max 21:30 the loop alone gives
        // 08:00…20:30. A minute part other than 00 or 30 adds nothing.
        starTimeList = new ArrayList<>();
        int c = Integer.parseInt(max.split(":")[0]);
        if (max.split(":")[1].equals("00")) {
            for (int i = star; i < c - 1; i++) {
                starTimeList.add(String.format("%02d", i) + ":00");
                starTimeList.add(String.format("%02d", i) + ":30");
            }
            starTimeList.add(String.format("%02d", (c - 1)) + ":00");
        } else if (max.split(":")[1].equals("30")) {
            for (int i = star; i < c; i++) {
                starTimeList.add(String.format("%02d", i) + ":00");
                starTimeList.add(String.format("%02d", i) + ":30");
            }
        }
    }

    //结束时间列表
    private void getEndTimeList(String min) {
        // Builds half-hour end slots from one hour after min up to end:00. For min 08:00 it gives
        // 09:00…21:30 plus the added 22:00. For min 08:30 each step pairs i:30 with (i+1):00,
        // giving 09:30…22:00.
        endTimeList = new ArrayList<>();
        int c = Integer.parseInt(min.split(":")[0]);
        if (min.split(":")[1].equals("00")) {
            for (int i = c + 1; i < end; i++) {
                endTimeList.add(String.format("%02d", i) + ":00");
                endTimeList.add(String.format("%02d", i) + ":30");
            }
            endTimeList.add(String.format("%02d", end) + ":00");
        } else if (min.split(":")[1].equals("30")) {
            for (int i = c + 1; i < end; i++) {
                endTimeList.add(String.format("%02d", i) + ":30");
                endTimeList.add(String.format("%02d", i + 1) + ":00");
            }
        }
    }


    /**
     * 显示滚轮选择
     */
    private void showSelTimePopWindow() {
        // The wheels write starTime and endTime directly, and the OK button is the only place that
        // copies them into tvTime.
        BasePopupWindow basePopupWindow = new BasePopupWindow(DeliveryTimeActivity.this, R.layout.layout_select_popwindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity mContext, View view) {
                setDoId(R.id.tv_ok_sel_pop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvTime.setText(starTime + "-" + endTime);
                        checkTvTimeNull();
                        dismiss();
                    }
                });
                // Cancelling leaves tvTime unchanged even if scrolling already changed starTime
                // and endTime. The next open or Save re-parses tvTime, which undoes those changes.
                setCancelId(R.id.tv_cancel_sel_pop, R.id.lin_dismiss_sel_pop);

                final LoopView loopView1 = (LoopView) view.findViewById(R.id.loopView1_sel_pop);
                final LoopView loopView2 = (LoopView) view.findViewById(R.id.loopView2_sel_pop);
                // The first wheel alone is what the job picker uses from this same layout, so the
                // second wheel has to be made visible here.
                loopView2.setVisibility(View.VISIBLE);

                setLoopView(loopView1, starTimeList);
                setLoopView(loopView2, endTimeList);
                //初始化默认数据
                initLoopViewPos(starTime, starTimeList, loopView1);
                initLoopViewPos(endTime, endTimeList, loopView2);

                //滑动监听
                loopView1.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Moving the start rebuilds the end list. endTime is then re-read from the
                        // end wheel's selected index, capped at the new last row. For example, if
                        // the index is 5 and the new list has 3 rows, endTime becomes the third
                        // row.
                        starTime = starTimeList.get(index);
                        getEndTimeList(starTime);
                        setLoopView(loopView2, endTimeList);
                        int sel = loopView2.getSelectedItem() > endTimeList.size() - 1 ? endTimeList.size() - 1 : loopView2.getSelectedItem();
                        endTime = endTimeList.get(sel);
                    }
                });

                loopView2.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Mirror of the start listener: moving the end rebuilds the start list and
                        // re-reads starTime from the start wheel's index, capped the same way.
                        endTime = endTimeList.get(index);
                        getStarTimeList(endTime);
                        setLoopView(loopView1, starTimeList);

                        int sel = loopView1.getSelectedItem() > starTimeList.size() - 1 ? starTimeList.size() - 1 : loopView1.getSelectedItem();
                        starTime = starTimeList.get(sel);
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
        basePopupWindow.show(helpers, BasePopupWindow.TYPE_BOTTOM);
    }

    //判断是否为空
    private void checkTvTimeNull() {
        // Save can't be pressed while tvTime is blank, and its background drawable is switched
        // together with the enabled state.
        if (tvTime.getText().toString().trim().isEmpty()) {
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
        } else {
            tvSave.setEnabled(true);
            tvSave.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
        }
    }

    /**
     * 设置滚轮默认选中值
     */
    private void initLoopViewPos(String timetemp, List<String> list, LoopView loopView) {
        // Linear scan. When no row equals timetemp, no initial position is set.
        for (int f = 0; f < list.size(); f++) {
            if (timetemp.equals(list.get(f))) {
                loopView.setInitPosition(f);
            }
        }
    }

    /**
     * Applies the shared wheel style and replaces the rows. The listeners call it again to swap in
     * a rebuilt list, and setNotLoop stops the rows from wrapping around.
     */
    private void setLoopView(LoopView loopView, List<String> list) {
        loopView.setTextSize(21);
        loopView.setCenterTextColor(getResources().getColor(R.color.colorBlack));
        loopView.setOuterTextColor(getResources().getColor(R.color.color_999999));
        loopView.setDividerColor(getResources().getColor(R.color.colorWhite));
        loopView.setNotLoop();
        loopView.setItems(list);
    }

    /**
     * Only the receiving-time result is used on this screen, so the other contract callbacks do
     * nothing.
     */
    @Override
    public void memberInfoSuccess(MemberGetInfoData data) {

    }

    @Override
    public void memberUpdataInfoSuccess() {

    }

    @Override
    public void memberAddressSuccess() {

    }

    @Override
    public void memberBusinessScopesSuccess() {

    }

    @Override
    public void memberReceivingTimeSuccess() {
        showToast("收货时间已修改");
        finish();
    }
}
