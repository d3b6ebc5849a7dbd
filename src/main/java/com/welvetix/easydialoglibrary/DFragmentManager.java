package com.welvetix.easydialoglibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvetix.easydialoglibrary.base.BaseDFragment;
import com.welvetix.easydialoglibrary.base.IDFragmentConvertView;
import com.welvetix.easydialoglibrary.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows and closes one screen's dialogs through its FragmentManager and remembers them, so they
 * can all be closed at once. Also builds the two stock dialogs: a loading spinner and a message
 * with two buttons.
 */
public class DFragmentManager {

    private final FragmentManager fragmentManager;
    private final Context context;
    private final List<BaseDFragment> dialogs = new ArrayList<>();

    public DFragmentManager(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /** Closes every other dialog of this screen, then shows this one. */
    public void showDialog(BaseDFragment df) {
        for (BaseDFragment other : new ArrayList<>(dialogs)) {
            if (other != df) {
                dismissDialog(other);
            }
        }
        showOnlyDialog(df);
    }

    /** Shows this dialog alongside any others, unless it is showing already. */
    public void showOnlyDialog(BaseDFragment df) {
        if (!dialogs.contains(df)) {
            dialogs.add(df);
        }
        df.showDialog(fragmentManager);
    }

    public void dismissDialog(BaseDFragment df) {
        dialogs.remove(df);
        df.dismissDialog();
    }

    public void dismissDialogAll() {
        for (BaseDFragment df : new ArrayList<>(dialogs)) {
            dismissDialog(df);
        }
    }

    /** A spinner in the middle of the screen, not yet shown. */
    public NormalDFragment getMiddleLoadingDialog() {
        return NormalDFragment.newInstance(0, new IDFragmentConvertView() {
            @Override
            public void convertView(ViewHolder holder, DialogFragment dialogFragment) {
                FrameLayout root = (FrameLayout) holder.getConvertView();
                ProgressBar bar = new ProgressBar(root.getContext());
                root.addView(bar, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER));
            }
        });
    }

    /**
     * Shows a message with a left and a right button; a tap runs the button's listener and closes
     * the dialog.
     *
     * @param dimAmount   how much the screen behind dims
     * @param transparent whether the window background is transparent
     */
    public NormalDFragment showEasyNormalDialog(float dimAmount, boolean transparent, final CharSequence msg,
                                                final CharSequence leftText, final View.OnClickListener leftListener,
                                                final CharSequence rightText, final View.OnClickListener rightListener) {
        final NormalDFragment df = NormalDFragment.newInstance(0, new IDFragmentConvertView() {
            @Override
            public void convertView(ViewHolder holder, final DialogFragment dialogFragment) {
                Context ctx = holder.getConvertView().getContext();
                LinearLayout box = new LinearLayout(ctx);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setBackgroundColor(Color.WHITE);
                TextView tvMsg = new TextView(ctx);
                tvMsg.setText(msg);
                tvMsg.setTextColor(Color.DKGRAY);
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvMsg.setGravity(Gravity.CENTER);
                tvMsg.setPadding(dp(20), dp(24), dp(20), dp(24));
                box.addView(tvMsg, new LinearLayout.LayoutParams(dp(270), LinearLayout.LayoutParams.WRAP_CONTENT));
                LinearLayout buttons = new LinearLayout(ctx);
                buttons.addView(button(ctx, leftText, leftListener, dialogFragment), new LinearLayout.LayoutParams(0, dp(45), 1));
                buttons.addView(button(ctx, rightText, rightListener, dialogFragment), new LinearLayout.LayoutParams(0, dp(45), 1));
                box.addView(buttons);
                ((FrameLayout) holder.getConvertView()).addView(box);
            }
        });
        df.setDimAmout(dimAmount);
        df.setTransparent(transparent);
        showDialog(df);
        return df;
    }

    private TextView button(Context ctx, CharSequence text, final View.OnClickListener listener, final DialogFragment df) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                df.dismissAllowingStateLoss();
            }
        });
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
