/*
 * A Butter Knife binding for the receiver form. It finds the five views by id, and routes clicks
 * on the save button through a debouncing listener to the activity's onClick. It keeps its own
 * reference to the save view so unbind can detach that listener after the activity's fields are
 * cleared.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;

public class AddorEditReceiverActivity_ViewBinding implements Unbinder {
  private AddorEditReceiverActivity target;

  /**
   * This is held separately because target.tvSaveAddreceiver is nulled in unbind before the
   * listener is removed.
   */
  private View tvSaveAddreceiverView;

  @UiThread
  public AddorEditReceiverActivity_ViewBinding(AddorEditReceiverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddorEditReceiverActivity_ViewBinding(final AddorEditReceiverActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbAddreceiver = Utils.findRequiredViewAsType(source, R.id.tb_addreceiver, "field 'tbAddreceiver'", TitleBar.class);
    target.etNameAddreceiver = Utils.findRequiredViewAsType(source, R.id.et_name_addreceiver, "field 'etNameAddreceiver'", ContainsEmojiEditText.class);
    target.etTelAddreceiver = Utils.findRequiredViewAsType(source, R.id.et_tel_addreceiver, "field 'etTelAddreceiver'", EditText.class);
    target.switchAddreceiver = Utils.findRequiredViewAsType(source, R.id.switch_addreceiver, "field 'switchAddreceiver'", Switch.class);
    // This lookup serves both the field and the click method, so it is fetched as a plain View and
    // then cast. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_save_addreceiver, "field 'tvSaveAddreceiver' and method 'onClick'");
    target.tvSaveAddreceiver = Utils.castView(view, R.id.tv_save_addreceiver, "field 'tvSaveAddreceiver'", TextView.class);
    tvSaveAddreceiverView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so one tap triggers one save request.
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
    AddorEditReceiverActivity target = this.target;
    // Unbinding twice throws rather than failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAddreceiver = null;
    target.etNameAddreceiver = null;
    target.etTelAddreceiver = null;
    target.switchAddreceiver = null;
    target.tvSaveAddreceiver = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    tvSaveAddreceiverView.setOnClickListener(null);
    tvSaveAddreceiverView = null;
  }
}
