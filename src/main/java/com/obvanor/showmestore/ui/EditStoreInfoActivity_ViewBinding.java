/*
 * Connects EditStoreInfoActivity's view fields to the views found under a source view, and later
 * disconnects them. The constructor looks up each required view by id and stores it in the
 * activity's matching field. It also wires the save view's clicks to the activity's onClick.
 * unbind reverses all of this and may run only once per instance.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;

public class EditStoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a second unbind is detected.
     */
    private EditStoreInfoActivity target;

    /**
     * Holds the save view only so unbind can remove the click listener attached to it, since that
     * listener captures the activity.
     */
    private View view2131296988;

    @UiThread
    public EditStoreInfoActivity_ViewBinding(EditStoreInfoActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set; otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditStoreInfoActivity_ViewBinding(final EditStoreInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tbEditstoreinfo = Utils.findRequiredViewAsType(source, R.id.tb_editstoreinfo, "field 'tbEditstoreinfo'", TitleBar.class);
        target.tvRulesEditstoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_rules_editstoreinfo, "field 'tvRulesEditstoreinfo'", TextView.class);
        target.etContentEditstoreinfo = Utils.findRequiredViewAsType(source, R.id.et_content_editstoreinfo, "field 'etContentEditstoreinfo'", ContainsEmojiEditText.class);
        target.tvWordNumberEditstoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_wordNumber_editstoreinfo, "field 'tvWordNumberEditstoreinfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_editstoreinfo, "field 'tvSaveEditstoreinfo' and method 'onClick'");
        target.tvSaveEditstoreinfo = Utils.castView(view, R.id.tv_save_editstoreinfo, "field 'tvSaveEditstoreinfo'", TextView.class);
        view2131296988 = view;
        // DebouncingOnClickListener lets one click through and ignores further ones until its
        // posted re-enable runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditStoreInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbEditstoreinfo = null;
        target.tvRulesEditstoreinfo = null;
        target.etContentEditstoreinfo = null;
        target.tvWordNumberEditstoreinfo = null;
        target.tvSaveEditstoreinfo = null;

        view2131296988.setOnClickListener(null);
        view2131296988 = null;

    }
}
