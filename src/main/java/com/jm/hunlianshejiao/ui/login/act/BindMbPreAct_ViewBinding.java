package com.jm.hunlianshejiao.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class BindMbPreAct_ViewBinding implements Unbinder {
  private BindMbPreAct target;

  private View btnGetCodeView;

  private View btnMatchmakerView;

  private View btnSinglemanView;

  private View btnSubmitView;

  @UiThread
  public BindMbPreAct_ViewBinding(BindMbPreAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMbPreAct_ViewBinding(final BindMbPreAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_matchmaker, "field 'btnMatchmaker' and method 'onViewClicked'");
    target.btnMatchmaker = Utils.castView(view, R.id.btn_matchmaker, "field 'btnMatchmaker'", Button.class);
    btnMatchmakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_singleman, "field 'btnSingleman' and method 'onViewClicked'");
    target.btnSingleman = Utils.castView(view, R.id.btn_singleman, "field 'btnSingleman'", Button.class);
    btnSinglemanView = view;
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
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.llGetCode = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);
    target.llPw = Utils.findRequiredViewAsType(source, R.id.ll_pw, "field 'llPw'", LinearLayout.class);
    target.llMb = Utils.findRequiredViewAsType(source, R.id.ll_mb, "field 'llMb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMbPreAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.editCode = null;
    target.btnMatchmaker = null;
    target.btnSingleman = null;
    target.btnSubmit = null;
    target.editMobile = null;
    target.editPsw = null;
    target.llGetCode = null;
    target.llPw = null;
    target.llMb = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnMatchmakerView.setOnClickListener(null);
    btnMatchmakerView = null;
    btnSinglemanView.setOnClickListener(null);
    btnSinglemanView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
