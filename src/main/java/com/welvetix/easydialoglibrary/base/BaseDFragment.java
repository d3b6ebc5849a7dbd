package com.welvetix.easydialoglibrary.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * A support DialogFragment without a title, whose window look (transparent background, dim
 * amount) and closing rules can be set before or while it shows. It keeps track of whether it is
 * showing, so showing it twice or dismissing it when closed does nothing.
 */
public abstract class BaseDFragment extends DialogFragment {

    /** Told when the user cancels the dialog (back key or a touch outside). */
    public interface DialogCancelListener {
        void onCancel(DialogFragment dialogFragment);
    }

    private boolean transparent;
    private float dimAmount = -1f;
    private boolean closeOnTouchOutside = true;
    private boolean showing;
    private FragmentManager manager;
    private final List<DialogCancelListener> cancelListeners = new ArrayList<>();

    /** Builds the dialog's content. */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            applyWindow();
        }
    }

    private void applyWindow() {
        Window window = getDialog().getWindow();
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (dimAmount >= 0) {
            window.setDimAmount(dimAmount);
        }
        // A touch outside would make the dialog cancelable again, so it closes it only while the
        // dialog may close.
        getDialog().setCanceledOnTouchOutside(closeOnTouchOutside && isCancelable());
    }

    /** A transparent window background, so only the content's own background shows. */
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
        if (getDialog() != null) {
            applyWindow();
        }
    }

    /** How much the screen behind dims, 0 (not at all) to 1. */
    public void setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        if (getDialog() != null) {
            applyWindow();
        }
    }

    /** Whether the back key may close the dialog. */
    public void setCanClose(boolean canClose) {
        setCancelable(canClose);
    }

    public void setCloseOnTouchOutside(boolean close) {
        closeOnTouchOutside = close;
        if (getDialog() != null) {
            applyWindow();
        }
    }

    public void addOnDialogCancelListener(DialogCancelListener listener) {
        cancelListeners.add(listener);
    }

    /** Shows the dialog through the given manager unless it is showing already. */
    public void showDialog(FragmentManager manager) {
        if (showing) {
            return;
        }
        showing = true;
        this.manager = manager;
        commit(manager.beginTransaction().add(this, getClass().getName() + "@" + hashCode()));
    }

    /**
     * Closes the dialog if it is showing, through the manager that showed it, so the same dialog can be shown and
     * closed again any number of times.
     */
    public void dismissDialog() {
        if (showing) {
            showing = false;
            commit(manager.beginTransaction().remove(this));
        }
    }

    /** At once where the manager allows it, so a close and a new show never stand queued together. */
    private static void commit(FragmentTransaction transaction) {
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException executing) {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        dismissDialog();
    }

    @Override
    public void dismissAllowingStateLoss() {
        dismissDialog();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        for (DialogCancelListener listener : cancelListeners) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closed by the user (back key, touch outside): the fragment goes too.
        dismissDialog();
        super.onDismiss(dialog);
    }
}
