package com.jm.hunlianshejiao.ui.radPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SendRedEnvelopeAct_ViewBinding implements Unbinder {
  private SendRedEnvelopeAct target;

  private View btnSubmitView;

  @UiThread
  public SendRedEnvelopeAct_ViewBinding(SendRedEnvelopeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedEnvelopeAct_ViewBinding(final SendRedEnvelopeAct target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRedEnvelopeRoot = Utils.findRequiredViewAsType(source, R.id.ll_red_envelope_root, "field 'llRedEnvelopeRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedEnvelopeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.editMoney = null;
    target.editName = null;
    target.tvAmount = null;
    target.btnSubmit = null;
    target.llRedEnvelopeRoot = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
