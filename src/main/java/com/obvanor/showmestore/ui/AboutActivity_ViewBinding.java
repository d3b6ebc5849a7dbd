/*
 * Connects the About screen's layout to its activity through ButterKnife. The constructor looks up
 * each view by id in the given root and writes it into the activity's field. For clickable views,
 * it also installs a debounced listener that forwards to target.onClick. The click views are kept
 * in this object's own fields as well, because unbind needs them to remove the listeners after it
 * has nulled the activity's fields.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes 6 views' clicks to onClick. unbind undoes both.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private AboutActivity target;

  private View viewTvChangeVersionAbout;

  private View viewTvTelAbout;

  private View viewTvTokenAbout;

  private View viewLinServiceAbout;

  private View viewLinCheckUpdataAbout;

  /**
   * The version-log view has no field in the activity, so this is the only reference kept to it,
   * and unbind uses it to detach the listener.
   */
  private View viewLinVersionLogAbout;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root of the search, so the content view must already be
    // set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type; the quoted text names the field in that error.
    target.tbAbout = Utils.findRequiredViewAsType(source, R.id.tb_about, "field 'tbAbout'", TitleBar.class);
    target.tvVersionAbout = Utils.findRequiredViewAsType(source, R.id.tv_version_about, "field 'tvVersionAbout'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_changeVersion_about, "field 'tvChangeVersion' and method 'onClick'");
    target.tvChangeVersion = Utils.castView(view, R.id.tv_changeVersion_about, "field 'tvChangeVersion'", TextView.class);
    viewTvChangeVersionAbout = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released on the main thread, so a quick double tap reaches onClick once. All six listeners
    // call the same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipAbout = Utils.findRequiredViewAsType(source, R.id.tv_tip_about, "field 'tvTipAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel_about, "field 'tvTelAbout' and method 'onClick'");
    target.tvTelAbout = Utils.castView(view, R.id.tv_tel_about, "field 'tvTelAbout'", TextView.class);
    viewTvTelAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_token_about, "field 'tvToken' and method 'onClick'");
    target.tvToken = Utils.castView(view, R.id.tv_token_about, "field 'tvToken'", TextView.class);
    viewTvTokenAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_service_about, "field 'linServiceAbout' and method 'onClick'");
    target.linServiceAbout = Utils.castView(view, R.id.lin_service_about, "field 'linServiceAbout'", LinearLayout.class);
    viewLinServiceAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_checkUpdata_about, "field 'linCheckUpdataAbout' and method 'onClick'");
    target.linCheckUpdataAbout = Utils.castView(view, R.id.lin_checkUpdata_about, "field 'linCheckUpdataAbout'", LinearLayout.class);
    viewLinCheckUpdataAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click handler. No field in the activity is written, so unbind has no
    // activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.lin_versionLog_about, "method 'onClick'");
    viewLinVersionLogAbout = view;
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
    AboutActivity target = this.target;
    // A second call to unbind fails right away here instead of calling methods on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above holds even if a later step throws.
    this.target = null;

    // After this, the activity's view fields are null, so any activity code that runs after unbind
    // must not touch them.
    target.tbAbout = null;
    target.tvVersionAbout = null;
    target.tvChangeVersion = null;
    target.tvTipAbout = null;
    target.tvTelAbout = null;
    target.tvToken = null;
    target.linServiceAbout = null;
    target.linCheckUpdataAbout = null;

    // Each listener is an anonymous class holding target; removing it drops the views' reference
    // back to the activity.
    viewTvChangeVersionAbout.setOnClickListener(null);
    viewTvChangeVersionAbout = null;
    viewTvTelAbout.setOnClickListener(null);
    viewTvTelAbout = null;
    viewTvTokenAbout.setOnClickListener(null);
    viewTvTokenAbout = null;
    viewLinServiceAbout.setOnClickListener(null);
    viewLinServiceAbout = null;
    viewLinCheckUpdataAbout.setOnClickListener(null);
    viewLinCheckUpdataAbout = null;
    viewLinVersionLogAbout.setOnClickListener(null);
    viewLinVersionLogAbout = null;
  }
}
