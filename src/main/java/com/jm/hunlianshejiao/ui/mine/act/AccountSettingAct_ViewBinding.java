package com.jm.hunlianshejiao.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class AccountSettingAct_ViewBinding implements Unbinder {
  private AccountSettingAct target;

  private View tvMsgNoticeView;

  private View tvPrivacyView;

  private View tvClearCacheView;

  private View tvAlterPswView;

  private View tvLogoutView;

  @UiThread
  public AccountSettingAct_ViewBinding(AccountSettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingAct_ViewBinding(final AccountSettingAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_msg_notice, "method 'onViewClicked'");
    tvMsgNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_psw, "method 'onViewClicked'");
    tvAlterPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvMsgNoticeView.setOnClickListener(null);
    tvMsgNoticeView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvAlterPswView.setOnClickListener(null);
    tvAlterPswView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
