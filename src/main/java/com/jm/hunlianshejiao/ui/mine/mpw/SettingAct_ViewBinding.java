package com.jm.hunlianshejiao.ui.mine.mpw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.hunlianshejiao.R;

public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  private View llAlterpwView;

  private View llAltermbView;

  private View llHelpView;

  private View llAboutusView;

  private View llComplainsView;

  private View llCancellationView;

  private View llExit2View;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_alterpw, "method 'viewClick'");
    llAlterpwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altermb, "method 'viewClick'");
    llAltermbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'viewClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "method 'viewClick'");
    llAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complains, "method 'viewClick'");
    llComplainsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "method 'viewClick'");
    llCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit2, "method 'viewClick'");
    llExit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llAlterpwView.setOnClickListener(null);
    llAlterpwView = null;
    llAltermbView.setOnClickListener(null);
    llAltermbView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutusView.setOnClickListener(null);
    llAboutusView = null;
    llComplainsView.setOnClickListener(null);
    llComplainsView = null;
    llCancellationView.setOnClickListener(null);
    llCancellationView = null;
    llExit2View.setOnClickListener(null);
    llExit2View = null;
  }
}
