package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class PayManagementAct_ViewBinding implements Unbinder {
  private PayManagementAct target;

  private View tvCreatePayPswView;

  private View tvChangePayPswView;

  private View tvFindPswView;

  @UiThread
  public PayManagementAct_ViewBinding(PayManagementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayManagementAct_ViewBinding(final PayManagementAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_pay_psw, "field 'tvCreatePayPsw' and method 'onViewClicked'");
    target.tvCreatePayPsw = Utils.castView(view, R.id.tv_create_pay_psw, "field 'tvCreatePayPsw'", TextView.class);
    tvCreatePayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pay_psw, "field 'tvChangePayPsw' and method 'onViewClicked'");
    target.tvChangePayPsw = Utils.castView(view, R.id.tv_change_pay_psw, "field 'tvChangePayPsw'", TextView.class);
    tvChangePayPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "field 'tvFindPsw' and method 'onViewClicked'");
    target.tvFindPsw = Utils.castView(view, R.id.tv_find_psw, "field 'tvFindPsw'", TextView.class);
    tvFindPswView = view;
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
    PayManagementAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatePayPsw = null;
    target.tvChangePayPsw = null;
    target.tvFindPsw = null;

    tvCreatePayPswView.setOnClickListener(null);
    tvCreatePayPswView = null;
    tvChangePayPswView.setOnClickListener(null);
    tvChangePayPswView = null;
    tvFindPswView.setOnClickListener(null);
    tvFindPswView = null;
  }
}
