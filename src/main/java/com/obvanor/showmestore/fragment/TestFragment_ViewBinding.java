package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

/**
 * Binds the fragment's view fields; unbind clears them.
 */
public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btn'", Button.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.btn1 = null;
  }
}
