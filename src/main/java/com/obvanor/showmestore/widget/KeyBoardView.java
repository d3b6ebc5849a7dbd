/*
 * Opens a full-screen popup number pad for entering a quantity and reports the confirmed number
 * through KeyBoardListener. openKeyBoard builds a BasePopupWindow whose bindView fills a
 * three-column grid with digit, cancel and confirm keys. The window is shown with fade and slide
 * animations, and then a click handler is attached that appends digits, caps input at three
 * characters, checks the value against max and calls back. The typed digits, the number TextView
 * and the clear icon are shared between bindView and the click handler through one-element arrays.
 */
package com.obvanor.showmestore.widget;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvetix.mvpannotationlibrary.utils.ToastUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.KeyBoardListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class KeyBoardView {

    public static void openKeyBoard(final Activity mContext,
                                    int max,final KeyBoardListener keyBoardListener){
        KeyBoardListAdapter keyBoardListAdapter = new KeyBoardListAdapter(mContext,null);
        // One-element arrays let the anonymous classes write these values, since captured locals
        // must be effectively final; bindView fills in the views and the click handler reads them.
        TextView []tvNum = new TextView[1];
        ImageView []ivEmpty = new ImageView[1];
        // Raw digit string as typed, which can keep leading zeros that the displayed number drops.
        String []num = {""};
        BasePopupWindow keyBoardWindow = new BasePopupWindow(mContext,
                R.layout.layout_keyboard_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT){
            @Override
            public void bindView(Activity activity, View view) {
                RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView_keyboard);
                 tvNum[0] = (TextView) findView(R.id.tv_num_keyboard);
                 ivEmpty[0] = (ImageView) findView(R.id.iv_empty_keyboard);
                ivEmpty[0].setVisibility(View.GONE);
                setCancelId(R.id.lin_dismiss_keyboard);
                setDoId(R.id.iv_empty_keyboard, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing empties both the shown number and the raw digits and hides the
                        // clear icon again.
                        tvNum[0].setText("");
                        num[0] = "";
                        ivEmpty[0].setVisibility(View.GONE);
                    }
                });

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
                recyclerView.setLayoutManager(gridLayoutManager);
                RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(mContext, 2, R.color.color_cdcdcd);
                recyclerView.addItemDecoration(itemDecoration);
                // The key order fixes the positions the click handler switches on: 0 to 8 are
                // digits 1 to 9, 9 is cancel, 10 is zero and 11 is confirm.
                List<String> list = new ArrayList<>();
                for (int i = 1;i <= 9;i++){
                    list.add(i + "");
                }
                list.add("取消");
                list.add("0");
                list.add("确定");

                keyBoardListAdapter.setData(list);
                recyclerView.setAdapter(keyBoardListAdapter);

            }
        };
        // The dismiss area fades in and out while the keyboard panel slides with the
        // translate-down animations.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_keyboard);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        helpers.add(helper);

        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_keyboard);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        helpers.add(helper1);

        keyBoardWindow.show(helpers);

        keyBoardListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (pos){
                    case 9: //取消
                        keyBoardWindow.dismiss();
                        break;
                    case 11: //确定
                        // Confirming with nothing typed just closes the number pad.
                        if (TextUtils.isEmpty(tvNum[0].getText().toString())){
                            keyBoardWindow.dismiss();
                            return;
                        }
                        // Above max the pad stays open and shows a toast, e.g. with max 20 an
                        // input of 25 is refused.
                        if (Integer.valueOf(tvNum[0].getText().toString()) > max){
                            ToastUtils.getInstance(mContext).showToast("超出最大数量" + max);
                            return;
                        }
                        // On a valid confirm the window closes only when a listener is present.
                        if (keyBoardListener != null){
                            keyBoardListener.onShopNum(Integer.valueOf(tvNum[0].getText().toString()));
                            keyBoardWindow.dismiss();
                        }
                        break;

                    default:
                        // Every digit press shows the clear icon, even a press that the length
                        // check then rejects.
                        ivEmpty[0].setVisibility(View.VISIBLE);
                        // Three typed characters is the cap, so values top out at 999; leading
                        // zeros count toward it, so after 0, 0, 5 a fourth key is refused although
                        // only 5 is shown.
                        if (num[0].length() > 2){
                            ToastUtils.getInstance(mContext).showToast("最大购买数量不能大于999件");
                            return;
                        }
                        num[0] += keyBoardListAdapter.getItem(pos);
                        // Parsing through Integer drops leading zeros, e.g. keys 0 then 7 leave
                        // num as "07" but show 7.
                        tvNum[0].setText(""+ Integer.valueOf(num[0]));
                }
            }
        });
    }

    public interface KeyBoardListener{
        void onShopNum(int shopNum);

    }
}
