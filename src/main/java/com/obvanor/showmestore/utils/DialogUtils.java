/*
 * Builds the app's dialogs: a system AlertDialog for upgrade prompts, and NormalDFragment
 * instances for a loading indicator and for a yes/no message. The fragment builders fill their
 * layouts through an IDFragmentConvertView callback. They return the dialog without showing it, so
 * callers must show it themselves.
 */
package com.obvanor.showmestore.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

import com.welvetix.easydialoglibrary.NormalDFragment;
import com.welvetix.easydialoglibrary.base.IDFragmentConvertView;
import com.welvetix.easydialoglibrary.base.ViewHolder;
import com.obvanor.showmestore.R;

public class DialogUtils {

    /**
     * With isForce true the dialog cannot be dismissed by back or an outside touch, and the null
     * label leaves no negative button, so upgrading is the only choice; otherwise the remind-later
     * button just closes it.
     */
    public static void updataDialog(Context context,String title,String msg,boolean isForce,DialogInterface.OnClickListener l){
        String no="下次提醒";
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(!isForce)
                .setNegativeButton(isForce?null:no,null)
                .setPositiveButton("立即升级",l)
                .create()
                .show();
    }

    public static NormalDFragment getLoading() {
        NormalDFragment loadingDialog=NormalDFragment.newInstance(R.layout.dialog_loading, new IDFragmentConvertView() {
            @Override
            public void convertView(ViewHolder holder, final DialogFragment dialogFragment) {
                ImageView imageView=holder.findView(R.id.iv_dl);
                // Requires the drawable of the layout's iv_dl to implement Animatable; any other
                // drawable makes this cast throw ClassCastException.
                Animatable animatable = (Animatable) imageView.getDrawable();
                animatable.start();
                holder.setTextViewText(R.id.tv_msg_dl,"加载中...");
            }
        });
        loadingDialog.setTransparent(true);
        return loadingDialog;
    }



    public static NormalDFragment getMsgDialog(CharSequence msg, final View.OnClickListener listener){
        // Short form that supplies a default title and the "no"/"yes" labels.
        return getMsgDialog("温馨提示", msg, "否", "是", listener);
    }

    /**
     * 弹出是否dialog
     */
    public static NormalDFragment getMsgDialog(final CharSequence title, final CharSequence msg, final CharSequence no, final CharSequence yes, final View.OnClickListener listener){
        NormalDFragment dFragment = NormalDFragment.newInstance(R.layout.layout_hint_dialog, new IDFragmentConvertView() {
            @Override
            public void convertView(ViewHolder holder, final DialogFragment dialogFragment) {
                holder.setTextViewText(R.id.tv_title_hint,title);
                holder.getTextView(R.id.tv_hintcount_hint).setText(msg);
                holder.setTextViewText(R.id.tv_cancel_hint,no);
                holder.setTextViewText(R.id.tv_confirm_hint,yes);
                holder.findView(R.id.tv_cancel_hint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismissAllowingStateLoss does not throw if the host has already saved
                        // its state, where a plain dismiss would.
                        dialogFragment.dismissAllowingStateLoss();
                    }
                });
                holder.findView(R.id.tv_confirm_hint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            // The listener runs before the dismiss; a null listener just closes
                            // the dialog.
                            listener.onClick(v);
                        }
                        dialogFragment.dismissAllowingStateLoss();
                    }
                });
            }
        });
        dFragment.setTransparent(true);
        return dFragment;
    }
}
