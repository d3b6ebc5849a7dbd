package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

/**
 * Binds the fragment's view fields and routes 6 views' clicks to onClick. unbind undoes both.
 */
public class StoreInfoFragment_ViewBinding implements Unbinder {
  private StoreInfoFragment target;

  private View viewFrameStoreNameStoreinfo;

  private View viewFrameFuzerenStoreinfo;

  private View viewFrameStoreAddressStoreinfo;

  private View viewFrameStoreTypeStoreinfo;

  private View viewFrameReceiverStoreinfo;

  private View viewFrameReceiverTimeStoreinfo;

  @UiThread
  public StoreInfoFragment_ViewBinding(final StoreInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvIdStoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_id_storeinfo, "field 'tvIdStoreinfo'", TextView.class);
    target.tvNameStoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_name_storeinfo, "field 'tvNameStoreinfo'", TextView.class);
    target.tvConsigneeStoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_consignee_storeinfo, "field 'tvConsigneeStoreinfo'", TextView.class);
    target.tvAddressStoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_address_storeinfo, "field 'tvAddressStoreinfo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_storeinfo, "field 'tvType'", TextView.class);
    target.tvReceiverNameStoreinfo = Utils.findRequiredViewAsType(source, R.id.tv_receiverName_storeinfo, "field 'tvReceiverNameStoreinfo'", TextView.class);
    target.tvReceiverTime = Utils.findRequiredViewAsType(source, R.id.tv_receiverTime_storeinfo, "field 'tvReceiverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_storeName_storeinfo, "method 'onClick'");
    viewFrameStoreNameStoreinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_fuzeren_storeinfo, "method 'onClick'");
    viewFrameFuzerenStoreinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_storeAddress_storeinfo, "method 'onClick'");
    viewFrameStoreAddressStoreinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_storeType_storeinfo, "method 'onClick'");
    viewFrameStoreTypeStoreinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_receiver_storeinfo, "method 'onClick'");
    viewFrameReceiverStoreinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_receiverTime_storeinfo, "method 'onClick'");
    viewFrameReceiverTimeStoreinfo = view;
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
    StoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdStoreinfo = null;
    target.tvNameStoreinfo = null;
    target.tvConsigneeStoreinfo = null;
    target.tvAddressStoreinfo = null;
    target.tvType = null;
    target.tvReceiverNameStoreinfo = null;
    target.tvReceiverTime = null;

    viewFrameStoreNameStoreinfo.setOnClickListener(null);
    viewFrameStoreNameStoreinfo = null;
    viewFrameFuzerenStoreinfo.setOnClickListener(null);
    viewFrameFuzerenStoreinfo = null;
    viewFrameStoreAddressStoreinfo.setOnClickListener(null);
    viewFrameStoreAddressStoreinfo = null;
    viewFrameStoreTypeStoreinfo.setOnClickListener(null);
    viewFrameStoreTypeStoreinfo = null;
    viewFrameReceiverStoreinfo.setOnClickListener(null);
    viewFrameReceiverStoreinfo = null;
    viewFrameReceiverTimeStoreinfo.setOnClickListener(null);
    viewFrameReceiverTimeStoreinfo = null;
  }
}
