package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;

/**
 * Binds the fragment's view fields and routes 17 views' clicks to onViewClicked. unbind undoes both.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View viewTvUserNamePersonal;

  private View viewTvStoreManagePersonal;

  private View viewLinCouponPersonal;

  private View viewLinIntegralPersonal;

  private View viewFrameMyOrderPersonal;

  private View viewFrameKefucenterPersonal;

  private View viewLinKfphonePersonal;

  private View viewLinPeisongPersonal;

  private View viewLinProblemPersonal;

  private View viewLinGumiPersonal;

  private View viewLinBalancePersonal;

  private View viewLinDfkPersonal;

  private View viewLinDfhPersonal;

  private View viewLinDshPersonal;

  private View viewLinYshPersonal;

  private View viewLinTuihuoPersonal;

  private View viewLlScPersonal;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.srlPersonal = Utils.findRequiredViewAsType(source, R.id.srl_personal, "field 'srlPersonal'", SmartRefreshLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting_personal, "field 'ivSetting'", ImageView.class);
    target.ivUserIconPersonal = Utils.findRequiredViewAsType(source, R.id.iv_userIcon_personal, "field 'ivUserIconPersonal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_userName_personal, "field 'tvUserNamePersonal' and method 'onViewClicked'");
    target.tvUserNamePersonal = Utils.castView(view, R.id.tv_userName_personal, "field 'tvUserNamePersonal'", TextView.class);
    viewTvUserNamePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserTypePersonal = Utils.findRequiredViewAsType(source, R.id.tv_userType_personal, "field 'tvUserTypePersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_storeManage_personal, "field 'tvStoreManagePersonal' and method 'onViewClicked'");
    target.tvStoreManagePersonal = Utils.castView(view, R.id.tv_storeManage_personal, "field 'tvStoreManagePersonal'", TextView.class);
    viewTvStoreManagePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponPersonal = Utils.findRequiredViewAsType(source, R.id.tv_coupon_personal, "field 'tvCouponPersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_coupon_personal, "field 'linCouponPersonal' and method 'onViewClicked'");
    target.linCouponPersonal = Utils.castView(view, R.id.lin_coupon_personal, "field 'linCouponPersonal'", LinearLayout.class);
    viewLinCouponPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalancePersonal = Utils.findRequiredViewAsType(source, R.id.tv_balance_personal, "field 'tvBalancePersonal'", TextView.class);
    target.tvIntegralPersonal = Utils.findRequiredViewAsType(source, R.id.tv_integral_personal, "field 'tvIntegralPersonal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_integral_personal, "field 'linIntegralPersonal' and method 'onViewClicked'");
    target.linIntegralPersonal = Utils.castView(view, R.id.lin_integral_personal, "field 'linIntegralPersonal'", LinearLayout.class);
    viewLinIntegralPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_myOrder_personal, "field 'frameMyOrderPersonal' and method 'onViewClicked'");
    target.frameMyOrderPersonal = Utils.castView(view, R.id.frame_myOrder_personal, "field 'frameMyOrderPersonal'", FrameLayout.class);
    viewFrameMyOrderPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDfknumPersonal = Utils.findRequiredViewAsType(source, R.id.tv_dfknum_personal, "field 'tvDfknumPersonal'", TextView.class);
    target.tvDfhnumPersonal = Utils.findRequiredViewAsType(source, R.id.tv_dfhnum_personal, "field 'tvDfhnumPersonal'", TextView.class);
    target.tvDshnumPersonal = Utils.findRequiredViewAsType(source, R.id.tv_dshnum_personal, "field 'tvDshnumPersonal'", TextView.class);
    target.tvYshnumPersonal = Utils.findRequiredViewAsType(source, R.id.tv_yshnum_personal, "field 'tvYshnumPersonal'", TextView.class);
    target.tvTuihuonum = Utils.findRequiredViewAsType(source, R.id.tv_tuihuonum_personal, "field 'tvTuihuonum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_kefucenter_personal, "field 'frameKefucenterPersonal' and method 'onViewClicked'");
    target.frameKefucenterPersonal = Utils.castView(view, R.id.frame_kefucenter_personal, "field 'frameKefucenterPersonal'", FrameLayout.class);
    viewFrameKefucenterPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kfphone_personal, "field 'linKfphonePersonal' and method 'onViewClicked'");
    target.linKfphonePersonal = Utils.castView(view, R.id.lin_kfphone_personal, "field 'linKfphonePersonal'", LinearLayout.class);
    viewLinKfphonePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_peisong_personal, "field 'linPeisongPersonal' and method 'onViewClicked'");
    target.linPeisongPersonal = Utils.castView(view, R.id.lin_peisong_personal, "field 'linPeisongPersonal'", LinearLayout.class);
    viewLinPeisongPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_problem_personal, "field 'linProblemPersonal' and method 'onViewClicked'");
    target.linProblemPersonal = Utils.castView(view, R.id.lin_problem_personal, "field 'linProblemPersonal'", LinearLayout.class);
    viewLinProblemPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gumi_personal, "field 'linGumiPersonal' and method 'onViewClicked'");
    target.linGumiPersonal = Utils.castView(view, R.id.lin_gumi_personal, "field 'linGumiPersonal'", LinearLayout.class);
    viewLinGumiPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_balance_personal, "method 'onViewClicked'");
    viewLinBalancePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dfk_personal, "method 'onViewClicked'");
    viewLinDfkPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dfh_personal, "method 'onViewClicked'");
    viewLinDfhPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dsh_personal, "method 'onViewClicked'");
    viewLinDshPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ysh_personal, "method 'onViewClicked'");
    viewLinYshPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tuihuo_personal, "method 'onViewClicked'");
    viewLinTuihuoPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc_personal, "method 'onViewClicked'");
    viewLlScPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlPersonal = null;
    target.ivSetting = null;
    target.ivUserIconPersonal = null;
    target.tvUserNamePersonal = null;
    target.tvUserTypePersonal = null;
    target.tvStoreManagePersonal = null;
    target.tvCouponPersonal = null;
    target.linCouponPersonal = null;
    target.tvBalancePersonal = null;
    target.tvIntegralPersonal = null;
    target.linIntegralPersonal = null;
    target.frameMyOrderPersonal = null;
    target.tvDfknumPersonal = null;
    target.tvDfhnumPersonal = null;
    target.tvDshnumPersonal = null;
    target.tvYshnumPersonal = null;
    target.tvTuihuonum = null;
    target.frameKefucenterPersonal = null;
    target.linKfphonePersonal = null;
    target.linPeisongPersonal = null;
    target.linProblemPersonal = null;
    target.linGumiPersonal = null;

    viewTvUserNamePersonal.setOnClickListener(null);
    viewTvUserNamePersonal = null;
    viewTvStoreManagePersonal.setOnClickListener(null);
    viewTvStoreManagePersonal = null;
    viewLinCouponPersonal.setOnClickListener(null);
    viewLinCouponPersonal = null;
    viewLinIntegralPersonal.setOnClickListener(null);
    viewLinIntegralPersonal = null;
    viewFrameMyOrderPersonal.setOnClickListener(null);
    viewFrameMyOrderPersonal = null;
    viewFrameKefucenterPersonal.setOnClickListener(null);
    viewFrameKefucenterPersonal = null;
    viewLinKfphonePersonal.setOnClickListener(null);
    viewLinKfphonePersonal = null;
    viewLinPeisongPersonal.setOnClickListener(null);
    viewLinPeisongPersonal = null;
    viewLinProblemPersonal.setOnClickListener(null);
    viewLinProblemPersonal = null;
    viewLinGumiPersonal.setOnClickListener(null);
    viewLinGumiPersonal = null;
    viewLinBalancePersonal.setOnClickListener(null);
    viewLinBalancePersonal = null;
    viewLinDfkPersonal.setOnClickListener(null);
    viewLinDfkPersonal = null;
    viewLinDfhPersonal.setOnClickListener(null);
    viewLinDfhPersonal = null;
    viewLinDshPersonal.setOnClickListener(null);
    viewLinDshPersonal = null;
    viewLinYshPersonal.setOnClickListener(null);
    viewLinYshPersonal = null;
    viewLinTuihuoPersonal.setOnClickListener(null);
    viewLinTuihuoPersonal = null;
    viewLlScPersonal.setOnClickListener(null);
    viewLlScPersonal = null;
  }
}
