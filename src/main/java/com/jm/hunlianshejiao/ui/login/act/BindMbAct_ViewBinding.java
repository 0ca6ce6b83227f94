package com.jm.hunlianshejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class BindMbAct_ViewBinding implements Unbinder {
  private BindMbAct target;

  private View btnMatchmakerView;

  private View btnSinglemanView;

  private View ivProtocolAgreeView;

  private View tvProtocolView;

  private View btnSubmitView;

  @UiThread
  public BindMbAct_ViewBinding(BindMbAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMbAct_ViewBinding(final BindMbAct target, View source) {
    this.target = target;

    View view;
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_matchmaker, "field 'btnMatchmaker' and method 'onViewClicked2'");
    target.btnMatchmaker = Utils.castView(view, R.id.btn_matchmaker, "field 'btnMatchmaker'", Button.class);
    btnMatchmakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_singleman, "field 'btnSingleman' and method 'onViewClicked2'");
    target.btnSingleman = Utils.castView(view, R.id.btn_singleman, "field 'btnSingleman'", Button.class);
    btnSinglemanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protocolAgree, "field 'ivProtocolAgree' and method 'onViewClicked'");
    target.ivProtocolAgree = Utils.castView(view, R.id.iv_protocolAgree, "field 'ivProtocolAgree'", ImageView.class);
    ivProtocolAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    BindMbAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPsw = null;
    target.btnMatchmaker = null;
    target.btnSingleman = null;
    target.ivProtocolAgree = null;
    target.tvProtocol = null;

    btnMatchmakerView.setOnClickListener(null);
    btnMatchmakerView = null;
    btnSinglemanView.setOnClickListener(null);
    btnSinglemanView = null;
    ivProtocolAgreeView.setOnClickListener(null);
    ivProtocolAgreeView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
