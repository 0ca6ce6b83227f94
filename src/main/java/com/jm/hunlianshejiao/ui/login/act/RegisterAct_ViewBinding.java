package com.jm.hunlianshejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  private View btnGetCodeView;

  private View btnSubmitView;

  private View tvLoginView;

  private View ivProtocolAgreeView;

  private View tvProtocolView;

  private View btnSinglemanView;

  private View btnMatchmakerView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    target.llMb = Utils.findRequiredViewAsType(source, R.id.ll_mb, "field 'llMb'", LinearLayout.class);
    target.llGetCode = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);
    target.llPw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'llPw'", LinearLayout.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = Utils.findRequiredView(source, R.id.btn_singleman, "field 'btnSingleman' and method 'onTypeClicked'");
    target.btnSingleman = Utils.castView(view, R.id.btn_singleman, "field 'btnSingleman'", Button.class);
    btnSinglemanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_matchmaker, "field 'btnMatchmaker' and method 'onTypeClicked'");
    target.btnMatchmaker = Utils.castView(view, R.id.btn_matchmaker, "field 'btnMatchmaker'", Button.class);
    btnMatchmakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMb = null;
    target.llGetCode = null;
    target.llPw = null;
    target.editPsw = null;
    target.editCode = null;
    target.editMobile = null;
    target.btnGetCode = null;
    target.btnSubmit = null;
    target.tvLogin = null;
    target.ivProtocolAgree = null;
    target.tvProtocol = null;
    target.btnSingleman = null;
    target.btnMatchmaker = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivProtocolAgreeView.setOnClickListener(null);
    ivProtocolAgreeView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnSinglemanView.setOnClickListener(null);
    btnSinglemanView = null;
    btnMatchmakerView.setOnClickListener(null);
    btnMatchmakerView = null;
  }
}
