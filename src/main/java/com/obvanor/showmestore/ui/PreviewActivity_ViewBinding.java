/*
 * Connects PreviewActivity to its layout. The background layout is both stored in linBg and made
 * clickable through onClick, while the pager and the counter text are only stored. unbind may run
 * once; it nulls the three fields and detaches the one listener.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes one view's click to onClick. unbind undoes both.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View viewLinBgPreview;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the field and the click target are the same LinearLayout.
    // castView throws IllegalStateException if the view has another type.
    view = Utils.findRequiredView(source, R.id.lin_bg_preview, "field 'linBg' and method 'onClick'");
    target.linBg = Utils.castView(view, R.id.lin_bg_preview, "field 'linBg'", LinearLayout.class);
    viewLinBgPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage_preview, "field 'viewpage'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_preview, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // Fires on a second unbind, because the next line clears target on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBg = null;
    target.viewpage = null;
    target.tvNum = null;

    viewLinBgPreview.setOnClickListener(null);
    viewLinBgPreview = null;
  }
}
