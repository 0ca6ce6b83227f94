package com.jm.hunlianshejiao.ui.message.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class TransferMsgAct_ViewBinding implements Unbinder {
  private TransferMsgAct target;

  private View btnConfirmView;

  private View tvCheckMoneyView;

  @UiThread
  public TransferMsgAct_ViewBinding(TransferMsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferMsgAct_ViewBinding(final TransferMsgAct target, View source) {
    this.target = target;

    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_money, "field 'tvCheckMoney' and method 'onViewClicked'");
    target.tvCheckMoney = Utils.castView(view, R.id.tv_check_money, "field 'tvCheckMoney'", TextView.class);
    tvCheckMoneyView = view;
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
    TransferMsgAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvName = null;
    target.tvTip = null;
    target.btnConfirm = null;
    target.tvMoney = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvCheckMoney = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvCheckMoneyView.setOnClickListener(null);
    tvCheckMoneyView = null;
  }
}
