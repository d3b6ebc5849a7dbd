/*
 * Lets the user choose a pickup contact and a pickup date and time slot. The contact comes from
 * ChangeReceiverActivity as a result, is shown with a masked phone, and is written into the shared
 * Constants.RGorderReturnsVO. The time comes from a bottom popup with two wheels: the next seven
 * dates and two fixed slots. The label stores the choice as date, two spaces, slot, and the popup
 * parses it back on reopening. The title bar's right button checks that both labels are filled and
 * shows a toast if either is empty.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickUpInfoActivity extends BaseSMActivity {
    @BindView(R.id.titleBar_pickupInfo)
    TitleBar titleBar;
    @BindView(R.id.tv_storename_pickupInfo)
    TextView tvStorename;
    @BindView(R.id.tv_address_pickupInfo)
    TextView tvAddress;
    @BindView(R.id.tv_contacts_pickupInfo)
    TextView tvContacts;
    @BindView(R.id.tv_selTime_pickupInfo)
    TextView tvSelTime;
    /**
     * The request code for the receiver picker; the matching result must carry result code 1.
     */
    private static final int CHANGE_RECEIVER = 3;
    /**
     * Sent to the receiver picker as "id" and replaced by the "Id" it returns; starts at 0.
     */
    private int shrId = 0;
    /**
     * The current wheel choices, reset from the label each time the popup opens.
     */
    private String selData = null;
    private String selTime = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_info;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the contact label and the time label must contain text; if either is empty,
                // only the toast runs.
                if (tvContacts.getText().length() > 0 && tvSelTime.getText().length() > 0) {
                    Gson gson = new Gson();
                    gson.toJson(Constants.RGorderReturnsVO);
                } else {
                    showToast("信息未补全，提交失败！");
                }
            }
        });
    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.tv_contacts_pickupInfo, R.id.tv_selTime_pickupInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contacts_pickupInfo:
                Intent intent = new Intent(this, ChangeReceiverActivity.class);
                intent.putExtra("id", shrId);
                OpenActivityUtils.openActivityForResult(mActivity, intent, CHANGE_RECEIVER);
                break;
            case R.id.tv_selTime_pickupInfo:
                showSelTimePopWindow();
                break;
        }
    }

    private void showSelTimePopWindow() {
        // The label text is the only place a past choice is kept between popups.
        String time = tvSelTime.getText().toString().trim();
        final List<String> dataList = new ArrayList<>();
        final List<String> timeList = new ArrayList<>();
        getDataList(dataList);
        timeList.add("09:00-13:00");
        timeList.add("13:00-17:00");
        // With no earlier choice, the wheels start on the first date (tomorrow) and the first
        // slot.
        if (TextUtils.isEmpty(time)) {
            selData = dataList.get(0);
            selTime = timeList.get(0);
        } else {
            // Splits on the two spaces written by the OK button, e.g. "<MM-dd>(<weekday>)
            // 13:00-17:00" gives the date part and "13:00-17:00".
            selData = time.split("  ")[0];
            selTime = time.split("  ")[1];
        }

        BasePopupWindow selectPopWindow = new BasePopupWindow(mActivity, R.layout.layout_select_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity mActivity, View view) {
                LoopView loopView1 = view.findViewById(R.id.loopView1_sel_pop);
                LoopView loopView2 = view.findViewById(R.id.loopView2_sel_pop);
                loopView2.setVisibility(View.VISIBLE);
                setLoopView(loopView1, dataList);
                setLoopView(loopView2, timeList);
                // Moves each wheel to the entry that matches the restored value.
                initLoopViewPos(loopView1, dataList, selData);
                initLoopViewPos(loopView2, timeList, selTime);
                setDoId(R.id.tv_ok_sel_pop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the same two-space separator that the split expects on the next
                        // open.
                        tvSelTime.setText(selData + "  " + selTime);
                        dismiss();
                    }
                });
                // The cancel button and the backdrop close the popup without touching the label,
                // and the next open re-reads the label, so wheel moves made before cancelling do
                // not carry over.
                setCancelId(R.id.tv_cancel_sel_pop, R.id.lin_dismiss_sel_pop);
                // The wheel listeners update the pending values on every scroll; they reach the
                // label only through OK.
                loopView1.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selData = dataList.get(index);
                    }
                });
                loopView2.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selTime = timeList.get(index);
                    }
                });
            }
        };
        // The content panel slides in and out from the bottom while the backdrop fades.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_selpop);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        BasePopupWindow.AnimationHelper helper2 = new BasePopupWindow.AnimationHelper();
        helper2.setRes(R.id.lin_dismiss_sel_pop);
        helper2.setIn(R.anim.activity_alpha_in);
        helper2.setOut(R.anim.activity_alpha_out);
        helpers.add(helper1);
        helpers.add(helper2);
        selectPopWindow.show(helpers, BasePopupWindow.TYPE_BOTTOM);
    }

    /**
     * Scans the whole list; when several entries match, the last one wins, and when none match,
     * the initial position is not set.
     */
    private void initLoopViewPos(LoopView loopView, List<String> list, String pos) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(pos)) {
                loopView.setInitPosition(i);
            }
        }
    }

    /**
     * Applies a shared style and the item list; the wheels do not loop.
     */
    public void setLoopView(LoopView loopView, List<String> dataList) {
        loopView.setTextSize(21);
        loopView.setCenterTextColor(mContext.getResources().getColor(R.color.colorBlack));
        loopView.setOuterTextColor(mContext.getResources().getColor(R.color.color_999999));
        loopView.setDividerColor(mContext.getResources().getColor(R.color.colorWhite));
        loopView.setNotLoop();
        loopView.setItems(dataList);
    }

    /**
     * Builds seven labels starting at tomorrow. Each loop uses a fresh Calendar moved forward by i
     * days, so i=1 is tomorrow and i=7 is a week ahead. A lenient Calendar carries days past the
     * year's end into the next year.
     */
    private void getDataList(List<String> dataList) {
        for (int i = 1; i <= 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.get(Calendar.HOUR_OF_DAY);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i);
            Date myDate = calendar.getTime();
            SimpleDateFormat myFmt = new SimpleDateFormat("MM-dd");
            String data = myFmt.format(myDate);
            String startSys = null;
            // Adds a bracketed weekday to the MM-dd text; all seven DAY_OF_WEEK values have a
            // case.
            int num = calendar.get(Calendar.DAY_OF_WEEK);
            switch (num) {
                case Calendar.SUNDAY:
                    startSys = "(周日)";
                    break;
                case Calendar.MONDAY:
                    startSys = "(周一)";
                    break;
                case Calendar.TUESDAY:
                    startSys = "(周二)";
                    break;
                case Calendar.WEDNESDAY:
                    startSys = "(周三)";
                    break;
                case Calendar.THURSDAY:
                    startSys = "(周四)";
                    break;
                case Calendar.FRIDAY:
                    startSys = "(周五)";
                    break;
                case Calendar.SATURDAY:
                    startSys = "(周六)";
                    break;
            }
            dataList.add(data + startSys);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts. If "Id" is missing, the current shrId is kept.
        if (data != null && requestCode == CHANGE_RECEIVER && resultCode == 1) {
            shrId = data.getIntExtra("Id", shrId);
            String phone = data.getStringExtra("Phone");
            String consignee = data.getStringExtra("Consignee");
            //电话脱敏
            String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            // The label shows the consignee, four spaces, then the masked phone; e.g.
            // "13800001111" shows as "138****1111", from characters 0–2 and 7–10.
            tvContacts.setText(consignee + "    " + newPhone);
            // The unmasked phone and the consignee go into the shared return object; only the
            // label is masked.
            Constants.RGorderReturnsVO.setPhone(phone);
            Constants.RGorderReturnsVO.setConsignee(consignee);
        }
    }
}
